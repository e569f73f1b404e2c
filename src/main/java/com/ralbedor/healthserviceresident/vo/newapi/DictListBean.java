/*
 * Holds a definition record (dictDefCode, dictDefId, dictDefName, dataType) together with a list
 * of DictsDTO entries that each repeat a dictDefId and add their own code, id, name, seq value and
 * status. Both levels only store and return values; nothing here links an entry's dictDefId to the
 * outer one or orders entries by seq.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.util.List;

public class DictListBean {

    private String dataType;
    private String dictDefCode;
    private String dictDefId;
    private String dictDefName;
    /**
     * Null until setDicts is called; the setter keeps the caller's list object rather than a copy.
     */
    private List<DictsDTO> dicts;

    public String getDataType() {
        return dataType;
    }

    public String getDictDefCode() {
        return dictDefCode;
    }

    public String getDictDefId() {
        return dictDefId;
    }

    public String getDictDefName() {
        return dictDefName;
    }

    public List<DictsDTO> getDicts() {
        return dicts;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDictDefCode(String dictDefCode) {
        this.dictDefCode = dictDefCode;
    }

    public void setDictDefId(String dictDefId) {
        this.dictDefId = dictDefId;
    }

    public void setDictDefName(String dictDefName) {
        this.dictDefName = dictDefName;
    }

    public void setDicts(List<DictsDTO> dicts) {
        this.dicts = dicts;
    }

    /**
     * Declared static, so a DictsDTO can be created on its own with new DictListBean.DictsDTO(),
     * without an outer instance.
     */
    public static class DictsDTO {

        private String dataType;
        private String dictCode;
        private String dictDefId;
        private String dictId;
        private String dictName;
        /**
         * seq is typed Object, so it holds whatever value was set; a caller must check its runtime
         * type before casting it.
         */
        private Object seq;
        /**
         * status is a primitive int, so an entry whose status was never set reads 0.
         */
        private int status;

        public String getDataType() {
            return dataType;
        }

        public String getDictCode() {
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
}
