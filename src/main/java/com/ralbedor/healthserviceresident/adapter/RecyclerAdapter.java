/*
 * Backs a reorderable RecyclerView of ArticleBean names. It implements
 * MyItemTouchCallback.ItemTouchAdapter so that drag moves reorder the backing list and swipes
 * remove from it. selectPosition marks the highlighted row, drawn in red, and onMove keeps it on
 * the same item while items shift. doEditMode shows or hides the iv_x icon on the rows currently
 * attached and stores the mode in isShowImage so rows bound later match. Index 0 is pinned: it
 * can't be dragged, nothing can be dropped onto it, and its icon stays hidden in edit mode.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.ArticleBean;
import com.ralbedor.healthserviceresident.widget.MyItemTouchCallback;

import java.util.Collections;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * Layout resource inflated for every row. It must contain tv_drag and iv_x, because binding
     * uses both without null checks.
     */
    private int src;
    private List<ArticleBean> results;
    private Context context;
    private adapterInterface mAdapterInterface;
    private boolean isShowImage = false;
    /**
     * Index in results of the highlighted item.
     */
    private int selectPosition = 0;

    public RecyclerAdapter(int src, List<ArticleBean> results, boolean isShowImage, Context context, int selectPosition) {
        this.results = results;
        this.src = src;
        this.isShowImage = isShowImage;
        this.context = context;
        this.selectPosition = selectPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced by the parent's context, which doEditMode later uses for
        // colors.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(src, parent, false);
        return new MyViewHolder(view);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.textView.setText(results.get(position).getName());
        // The selected row only has its text turned red. Other rows get the gray rounded
        // background and black text.
        if (position == selectPosition) {
            holder.textView.setTextColor(Color.RED);
        } else {
            holder.textView.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray2_corner_5dp);
            holder.textView.setTextColor(Color.BLACK);
        }
        if (isShowImage) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so row layout does not shift when edit mode
            // toggles.
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        // The callback receives no arguments, so nothing about the tapped row is passed along.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapterInterface != null) {
                    mAdapterInterface.imageViewClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // The first item is fixed and cannot be moved
        if (fromPosition == 0 || toPosition == 0) {
            return;
        }
        // Adjacent swaps move the dragged item step by step. From 1 to 3: swap(1,2) then swap(2,3)
        // puts the item at 3 and shifts the old 2 and 3 down to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(results, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(results, i, i - 1);
            }
        }
        // The view is notified only after the list matches the new order, so the animation and the
        // data agree.
        notifyItemMoved(fromPosition, toPosition);
        // The selection follows the dragged item, and shifts by one when another item moves past
        // the selected one.
        if (fromPosition == selectPosition) {
            selectPosition = toPosition;
        } else if (fromPosition < selectPosition && selectPosition <= toPosition) {
            selectPosition--;
        } else if (toPosition <= selectPosition && selectPosition < fromPosition) {
            selectPosition++;
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public void onSwiped(int position) {
        // Uses the index overload of List.remove, then tells the view which row disappeared.
        results.remove(position);
        notifyItemRemoved(position);
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }

    /**
     * Updates the attached child views directly instead of rebinding. Setting isShowImage means
     * rows bound afterwards by onBindViewHolder follow the same mode.
     */
    public void doEditMode(RecyclerView recycleView, boolean isEdit) {
        int count = recycleView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recycleView.getChildAt(i);
            ImageView imageView = view.findViewById(R.id.iv_x);
            TextView textView = view.findViewById(R.id.tv_drag);
            isShowImage = isEdit;
            if (isShowImage) {
                // The first child keeps its icon hidden and gets gray text, matching the pin on
                // index 0 in onMove.
                if (i == 0) {
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setTextColor(context.getResources().getColor(R.color.color_gray_999999));
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            // This runs after the edit-mode styling, so if selectPosition is 0 the first child's
            // gray text is overwritten with red.
            if (i == selectPosition) {
                textView.setTextColor(Color.RED);
            } else {
                textView.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray2_corner_5dp);
                textView.setTextColor(Color.BLACK);
            }
        }
    }

    public boolean isShowImage() {
        return isShowImage;
    }

    /**
     * Holds the row's text, remove icon and frame, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public FrameLayout fragment;
        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_drag);
            imageView = itemView.findViewById(R.id.iv_x);
            fragment = itemView.findViewById(R.id.fragment);
        }
    }

    public interface adapterInterface {
        void imageViewClick();
    }

    public void setmAdapterInterface(adapterInterface mAdapterInterface) {
        this.mAdapterInterface = mAdapterInterface;
    }
}
