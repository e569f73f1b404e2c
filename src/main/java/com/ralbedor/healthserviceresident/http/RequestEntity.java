/*
 * Describes one outgoing request and builds its headers, JSON body and media type. Unless the old
 * method is chosen, the body is reqData serialized by Gson, AES-encrypted and wrapped as {"data":
 * ...}. The key is DEFAULTAESKEY for three request classes and the current shared AESKEY
 * otherwise. The headers always carry a content type with appVersion and add a Bear token when
 * authentication is on and the session has one.
 */
package com.ralbedor.healthserviceresident.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hacker.okhttputil.ContantsParams;
import com.hacker.okhttputil.SignUtils;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestEntity<T> {
    public RequestEntity(){}
    /**
     * Shared by all instances and read when headers and the media type are built, so it must be
     * set before requests are made.
     */
    public static String appVersion="";

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private MediaType mediaType = null;
    //是否携带验证信息
    private boolean isAuthen = true;
    /**
     * True sends reqData as plain JSON and leaves out the appversion header.
     */
    private boolean isUseOldMethod = false;
    //操作数据
    private T reqData = null;
    //属于用户的数据，请求后回传
    private Object userData = null;


    public boolean isAuthen() {
        return isAuthen;
    }

    public void setAuthen(boolean authen) {
        isAuthen = authen;
    }

    public boolean isUseOldMethod() {
        return isUseOldMethod;
    }

    public void setUseOldMethod(boolean useOldMethod) {
        isUseOldMethod = useOldMethod;
    }

    public T getReqData() {
        return reqData;
    }

    public void setReqData(T reqData) {
        this.reqData = reqData;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * 获取实际请求的表头内容
     */
    public Map<String, String> getHeader(){
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;version="+appVersion);

        if(!isUseOldMethod){
            headers.put("appversion","wx125");
        }

        // The Bear header is added only when authentication is on and the session has a token, and
        // RefreshTokenInterceptor uses this header to decide which requests to hold.
        if(isAuthen&&UserSession.getInstance().getToken()!=null){
            headers.put("Bear", UserSession.getInstance().getToken());
        }
        return headers;
    }
    /**
     * 封装请求正文，json格式
     */
    public String getBody() {
        if (SystemUtils.isApkInDebug()) {//只在debug模式下打印LOG
            if(reqData!=null) {
                Log.i("TAG", "http request params: " + gson.toJson(reqData));
            }
        }
        if(!isUseOldMethod){
            try{
                //下面这几个接口使用默认密钥加密
                Class reqClass = reqData.getClass();
                String jsonEncrypt = null;
                System.out.println(reqClass);
                // These three request classes are matched by class name and encrypted with the
                // default key, and every other class uses the current AESKEY.
                if(reqClass.toString().equals("class com.ralbedor.healthserviceresident.vo.VersionParam")
                        || reqClass.toString().equals("class com.ralbedor.healthserviceresident.vo.RegisterData") ||  reqClass.toString().equals("class com.ralbedor.healthserviceresident.vo.GetStartImageBean")){
                    jsonEncrypt = SignUtils.aesEncrypt(gson.toJson(reqData), "utf-8", "AES/ECB/PKCS5Padding", ContantsParams.DEFAULTAESKEY, "");
                }else {
                    jsonEncrypt = SignUtils.aesEncrypt(gson.toJson(reqData), "utf-8", "AES/ECB/PKCS5Padding", ContantsParams.AESKEY, "");
                }

                Map<String, String> params = new HashMap<String, String>();
                // Only the ciphertext is sent, wrapped as a one-field JSON object under "data".
                params.put("data", jsonEncrypt);
                return gson.toJson(params);
            }
            catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }else {
            if(reqData!=null) {
                return gson.toJson(reqData);
            }
            else{return null;}
        }
    }
    public MediaType getMediaType() {
        // Built on first call and cached, so a later change to appVersion does not affect this
        // instance unless setMediaType replaces it.
        if(mediaType==null){
            mediaType = MediaType.parse("application/json;version="+appVersion);
        }
        return mediaType;
    }
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
