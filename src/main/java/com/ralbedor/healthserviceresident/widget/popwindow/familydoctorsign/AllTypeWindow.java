/*
 * Shows a popup with a three-column grid of category names taken from secondCategorys, with the
 * entry at selectPosition drawn in the green style. The constructor stores its arguments, then
 * initView builds the window shell and initAdapter fills the grid. Tapping an item passes its
 * position to the optional OnItemClickListener and always dismisses the window. Tapping the
 * layout's empty area also dismisses it.
 */
package com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.CustomPackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类弹窗
 */
public class AllTypeWindow<T> extends PopupWindow {

    private Context mContext;
    private View mMainView;
    private RecyclerView mRecyclerView;
    private List<T> datas;
    /**
     * The empty list is replaced by the constructor argument, and the adapter binds to that same
     * list object.
     */
    private ArrayList<CustomPackageBean> secondCategorys = new ArrayList<>();
    /**
     * Adapter position to highlight, fixed for the window's life; a value outside the list's range
     * highlights nothing.
     */
    private int selectPosition;

    public AllTypeWindow(Context context, ArrayList<CustomPackageBean> secondCategorys, int selectPosition) {
        super(context);
        mContext = context;
        this.secondCategorys = secondCategorys;
        this.selectPosition = selectPosition;
        // initView must run first because initAdapter attaches its adapter to the mRecyclerView
        // that initView looks up.
        initView();
        initAdapter();
    }


    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMainView = mLayoutInflater. inflate(R.layout.popupwindow_alltype, null);
        mRecyclerView = mMainView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The grid has three columns and vertical scrolling is turned off, so with WRAP_CONTENT
        // height the window grows to show every row instead of scrolling.
        GridLayoutManager layoutManager= new GridLayoutManager(mContext,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        View llEmpty = mMainView.findViewById(R.id.ll_empty);
        this.setContentView(mMainView);
        // Two thirds of the screen width, multiplied before the integer division: 1080 px gives
        // 1080 * 2 / 3 = 720 px.
        this.setWidth(mContext.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set, but the colour is fully transparent, so only the inflated
        // layout's own drawing is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));  //透明背景
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        llEmpty.setOnClickListener(v -> dismiss());
    }
    private void initAdapter() {
        CommonAdapter<CustomPackageBean> adapter=new CommonAdapter<CustomPackageBean>(mContext,R.layout.listitem_type,secondCategorys) {
            @Override
            protected void convert(ViewHolder holder, CustomPackageBean secondCategoriesBean, int i) {
                holder.setText(R.id.tv_type, secondCategoriesBean.getInfo());
                // Only the row whose position equals selectPosition gets the green text and
                // border; every other row is reset to gray because recycled holders keep their old
                // styling.
                if (i==selectPosition){
                    holder.setTextColorRes(R.id.tv_type,R.color.green_68C2BD);
                    holder.setBackgroundRes(R.id.ll_type,R.drawable.rect_solid_and_stroke_green_corner_8dp);
                }else {
                    holder.setTextColorRes(R.id.tv_type,R.color.black_4a4a4a);
                    holder.setBackgroundRes(R.id.ll_type,R.drawable.rect_solid_and_stroke_gray_corner_8dp);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes secondCategorys. The window closes whether or not a
                // listener is registered.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                dismiss();
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Null until setOnItemClickListener is called; a tap before then only dismisses.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
