/*
 * Shows a drop-down list under an anchor view in which each family name is followed by its
 * members, and reports taps on member rows. showPopupWindow flattens the families into two
 * parallel lists, display names and [user id, family id] pairs, in which a first entry of "-1L"
 * marks a family header row. The private adapter draws rows from these lists, and the click
 * handler ignores header rows. The class wraps a new PopupWindow on each show instead of extending
 * PopupWindow, and dismiss closes the one held in pop.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.vo.FamilyMembers;

import java.util.ArrayList;

public class FamilyGroupPopWindow {

    private View viewTop;
    private PopupWindow pop = null;
    private PopupwindowFamilyGroupInterface popupwindowFamilyGroupInterface;
    /**
     * Families to list; each contributes one header row plus one row per member.
     */
    private ArrayList<FamilyMembers> listPeoples = new ArrayList<FamilyMembers>();
    private Context context;

    public interface PopupwindowFamilyGroupInterface {
        /**
         * data is the tapped flat position; listPeople holds the row names and listPeopleUid the
         * matching [user id, family id] pairs at the same positions.
         */
        void listItemClick(int data, ArrayList<String> listPeople,
                           ArrayList<String[]> listPeopleUid);// 列表项点击回调，data是点击项位置
    }

    public FamilyGroupPopWindow(Context context, View viewTop, ArrayList<FamilyMembers> listPeoples_) {
        this.context = context;
        this.viewTop = viewTop;
        listPeoples = listPeoples_;
    }

    /**
     * Rebuilds the view, the lists and the PopupWindow on every call, so the list reflects
     * listPeoples at the time it is shown.
     */
    public void showPopupWindow() {
        // 获取自定义布局文件popupwindow_familygroup.xml的视图
        View popupWindow_view = View.inflate(context, R.layout.popupwindow_familygroup, null);
        ListView listView = (ListView) popupWindow_view
                .findViewById(R.id.id_familyListView);
        ImageView ivSanjiao = (ImageView) popupWindow_view
                .findViewById(R.id.iv_sanjiao);
        // With no families the arrow image is hidden; INVISIBLE keeps its space in the layout.
        if(listPeoples.size()==0){
            ivSanjiao.setVisibility(View.INVISIBLE);
        }

        // items and itemsUidAndFamilyID grow in lockstep, so one index addresses both. E.g. family
        // A with members m1, m2 and family B with m3 give items [A, m1, m2, B, m3], with headers
        // at positions 0 and 3.
        final ArrayList<String> items = new ArrayList<>();
        final ArrayList<String[]> itemsUidAndFamilyID = new ArrayList<>();
        for (int i = 0; i < listPeoples.size(); i++) {
            items.add(listPeoples.get(i).getFamilyName());// 家庭名称
            String FamilyID = listPeoples.get(i).getFamilyID();// 家庭ID
            // Header rows carry the "-1L" marker in place of a user id, with the family id second.
            itemsUidAndFamilyID.add(new String[] { "-1L", FamilyID });
            for (int j = 0; j < listPeoples.get(i).getMemberIDs().size(); j++) {
                items.add(listPeoples.get(i).getMemberIDs().get(j).getU_NAME());
                // Member rows carry their U_ID as text plus the id of the family they were listed
                // under.
                itemsUidAndFamilyID.add(new String[] {
                        "" + listPeoples.get(i).getMemberIDs().get(j).getU_ID(),
                        FamilyID });
            }
        }
        FamilyGroupAdapter adapter = new FamilyGroupAdapter(items,
                itemsUidAndFamilyID);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows return before the callback, so only member rows report and close the
                // list.
                if (itemsUidAndFamilyID.get(position)[0].equals("-1L")) {
                    // 如果是家庭名称
                    return;
                }
                if (popupwindowFamilyGroupInterface != null) {
                    popupwindowFamilyGroupInterface.listItemClick(position, items, itemsUidAndFamilyID);// 家庭成员所对应的userID和familyID
                }
                // pop is cleared after closing, so a later dismiss() does nothing until
                // showPopupWindow runs again.
                if (pop != null) {
                    pop.dismiss();
                    pop = null;
                }
            }
        });

        // 创建一个PopuWidow对象
        pop = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置允许在外点击消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // Anchored below viewTop with a 5 dp vertical gap, converted to pixels by
        // DensityUtil.dip2px.
        pop.showAsDropDown(viewTop, 0, DensityUtil.dip2px(context, 5));

    }

    /**
     * Does nothing when no popup is held, e.g. before the first show or after a member tap cleared
     * pop.
     */
    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Inner class so it can use the outer context to inflate rows.
     */
    private class FamilyGroupAdapter extends BaseAdapter {

        private ArrayList<String> items;
        private ArrayList<String[]> itemsUidAndFamilyID;

        public FamilyGroupAdapter(ArrayList<String> items,
                                  ArrayList<String[]> itemsUidAndFamilyID) {
            super();
            this.items = items;
            this.itemsUidAndFamilyID = itemsUidAndFamilyID;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and tags a holder only for new rows; recycled rows reuse the holder stored
            // in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.popupwindow_familygroup_item, null);
                holder = new ViewHolder();
                holder.tvFamily = (TextView) convertView
                        .findViewById(R.id.id_textViewFamily);
                holder.viewLine = convertView.findViewById(R.id.view_divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvFamily.setText(items.get(position));
            // Headers, found by the "-1L" marker, are left aligned at 15 sp and members centered
            // at 14 sp; both branches set the values so recycled rows do not keep the other style.
            if (itemsUidAndFamilyID.get(position)[0].equals("-1L")) {
                // 如果是家庭名称
                holder.tvFamily.setGravity(Gravity.LEFT);
                holder.tvFamily.setTextSize(15);
            } else {
                holder.tvFamily.setGravity(Gravity.CENTER);
                holder.tvFamily.setTextSize(14);
            }
            // Hides the divider on the final row only and shows it on the rest, set both ways for
            // recycled views.
            if (position == getCount() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    /**
     * Holds a row's text and divider views, stored as the row's tag.
     */
    public static class ViewHolder {
        TextView tvFamily;
        View viewLine;
    }

    /**
     * Optional; without it member taps just close the popup.
     */
    public void setInterface(PopupwindowFamilyGroupInterface pListItemOnClick) {
        popupwindowFamilyGroupInterface = pListItemOnClick;
    }
}
