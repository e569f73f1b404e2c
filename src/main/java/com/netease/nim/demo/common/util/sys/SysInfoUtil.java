/*
 * Reports whether this app's task already has some other screen on top, judged only from the most
 * recent running task.
 */
package com.netease.nim.demo.common.util.sys;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 系统信息
 */
public class SysInfoUtil {

    /** 本应用的任务栈里是否已有别的界面在顶部（即应用已在运行） */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Asking for one task returns at most the most recent one; a missing service or empty list
        // counts as not resumed.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // True only when the top activity is in this package and is not the class of the passed
        // context, e.g. a launcher activity asking while MainActivity is on top gets true.
        return top != null && context.getPackageName().equals(top.getPackageName())
                && !top.getClassName().equals(context.getClass().getName());
    }
}
