/*
 * Member list for a family. Each row shows a member's name. The row at the stored selected
 * position gets a check icon and green text, and every other row gets black text and no icon.
 */
package com.ralbedor.healthserviceresident.adapter.multidown;

import android.content.Context;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.FamilyMembers;

import java.util.List;

public class FamilySubAdapter extends BaseMultiAdapter<FamilyMembers.MemberIDsBean> {
    /**
     * Selected row index, the first row by default, set only by notifyDataWhenItemClick.
     */
    private int curPos = 0;
    public FamilySubAdapter(Context context, List<FamilyMembers.MemberIDsBean> datas) {
        super(context, R.layout.listitem_down, datas);
    }

    @Override
    public void notifyDataWhenItemClick(int curPos) {
        this.curPos = curPos;
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, FamilyMembers.MemberIDsBean member, int position) {
        holder.setText(R.id.title, member.getU_NAME());
        if (this.curPos == position) {
            holder.setVisible(R.id.iv_select, true);
            holder.setTextColorRes(R.id.title, R.color.green_68C2BD);
        } else {
            holder.setVisible(R.id.iv_select, false);
            holder.setTextColorRes(R.id.title, R.color.black_4a4a4a);
        }
    }
}
