/*
 * Holds one dictionary entry with data type, code, ids, name, sequence and status. getDictCode
 * returns an empty string in place of null, so callers can compare codes without a null check. The
 * other getters return stored values unchanged.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

public class SugarDic {
    private String dataType;

    private String dictCode;

    private String dictDefId;

    private String dictId;

    private String dictName;

    /**
     * Typed as Object, so callers must check the stored type before using it as a number or
     * string.
     */
    private Object seq;

    /**
     * A primitive int, so an entry whose status was never set reads 0.
     */
    private int status;

    public String getDataType() {
        return dataType;
    }

    public String getDictCode() {
        // Null turns into "", so an entry never given a code and one set to "" return the same
        // value, and equals comparisons on the result never throw.
        if (dictCode == null) {
            return "";
        }
        return dictCode;
    }

    public String getDictDefId() {
        return dictDefId;
    }

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public Object getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictDefId(String dictDefId) {
        this.dictDefId = dictDefId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setSeq(Object seq) {
        this.seq = seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
