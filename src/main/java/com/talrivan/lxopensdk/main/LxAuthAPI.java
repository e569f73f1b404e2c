/*
 * Keeps one process-wide instance that records the latest LxAuthAction and builds a fresh
 * LXHandler for it. The caller can later fetch that handler to pass the returned result intent to
 * handleIntent.
 */
package com.talrivan.lxopensdk.main;

import android.content.Context;

public class LxAuthAPI {
    private LxAuthAction authAction;
    private LXHandler handler;

    public static LxAuthAPI instance;
    public LxAuthAPI(Context context){

    }

    public static LxAuthAPI get(Context context) {
        if (instance == null) instance = new LxAuthAPI(context);
        return instance;
    }

    /**
     * 执行请求
     * @param lssAction 请求
     */
    public void doAuth(LxAuthAction lssAction) {
        // Each call replaces the previous action and handler, so only the latest request's handler
        // can be fetched to receive a result.
        authAction = lssAction; // 记录任务
        handler = new LXHandler(lssAction); // 生成实例
        handler.start(); // 开始任务
    }

    /**
     * 获取请求
     * @return
     */
    public LxAuthAction getAuthAction() {
        return authAction;
    }

    /**
     * 获取任务执行者
     * @return
     */
    public LXHandler getHandler() {
        return handler;
    }

}
