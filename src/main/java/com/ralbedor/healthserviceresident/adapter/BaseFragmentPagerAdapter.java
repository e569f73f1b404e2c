/*
 * Lets a pager ask one of its fragments to refresh. instantiateItem remembers the tag of the last
 * fragment it handled. update() looks that tag up in the FragmentManager and, if the fragment
 * implements UpdateAble, calls its update().
 */
package com.ralbedor.healthserviceresident.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private String currentTag = "";

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag is built the way FragmentPagerAdapter tags its own fragments, so
        // findFragmentByTag can find the fragment just added.
        currentTag = makeFragmentName(container.getId(), getItemId(position));
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void update() {
        Fragment fragment = mFragmentManager.findFragmentByTag(currentTag);
        // Before any item is instantiated the tag is empty and nothing is found, so the call does
        // nothing.
        if (fragment == null) {
            return;
        }
        if (fragment instanceof UpdateAble) {
            ((UpdateAble) fragment).update();
        }
    }

    public interface UpdateAble {
        void update();
    }
}
