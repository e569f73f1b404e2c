/*
 * Holds back authenticated requests and renews the session token after an HTTP 403. A 403 response
 * puts its call into reqCallList and starts a refresh from the stored userSysToken. While that
 * queue is not empty, new requests carrying a Bear header are queued instead of sent. A successful
 * refresh re-executes every queued call with the new token, a failed one reports the error to each
 * call's callback, and both empty the queue.
 */
package com.ralbedor.healthserviceresident.http;

import android.content.Context;
import android.text.TextUtils;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.callback.Callback;
import com.hacker.okhttputil.interceptor.IRequestInterceptor;
import com.hacker.okhttputil.interceptor.IResponseInterceptor;
import com.hacker.okhttputil.request.RequestCall;
import com.hacker.okhttputil.utils.Platform;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.exception.RefreshTokenException;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.vo.RstData;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import okhttp3.Call;
import okhttp3.Response;

public class RefreshTokenInterceptor implements IRequestInterceptor, IResponseInterceptor {
    /**
     * Used only to open TinyDB when reading the stored user token.
     */
    private Context context=null;
    //403时请求自动入列
    private Queue<RequestCall> reqCallList=new LinkedList<RequestCall>();

    public RefreshTokenInterceptor(Context context){
        this.context=context;
    }
    @Override
    public boolean interceptRequest(RequestCall requestCall) {
        // A non-empty queue means a refresh is in progress, so authenticated requests wait in the
        // queue, and true tells the caller this request was intercepted.
        if(!reqCallList.isEmpty()&&isAuth(requestCall)){
            reqCallList.offer(requestCall);
            return true;
        }
        return  false;
    }

    @Override
    public boolean interceptResponse(final RequestCall requestCall,Response response) {
        // The queue and the refresh run through Platform's executor, and returning true marks the
        // 403 response as consumed.
        if(response.code()==403){
            Platform.get().execute(new  Runnable() {
                @Override
                public void run() {
                    reqCallList.offer(requestCall);
                    makeRefreshToken();
                }
            });
            return true;
        }
        return  false;
    }

    //是否带有验证信息
    public boolean isAuth(RequestCall requestCall) {
        //检查请求头中的令牌
        Map<String,String> header = requestCall.getOkHttpRequest().getHeaders();
        // A request counts as authenticated only when its headers include a non-null Bear value.
        return header!=null&&header.get("Bear")!=null;
    }

    //触发刷新操作
    private void makeRefreshToken() {
        TinyDB tinyDB=new TinyDB(context);
        // With no stored user token a refresh is impossible, so every queued call is failed right
        // away.
        String token =tinyDB.getString("userSysToken");
        if(TextUtils.isEmpty(token)) {
            failRefreshToken(new RefreshTokenException("用户票据过期，用户名密码丢失"));
            return;
        }

        String url = Contants.APIURL.GET_USERSYS_LOGINFORTOKEN.getUrl();
        url = url.replace("{userSysToken}", token);
        // setAuthen(false) keeps the expired Bear token off the refresh request itself.
        RequestEntity<String> req=new RequestEntity<String>();
        req.setAuthen(false);
        OkHttpUtils.get().url(url).headers(req.getHeader()).build().execute(new JsonCallBack<ResponseEntity<RstData>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                failRefreshToken(new RefreshTokenException("用户票据过期，通讯异常，刷新失败。",e));
            }

            @Override
            public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                // On success the new token is put into UserSession before replay, so
                // successRefreshToken reads it when re-adding the Bear header.
                if(responseEntity.isOK()) {
                    RstData rstData = responseEntity.getRstData();
                    //交给友盟
                    MobclickAgent.onProfileSignIn(rstData.getUid());

                    final String newToken = rstData.getToken();
                    //用户session的令牌重置
                    UserSession.getInstance().setToken(newToken);
                    successRefreshToken();
                } else {
                    failRefreshToken(new RefreshTokenException("用户票据过期，服务器返回数据错误，刷新失败。"));
                }
            }
        });
    }
    /**
     * Each queued call's callback gets onError with a null Call, and a callback that throws is
     * logged so the rest are still notified.
     */
    private void failRefreshToken(Exception e){
        //通知已有请求失败并清空
        if(!reqCallList.isEmpty()) {
            for (RequestCall rc : reqCallList) {
                if (rc != null) {
                    try {
                        Callback failCb=rc.getCallback();
                        if(failCb!=null){
                            failCb.onError(null,e,rc);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            reqCallList.clear();
        }
    }
    //处理重新请求
    private void successRefreshToken(){
        // Every queued call is re-sent with the fresh token, one failure does not stop the others,
        // and the queue is cleared afterwards, which lets new requests through again.
        if(!reqCallList.isEmpty()) {
            Iterator<RequestCall> iReqCall=reqCallList.iterator();
            while (iReqCall.hasNext()) {
                try {
                    RequestCall rc = iReqCall.next();
                    if (rc != null) {
                        rc.reExecute("Bear", UserSession.getInstance().getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            reqCallList.clear();
        }
    }
}
