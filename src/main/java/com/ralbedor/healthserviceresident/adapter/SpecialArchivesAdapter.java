/*
 * Shows specialty archive entries grouped by classification in a RecyclerView, as header rows and
 * clickable child rows. updateDatas flattens the grouped beans into one list of ValueBean rows,
 * adding a synthetic header row for each group unless the data is a single group matching the
 * adapter's own classification. getItemViewType turns each row's group flag into an ITEM_TYPE
 * ordinal, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it by
 * holder class. Clicks on child rows go to the registered RecyclerViewItemClick listener.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.GetArchivesListByClassifBean;

import java.util.ArrayList;

/**
 * 专科建档
 */
public class SpecialArchivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private ArrayList<GetArchivesListByClassifBean.ValueBean> mList = new ArrayList<>();
    /**
     * Classification key given at construction; a data set that is only this group is shown
     * without a header.
     */
    private String Classif = "";
    private Context context;
    private RecyclerViewItemClick recyclerViewItemClick;

    public SpecialArchivesAdapter(Context context, String Classif) {
        this.context = context;
        this.Classif = Classif;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Example: groups A with two items and B with one item give five rows: header A, a1, a2,
     * header B, b1. A single group whose key equals Classif gives its items alone. No change
     * notification is sent here, so the caller must notify the adapter before the new rows appear.
     */
    public void updateDatas(ArrayList<GetArchivesListByClassifBean> datas) {
        mList.clear();
        if (datas.size() == 1 && datas.get(0).getKey().equals(Classif)) {
            mList.addAll(datas.get(0).getValue());
        } else {
            for (GetArchivesListByClassifBean c : datas) {
                // The header row is a plain ValueBean marked as a group with an empty id; its name
                // carries the group key, which is the text the group layout shows.
                GetArchivesListByClassifBean.ValueBean parent = new GetArchivesListByClassifBean.ValueBean();
                parent.setGroup(true);
                parent.setId("");
                parent.setName(c.getKey());
                mList.add(parent);
                mList.addAll(c.getValue());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Compares against the ordinal returned by getItemViewType, so the two must keep using the
        // same enum.
        if (viewType == ITEM_TYPE.ITEM_GROUP.ordinal()) {
            holder = new ItemGroupViewHolder(mLayoutInflater.inflate(R.layout.special_archives_item_group, parent, false));
        } else {
            holder = new ItemChildViewHolder(mLayoutInflater.inflate(R.layout.special_archives_item_child, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class; a group header only gets its title and no click listener.
        if (holder instanceof ItemGroupViewHolder) {
            ((ItemGroupViewHolder) holder).mTextView.setText(mList.get(position).getName());

        } else if (holder instanceof ItemChildViewHolder) {
            ((ItemChildViewHolder) holder).mTextViewName.setText(mList.get(position).getName());

            ((ItemChildViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are dropped while no listener has been set.
                    if (recyclerViewItemClick != null) {
                        recyclerViewItemClick.onItemChildClick(mList.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Group rows map to ITEM_GROUP and all others to ITEM_CHILD, giving two view types.
        return mList.get(position).isGroup() ? ITEM_TYPE.ITEM_GROUP.ordinal() : ITEM_TYPE.ITEM_CHILD.ordinal();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public static class ItemGroupViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public ItemGroupViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_title);
        }
    }

    public static class ItemChildViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewName;
        LinearLayout linearLayout;

        public ItemChildViewHolder(View itemView) {
            super(itemView);
            mTextViewName = itemView.findViewById(R.id.tv_name);
            linearLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    public enum ITEM_TYPE {
        ITEM_GROUP,
        ITEM_CHILD
    }

    public interface RecyclerViewItemClick {
        void onItemChildClick(GetArchivesListByClassifBean.ValueBean valueBean);
    }

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }
}
