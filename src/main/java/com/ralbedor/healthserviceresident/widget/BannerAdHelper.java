/*
 * Keeps its own copy of the ad entries and drives two views from its size. The banner shows only
 * with at least one entry, and the dot row only with two or more; for example, one entry shows the
 * banner but hides the dots.
 */
package com.ralbedor.healthserviceresident.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbedor.healthserviceresident.vo.HomeMenuBeans;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告栏：保存广告条目，没有广告时隐藏广告栏
 */
public class BannerAdHelper {
    private final Banner banner;
    private final LinearLayout adPoints;
    private final List<HomeMenuBeans.EntryDTO> entries = new ArrayList<>();

    public BannerAdHelper(Banner banner, Activity activity, LinearLayout adPoints, String type) {
        this.banner = banner;
        this.adPoints = adPoints;
    }

    /**
     * Replaces the entries rather than appending to them; a null list throws from addAll after the
     * old entries are already cleared.
     */
    public void setEntries(List<HomeMenuBeans.EntryDTO> list) {
        entries.clear();
        entries.addAll(list);
        banner.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
        adPoints.setVisibility(entries.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public boolean hasEntries() {
        return !entries.isEmpty();
    }
}
