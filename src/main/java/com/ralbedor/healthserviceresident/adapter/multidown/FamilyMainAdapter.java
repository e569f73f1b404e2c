/*
 * Left-hand list of families. Each row shows a family name. The row at the stored selected
 * position is drawn white with an indicator line, and every other row is drawn gray without the
 * line.
 */
package com.ralbedor.healthserviceresident.adapter.multidown;

import android.content.Context;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.FamilyMembers;

import java.util.List;

public class FamilyMainAdapter extends BaseMultiAdapter<FamilyMembers> {
    /**
     * Selected row index, the first row by default. It changes only through
     * notifyDataWhenItemClick, which redraws every row so the old selection is cleared as well.
     */
    private int curPos = 0;

    public FamilyMainAdapter(Context context, List<FamilyMembers> datas) {
        super(context, R.layout.listitem_main, datas);
    }

    @Override
    public void notifyDataWhenItemClick(int curPos) {
        this.curPos = curPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, FamilyMembers homeParentBean, int position) {
        holder.setText(R.id.tv_name, homeParentBean.getFamilyName());
        if (this.curPos == position) {
            holder.setBackgroundRes(R.id.ll_main, R.color.white);
            holder.setVisible(R.id.view_line, true);
        } else {
            holder.setBackgroundRes(R.id.ll_main, R.color.color_gray_efefef);
            holder.setVisible(R.id.view_line, false);
        }
    }
}
