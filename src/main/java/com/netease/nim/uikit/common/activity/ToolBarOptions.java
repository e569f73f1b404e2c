package com.netease.nim.uikit.common.activity;

/**
 * 工具栏的设置：标题
 */
public class ToolBarOptions {
    /** 标题的字符串资源 */
    public int titleId;
}
