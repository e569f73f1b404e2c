/*
 * Pages fragments keyed by title, in the map's insertion order. Titles are copied from the map's
 * key set once, at construction, and each position maps to its title and then to the fragment
 * under that key.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ViewpagerAdapter extends BaseFragmentPagerAdapter {

    private LinkedHashMap<String, Fragment> titleFragmentMap = new LinkedHashMap<>();
    private List<String> titleList = new ArrayList<>();

    public ViewpagerAdapter(FragmentManager fm, LinkedHashMap<String, Fragment> titleFragmentMap) {
        super(fm);
        this.titleFragmentMap = titleFragmentMap;
        // Titles are taken only here, so entries added to the map later get no page.
        titleList.addAll(titleFragmentMap.keySet());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the key upper-cased, not the stored key itself.
        return titleList.get(position).toUpperCase();
    }

    @Override
    public Fragment getItem(int position) {
        return titleFragmentMap.get(titleList.get(position));
    }

    @Override
    public int getCount() {
        return titleList.size();
    }
}
