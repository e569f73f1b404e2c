/*
 * Small working replacement (stubs/) for the swipe-menu list library: the adapter type its list takes.
 */
package com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
}
