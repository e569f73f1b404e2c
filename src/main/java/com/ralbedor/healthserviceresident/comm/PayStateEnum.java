/*
 * Maps payment and refund order states to a display label and an integer code, with a reverse
 * lookup from code to label.
 */
package com.ralbedor.healthserviceresident.comm;

public enum PayStateEnum {

	PAYSTATE0("订单生成", 0),

	PAYSTATE1("支付中", 1),

	PAYSTATE2("支付成功", 2),

	PAYSTATE3("支付失败", 3),

	PAYSTATE4("支付超时", 4),

	PAYSTATE5("已撤销", 5),

	PAYSTATE6("退款中", 6),

	PAYSTATE7("已退款", 7),

	PAYSTATE8("退款失败", 8),

	PAYSTATE9("订单关闭", 9);

	private String name;
	private int index;
	
	private PayStateEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }  
	
	/**
	 * Scans every constant linearly and returns the label of the first one whose index matches. An
	 * unknown code such as 10 returns null.
	 */
	public static String getName(int index) {
        for (PayStateEnum st : PayStateEnum.values()) {
            if (st.getIndex() == index) {  
                return st.name;  
            }
        }
        return null;
	}  
	
	@Override  
    public String toString() {
        // Formats as index, underscore, label; for example, PAYSTATE2 prints as "2_" followed by
        // its label.
        return this.index + "_" + name;
    }  
	

    public String getName() {  
        return name;  
    }  
  
    /**
     * Enum constants are single shared instances, so changing a name or index here affects every
     * holder of the constant and also getName(int) lookups.
     */
    public void setName(String name) {  
        this.name = name;  
    }  
  
    public int getIndex() {  
        return index;  
    }  
  
    public void setIndex(int index) {  
        this.index = index;  
    }  
	
	
}
