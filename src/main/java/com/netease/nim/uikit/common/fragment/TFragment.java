package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

/**
 * 界面模块的 Fragment 基类
 */
public class TFragment extends Fragment {
}
