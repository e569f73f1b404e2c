/*
 * Base callback that turns an HTTP response body into the caller's generic type. It picks a
 * decryption key from the target type and URL, decrypts with AES, rewrites an empty RstData string
 * to null, and parses the result with Gson. When the target is ResponseEntity<RstData>, it also
 * replaces the shared ContantsParams.AESKEY with the returned app key, so every later request and
 * response uses the new key.
 */
package com.ralbedor.healthserviceresident.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hacker.okhttputil.ContantsParams;
import com.hacker.okhttputil.SignUtils;
import com.hacker.okhttputil.callback.Callback;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.vo.RstData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, RequestCall call) throws Exception {
        // The body can be read only once, so it is kept as a string for the decrypt and parse
        // steps.
        String jString = response.body().string();
        // Reads T from the subclass's generic superclass, so callers must subclass with a concrete
        // type argument, as in new JsonCallBack<ResponseEntity<RstData>>() {}.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        try {
            String url = response.request().url().toString();
            // Key choice for these three response types: URLs containing ConfirmByTalriVan use
            // AESKEY, and all others use DEFAULTAESKEY.
            if (type.toString().equals("com.ralbedor.healthserviceresident.http.ResponseEntity<com.ralbedor.healthserviceresident.vo.VersionInfo>")
                    || type.toString().equals("com.ralbedor.healthserviceresident.http.ResponseEntity<com.ralbedor.healthserviceresident.vo.RstData>")
                    || type.toString().equals("com.ralbedor.healthserviceresident.http.ResponseEntity<com.ralbedor.healthserviceresident.vo.LoginData>")) {
                if (url.contains("ConfirmByTalriVan")) {
                    jString = getResult(jString, ContantsParams.AESKEY);
                } else {
                    jString = getResult(jString, ContantsParams.DEFAULTAESKEY);
                }
            } else {
                // For every other type the rule is reversed: only these two URL fragments use the
                // default key, and everything else uses the current AESKEY.
                if (url.contains("UserSys/SendMobileCode") || url.contains("CreateIdentification")) {
                    //发送验证码等接口使用默认key
                    jString = getResult(jString, ContantsParams.DEFAULTAESKEY);
                } else {
                    jString = getResult(jString, ContantsParams.AESKEY);
                }
            }
        } catch (Exception e) {
            // If decryption fails, jString keeps the raw body and is still passed to Gson below.
            e.printStackTrace();
        }

        if (SystemUtils.isApkInDebug()) {
            Log.i("TAG", "http response: " + jString);
        }
        Object o = null;
        String oo = null;
        // An empty string is not a valid object for Gson, so "RstData":"" is rewritten to
        // "RstData":null before parsing.
        if (jString.contains("\"RstData\":\"\"")) {
            oo = jString.replace("\"RstData\":\"\"", "\"RstData\":null");
        } else {
            oo = jString;
        }
        o = gson.fromJson(oo, type);

        // After a successful ResponseEntity<RstData> parse with a body, the static key is swapped,
        // which changes how every later message is encrypted and decrypted.
        if (type.toString().equals("com.ralbedor.healthserviceresident.http.ResponseEntity<com.ralbedor.healthserviceresident.vo.RstData>")) {
            ResponseEntity<RstData> orr = (ResponseEntity<RstData>) o;
            if (orr.getRstData() != null) {
                RstData re = orr.getRstData();
                //重置密钥
                ContantsParams.AESKEY = re.getAppKey();
            }
        }
        return (T) o;
    }

    /**
     * 获取解密后内容
     */
    private String getResult(String response, String key) throws Exception {
        // AES/ECB/PKCS5Padding with UTF-8 text and an empty last argument, and any failure is
        // thrown to the caller.
        String s = SignUtils.aesDecrypt(response, "utf-8", "AES/ECB/PKCS5Padding", key, "");
        return s;
    }
}
