/*
 * Shows a list of equipment entries, each with its device name, its specification and a delete
 * button. setData swaps the whole backing list and reports the change as a removal of the old
 * range followed by an insertion of the new one. Binding routes both row taps and delete-button
 * taps to one listener, tagged with a ViewName so the receiver can tell them apart.
 */
package com.ralbedor.healthserviceresident.adapter.equip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.equip.EquipItemData;

import java.util.ArrayList;
import java.util.List;

public class EquipListAdapter extends RecyclerView.Adapter<EquipListAdapter.RecyclerHolder> {

    private List<EquipItemData> mDataList = new ArrayList<>();
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener =null;

    /**
     * Replaces all rows. With 3 old entries and a 5-item list, it reports positions 0 to 2 removed
     * and then 0 to 4 inserted. A null list only clears, and does nothing if the list is already
     * empty. Items are added into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    public void setData(List<EquipItemData> data) {
        if (data != null) {
            int orgSize = mDataList.size();
            mDataList.clear();
            // The removal is reported with the size captured before clear(); after clear() the
            // count would be 0.
            notifyItemRangeRemoved(0, orgSize);

            mDataList.addAll(data);
            notifyItemRangeInserted(0, data.size());
        } else {
            if (mDataList.size() > 0) {
                int orgSize = mDataList.size();
                mDataList.clear();
                notifyItemRangeRemoved(0, orgSize);
            }
        }
    }

    public EquipListAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View itemView = layoutInflater.inflate(R.layout.item_equip_list, parent, false);
        RecyclerHolder viewHolder = new RecyclerHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        holder.tvName.setText(mDataList.get(position).getDevName());
        holder.tvModel.setText(mDataList.get(position).getSpecification());
        // A listener must be set before any row is tapped, because both click handlers call it
        // directly. The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onClick(view, ViewName.ITEM,position);
        });

        holder.btnDel.setOnClickListener(view -> {
            mOnItemClickListener.onClick(view,ViewName.PRACTISE,position);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvModel;
        Button btnDel;

        private RecyclerHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvModel = (TextView) itemView.findViewById(R.id.tv_model);
            btnDel = (Button) itemView.findViewById(R.id.btn_del);
        }
    }

    /**
     * Tells the listener which view was tapped: ITEM for the whole row, PRACTISE for the delete
     * button.
     */
    public enum ViewName{
        ITEM,
        PRACTISE
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener =listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(View view,ViewName viewName,int position);
    }
}
