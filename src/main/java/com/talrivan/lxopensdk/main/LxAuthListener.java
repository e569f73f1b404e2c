package com.talrivan.lxopensdk.main;

/**
 * 回调监听器
 *
 */
public interface LxAuthListener {
    /**
     * 开始执行, 通常灵犀App会弹出
     * @param action 操作类型
     */
    void onStart(Action action);

    /**
     * 执行成功
     * @param action 操作类型
     */
    void onSuccess(Action action);

    /**
     * 执行失败
     * @param action 操作类型
     * @param errorCode 错误码
     * @param message 错误信息
     */
    void onFail(Action action, int errorCode, String message);

    /**
     * 用户取消了操作
     * @param action 操作类型
     */
    void onCancel(Action action);
}
