/*
 * Feeds a ListView with family-group members, each row showing a head image picked from the
 * member's relationship code, the member's name, and a checkbox whose background shows its state.
 * The logged-in user's own row always gets a fixed "cannot edit" background. Every other row gets
 * one of two drawables according to the member's isChecked flag. The adapter only reads that flag
 * and never changes it. Rows are recycled through convertView, with a ViewHolderItem kept as each
 * view's tag.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.signservice.LoadFamilyGroup;

import java.util.ArrayList;
import java.util.List;

public class MySortAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list, so changes made to it show up after the list view is refreshed.
     */
    private List<LoadFamilyGroup.MembersBean> list = new ArrayList<>();
    private LayoutInflater mInflater;
    public static final int VALUE_GROUP_NAME = 0x00;
    public static final int VALUE_CONTACT_ITEM_CHOOSE = 0x02;

    public MySortAdapter(Context context, List<LoadFamilyGroup.MembersBean> list) {
        mContext = context;
        this.list = list;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public class ViewHolderItem {
        public ImageView iv_head;
        public TextView tv_peopleName;
        public CheckBox ch_state;
    }

    /**
     * TargetApi is needed because View.setBackground(Drawable), used below, exists only from API
     * 16 (Jelly Bean).
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem holderItem;
        View selfView;
        LoadFamilyGroup.MembersBean member = list.get(position);
        // A new row is inflated and its holder stored as the tag; a recycled row reuses that tag
        // and skips the lookups.
        if (null == convertView) {
            holderItem = new ViewHolderItem();
            selfView = mInflater.inflate(R.layout.listitem_contacts_choose, null);
            holderItem.iv_head = selfView.findViewById(R.id.iv_head);
            holderItem.tv_peopleName = selfView.findViewById(R.id.tv_name);
            holderItem.ch_state = selfView.findViewById(R.id.ch_state);
            selfView.setTag(holderItem);
        } else {
            selfView = convertView;
            holderItem = (ViewHolderItem) selfView.getTag();
        }
        holderItem.iv_head.setImageResource(ToolsUtils.getHeadImageByRelationship(member.getDictCode()));

        //设置成员信息
        holderItem.tv_peopleName.setText(member.getUserName());
        // The long user id is compared as text with the member id string, so user id 1001 matches
        // memberId "1001". A null memberId simply does not match.
        long useid =UserSession.getInstance().getUserInfo().getUserId();
        if ((useid+"").equals(member.getMemberId())) {
            // The current user's own row ignores isChecked and always shows this drawable.
            holderItem.ch_state.setBackground(mContext.getResources().getDrawable(R.drawable.bunengbianji));
        } else {
            if (member.isChecked()) {
                holderItem.ch_state.setBackground(mContext.getResources().getDrawable(R.drawable.cc));
            } else {
                holderItem.ch_state.setBackground(mContext.getResources().getDrawable(R.drawable.bb));
            }
        }
        return selfView;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable when the list is reordered.
        return position;
    }
}
