/*
 * Looks up a drawable resource ID by name in the app's package. getIdentifier returns 0 for an
 * unknown name, and fun_loading is returned instead.
 */
package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.MyApplication;

/**
 * 首页模块的本地图标：菜单中 "local://名称" 对应 drawable 中同名的图片
 */
public class GetPic {

    public static int getPic(String name) {
        MyApplication app = MyApplication.newInstance();
        int id = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        return id != 0 ? id : R.drawable.fun_loading;
    }
}
