/*
 * Enumerates the two operations the SDK can ask the target app to perform. Each carries the id
 * sent in the launch intent, and getAction maps an id read back from a result intent to its
 * constant.
 */
package com.talrivan.lxopensdk.main;

import android.text.TextUtils;

/**
 * 操作
 */
public enum  Action {
    LOGIN("sdk_login", "授权登陆"),
    AUTH("sdk_auth", "授权认证");

    private String id;
    private String name;

    Action(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for a null, empty or unknown id. For example, "sdk_auth" gives AUTH, while any
     * id not listed in the switch gives null.
     */
    public static Action getAction(String actionType) {
        if (TextUtils.isEmpty(actionType)) return null;

        Action action = null;
        switch (actionType) {
            case "sdk_login":
                action = Action.LOGIN;
                break;

            case "sdk_auth":
                action = Action.AUTH;
                break;
        }
        return action;
    }
}
