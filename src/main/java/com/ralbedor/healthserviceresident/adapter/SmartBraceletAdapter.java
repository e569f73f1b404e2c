/*
 * Shows a list of smart bracelets for a swipe-menu list view. Each row shows the bracelet's custom
 * name, device code, online state and bind time. Rows are built in getView, which reuses recycled
 * row views through a ViewHolder stored as the view's tag. The online flag picks the state text,
 * its colour and the dot icon together.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.SmartBracelet;

import java.util.ArrayList;
import java.util.List;

public class SmartBraceletAdapter extends BaseSwipListAdapter {
    // 列表数据
    private List<SmartBracelet> deviceList = new ArrayList<SmartBracelet>();
    // 上下文对象
    private Context mContext;

    /**
     * 类的构造函数
     *
     * @param context
     * @param list
     */
    public SmartBraceletAdapter(Context context, List<SmartBracelet> list) {
        mContext = context;
        deviceList = list;
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public SmartBracelet getItem(int i) {
        return deviceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available; the new ViewHolder tags the view itself,
        // so the else branch can recover it by getTag on later calls.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.listitem_smartbracelet, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SmartBracelet sb = deviceList.get(i);
        // A missing custom name is shown as "unknown" rather than left blank.
        holder.tv_deviceName.setText(sb.getCustomName() == null ? "unknown" : sb.getCustomName());
        holder.tv_deviceID.setText(sb.getDeviceCode());
        holder.tv_deviceState.setText(sb.isIsOnline() ? "在线" : "离线");
        // A missing bind time leaves the field empty; otherwise its toString form is shown.
        holder.tv_deviceTime.setText(sb.getBindTime() == null ? "" : sb.getBindTime().toString());
        // The colour and dot icon are set on every bind, not only at inflation, because a recycled
        // row may still carry the other state's look.
        if (sb.isIsOnline()) {
            holder.tv_deviceState.setTextColor(mContext.getResources().getColor(R.color.lightgreen2));
            holder.iv_check.setImageResource(R.drawable.shape_dian_green);
        } else {
            holder.tv_deviceState.setTextColor(mContext.getResources().getColor(R.color.gray_item));
            holder.iv_check.setImageResource(R.drawable.shape_dian_gray);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    class ViewHolder {
        TextView tv_deviceName;
        TextView tv_deviceID;
        TextView tv_deviceState;
        TextView tv_deviceTime;
        ImageView iv_check;

        public ViewHolder(View view) {
            tv_deviceName = view.findViewById(R.id.tv_deviceName);
            tv_deviceID = view.findViewById(R.id.tv_deviceID);
            tv_deviceState = view.findViewById(R.id.tv_deviceState);
            tv_deviceTime = view.findViewById(R.id.tv_deviceTime);
            iv_check = view.findViewById(R.id.iv_check);
            // Storing the holder as the view's tag is what lets getView skip the findViewById
            // lookups when a view is reused.
            view.setTag(this);
        }
    }
}
