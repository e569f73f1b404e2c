/*
 * Gson target for the server's standard response envelope, with a success flag, an error code and
 * message, a typed RstData payload and a result message. The field names are bound to the JSON
 * keys through SerializedName, and the two message getters return an empty string instead of null.
 */
package com.ralbedor.healthserviceresident.http;

import com.google.gson.annotations.SerializedName;

/**
 * json结构泛型类
 *
 */

public class ResponseEntity<T> {
    @SerializedName("isOK")
    private boolean isOK=false;
    //请求处理错误代码
    @SerializedName("ErrorCode")
    private int errorCode=0;
    //请求处理错误描述
    @SerializedName("ErrorMsg")
    private String errorMsg=null;
    //返回数据体
    @SerializedName("RstData")
    private T rstData=null;
    //返回消息
    @SerializedName("RstMsg")
    private String rstMsg=null;

    public boolean isOK() {
        return isOK;
    }

    public void setOK(boolean OK) {
        isOK = OK;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        // A missing ErrorMsg is replaced by an empty string and stored, so callers never receive
        // null.
        if(errorMsg==null){
            errorMsg="";
        }
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Can be null, for example when the server sent "RstData":"", which JsonCallBack rewrites to
     * null before parsing.
     */
    public T getRstData() {
        return rstData;
    }

    public void setRstData(T rstData) {
        this.rstData = rstData;
    }

    public String getRstMsg() {
        // Same rule as getErrorMsg: a null message is stored and returned as an empty string.
        if(rstMsg==null){
            rstMsg="";
        }
        return rstMsg;
    }

    public void setRstMsg(String rstMsg) {
        this.rstMsg = rstMsg;
    }
}
