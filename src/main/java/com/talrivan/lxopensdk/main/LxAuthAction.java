/*
 * Collects the activity, action type, caller identification and listener for one request through
 * chained setters. start() then hands this object to the shared LxAuthAPI, which copies the values
 * into a new LXHandler. setAction and setCallBack must run before start(), because the handler
 * reads them only once, when it is built.
 */
package com.talrivan.lxopensdk.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 操作定义
 */
public class LxAuthAction {

    /**
     * 操作类型
     */
    private Action action;

    /**
     * 回调监听器
     */
    private LxAuthListener listener;

    /**
     * 调用者Activity
     */
    private Activity activity;


    /**
     * 调用者用户标示
     */
    private String identification;

    public LxAuthAction(Activity activity) {
        if (activity != null) {
            this.activity = new WeakReference<>(activity).get();
        }
    }



    public Action getAction() {
        return action;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getIdentification() {
        return identification;
    }

    public LxAuthListener getListener() {
        return listener;
    }

    /**
     * 设置操作
     * @param action 操作类型
     */
    public LxAuthAction setAction(Action action, String identification) {
        // The action and identification are set together. A null or empty identification is only
        // rejected later, by LXHandler.start, which shows a toast.
        this.action = action;
        this.identification = identification;
        return this;
    }


    /**
     * 设置回调监听器
     * @param listener 回调监听器
     * @return
     */
    public LxAuthAction setCallBack(LxAuthListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 执行请求
     */
    public void start(){
        LxAuthAPI.get(activity).doAuth(this);
    }
}
