/*
 * Base for the paired family and member selection lists. It supplies an empty convert so that
 * subclasses override only what they draw. It requires a hook that subclasses use to react to a
 * tapped position.
 */
package com.ralbedor.healthserviceresident.adapter.multidown;

import android.content.Context;

import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;

import java.util.List;

/**
 * T 为列表的bean
 */
public abstract class BaseMultiAdapter<T> extends CommonAdapter<T> {

    public BaseMultiAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {

    }
    public abstract void notifyDataWhenItemClick(int curPos);

}
