/*
 * Draws a contact-group header row in a multi-type list. isForViewType claims any item that is a
 * DoctorTeam. convert casts the item to that type and fills in the group name and service area
 * from its service group. It then shows or hides the sort-letter block according to the item's own
 * flag.
 */
package com.ralbedor.healthserviceresident.adapter.contact;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;

public class ContactGroupItemDelagate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_contacts_group;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof DoctorTeam) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        DoctorTeam data = (DoctorTeam) o;
        holder.setText(R.id.tv_group_name, data.getServiceGroup().getName());
        holder.setText(R.id.tv_group_area, data.getServiceGroup().getServiceAreaName());
        // Both branches set the visibility, so a reused holder cannot keep the letter block from
        // an earlier item.
        if (data.isShowLetter()){
            holder.setVisible(R.id.rlty_group_letter, true);
            holder.setText(R.id.tv_group_letter, data.getSortLetter());
        }else {
            holder.setVisible(R.id.rlty_group_letter, false);
        }
    }
}
