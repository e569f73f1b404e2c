package com.ralbedor.healthserviceresident.utils;

import android.content.Context;

/**
 * 卡包（就诊卡）模块：登录后按当前用户初始化
 */
public class TmCardManager {
    private static final TmCardManager instance = new TmCardManager();
    private Context context;

    public static TmCardManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
