/*
 * Shows scanned Bluetooth devices in a swipe-menu list, one row per ScanDevice with its name, MAC
 * address and a connected or not-connected label. getView inflates listitem_bluetooth only when no
 * row is recycled. The ViewHolder constructor stores itself as the row's tag, and the recycled
 * branch reads it back.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.ScanDevice;

import java.util.ArrayList;
import java.util.List;

public class BlueToothDeviceAdapter extends BaseSwipListAdapter {
    /**
     * The constructor replaces this with the caller's list, which is read directly, so devices
     * added to or removed from that list appear once the adapter is refreshed.
     */
    private List<ScanDevice> scanDeviceList = new ArrayList<>();
    private Context mContext;

    public BlueToothDeviceAdapter(Context mContext, List<ScanDevice> scanDeviceList) {
        this.mContext = mContext;
        this.scanDeviceList = scanDeviceList;
    }

    @Override
    public int getCount() {
        return scanDeviceList.size();
    }

    @Override
    public ScanDevice getItem(int position) {
        return scanDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_bluetooth, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ScanDevice scanDevice = scanDeviceList.get(position);
        // A device with no name shows "unknown".
        viewHolder.tv_blueToothName.setText(null == scanDevice.getDeviceName() ? "unknown" : scanDevice.getDeviceName());
        viewHolder.tv_blueToothAddress.setText(scanDevice.getDeviceMacAddress());
        // Only state 8 is labelled connected, in light green; every other value shows not
        // connected, in black.
        if (8 == scanDevice.getState()) {
            viewHolder.tv_blueToothState.setText("已连接");
            viewHolder.tv_blueToothState.setTextColor(mContext.getResources().getColor(R.color.lightgreen2));
        } else {
            viewHolder.tv_blueToothState.setText("未连接");
            viewHolder.tv_blueToothState.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    class ViewHolder {

        TextView tv_blueToothName, tv_blueToothAddress, tv_blueToothState;

        /**
         * setTag(this) here is what lets getView fetch the holder from a recycled row.
         */
        public ViewHolder(View view) {
            tv_blueToothName = (TextView) view.findViewById(R.id.tv_blueToothName);
            tv_blueToothAddress = (TextView) view.findViewById(R.id.tv_blueToothAddress);
            tv_blueToothState = (TextView) view.findViewById(R.id.tv_blueToothState);
            view.setTag(this);
        }
    }

}
