/*
 * Shows a full-width, animated drop-down PopupWindow listing items in a RecyclerView and marking
 * the one whose code matches a selected value. The constructor inflates the view, dims the host
 * activity and builds the adapter from the given list; notifyDatas swaps the list later. Tapping a
 * row forwards its position to the registered listener and then closes the window, and closing
 * restores the activity's brightness. Only HospitalLHJKBean items get text and selection styling;
 * rows for other element types are left as inflated.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.List;

public class DownListWindow<T>  extends PopupWindow {

    /**
     * Receives the adapter position of the tapped row, which indexes the list most recently given
     * to the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Activity mContext;
    private View mMainView;
    private RecyclerView mRecyclerView;
    private CommonAdapter adapter;
    private List<T> datas;

    private OnItemClickListener onItemClickListener;

    /**
     * select must be non-null when the list holds HospitalLHJKBean items, because convert calls
     * equals on it.
     */
    public DownListWindow(Activity context, List<T> datas, String select) {
        super(context);
        this.mContext = context;
        this.datas = datas;
        // initView must run before initAdapter, which uses the mRecyclerView found there.
        initView();
        initAdapter(select);
    }

    /**
     * The window and its adapter both take the new list, and the rows are redrawn from it.
     */
    public void notifyDatas(List<T> datas) {
        this.datas = datas;
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    private void initView(){
        //获取LayoutInflater服务
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取view对象
        mMainView = inflater.inflate(R.layout.popupwindow_choose_paytype, null);
        mRecyclerView = mMainView.findViewById(R.id.recyclerview);
        //设置弹窗内容视图
        setContentView(mMainView);
        //设置弹出窗体宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置点击窗外可消失
        this.setOutsideTouchable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //背景变暗
        backgroundAlpha(0.5f);
        //弹窗动画
        this.setAnimationStyle(R.style.popup_animation);
        //恢复背景变亮
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied in initView; it runs on every dismissal, whether
                // from a row tap or an outside touch.
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 出现弹窗时背景色的变化
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha){
        // Same logic as in DialogWindow: exactly 1f clears FLAG_DIM_BEHIND, any other alpha sets
        // it, and setAttributes applies the change.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (lp.alpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    private void initAdapter( String finalSelectData ) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // The select string is captured by the anonymous adapter, so the highlighted code stays
        // the same even after notifyDatas changes the list.
        adapter = new CommonAdapter<T>(mContext, R.layout.listitem_down, datas) {
            @Override
            protected void convert( ViewHolder holder, T t, int position) {
                // The type is checked on t, which comes from the adapter's own list.
                if (t instanceof HospitalLHJKBean) {
                    HospitalLHJKBean data = (HospitalLHJKBean) t;
                    holder.setText(R.id.title, data.getOrgName());
                    // With select "A1", a bean whose code is "A1" shows the check icon and a green
                    // title; every other bean hides the icon and uses dark text, which also resets
                    // recycled rows.
                    if ( finalSelectData.equals(data.getUnifiedOrgCode()) ) {
                        holder.setVisible(R.id.iv_select, true);
                        holder.setTextColorRes(R.id.title, R.color.green_68C2BD);
                    } else {
                        holder.setVisible(R.id.iv_select, false);
                        holder.setTextColorRes(R.id.title, R.color.black_4a4a4a);
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener is optional; without one a tap just closes the window.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick( position );
                }
                // Closing follows the callback, so the listener runs while the window is still
                // showing.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
