/*
 * Shows each string of a caller-owned list in a padded TextView and reports taps by row position
 * through AdapterInterface. The list is held by reference, so changes to it show after
 * notifyDataSetChanged.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 单行文字列表，点击一行回调其位置
 */
public class SingleTextAdapter extends BaseAdapter {
    private final List<String> list;
    private final Context context;
    private AdapterInterface adapterInterface;

    public SingleTextAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the old row only when it is a TextView. Padding is 12 dp in pixels, which is 36
        // px at density 3.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(list.get(position));
        // A new listener is set on every bind, so a reused view reports its current position.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterInterface != null) {
                    adapterInterface.itemsClick(position);
                }
            }
        });
        return textView;
    }

    public interface AdapterInterface {
        void itemsClick(int position);
    }
}
