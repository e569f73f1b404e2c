/*
 * Draws one doctor row in the contact list: it claims only DoctorsBean items and writes the name
 * and the duty into the row layout.
 */
package com.ralbedor.healthserviceresident.adapter.contact;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;

public class ContactItemDelagate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_contacts_nor;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof DoctorsBean) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        DoctorsBean data = (DoctorsBean) o;
        holder.setText(R.id.tv_name, data.getName());
        // The duty is wrapped in parentheses by string concatenation, so a null duty is shown as
        // "(null)".
        holder.setText(R.id.tv_duty, "(" + data.getDuty() + ")");
    }
}
