/*
 * Shares one untyped slot across screens. setData overwrites the old value, and getData neither
 * clears it nor checks its type, so callers must cast.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 页面之间暂存数据的单例（如签名页返回的签名图片）
 */
public class DataHolder {
    private static final DataHolder instance = new DataHolder();
    private Object data;

    public static DataHolder getInstance() {
        return instance;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
