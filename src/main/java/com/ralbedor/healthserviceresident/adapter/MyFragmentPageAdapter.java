/*
 * Adds nothing to ViewpagerAdapter: it forwards the fragment manager and a LinkedHashMap of titles
 * to fragments, which keeps the titles in insertion order.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.LinkedHashMap;

/**
 * 标题到页面的分页适配器：与 ViewpagerAdapter 相同
 */
public class MyFragmentPageAdapter extends ViewpagerAdapter {

    public MyFragmentPageAdapter(FragmentManager fm, LinkedHashMap<String, Fragment> titleFragmentMap) {
        super(fm, titleFragmentMap);
    }
}
