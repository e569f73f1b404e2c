/*
 * Shows a two-level drop-down picker: the upper RecyclerView lists families and the lower one
 * lists the members of the selected family. Construction takes the list plus the preselected
 * family and member positions, marks both through each adapter's notifyDataWhenItemClick, and dims
 * the activity until dismissal. Tapping a family highlights it, resets the member selection to -1
 * and rebuilds the member adapter from that family. Tapping a member records both positions,
 * reports them with the member's U_NAME and closes the window. Adapters are built only when the
 * first element is a FamilyMembers.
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
import com.ralbedor.healthserviceresident.adapter.multidown.BaseMultiAdapter;
import com.ralbedor.healthserviceresident.adapter.multidown.FamilyMainAdapter;
import com.ralbedor.healthserviceresident.adapter.multidown.FamilySubAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.vo.FamilyMembers;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class DownMultiListWindow<T>  extends PopupWindow {

    private Activity mContext;
    private View mMainView;
    private RecyclerView mRecyclerView;
    private RecyclerView mSubRecyclerView;
    private BaseMultiAdapter mainAdapter;
    private BaseMultiAdapter subAdapter;

    private List<T> datas;

    /**
     * Index into datas of the family currently selected; updated on each family tap and reported
     * to the listener.
     */
    private int mainAdapterPosition;
    /**
     * Index into the selected family's member list, or -1 after a family tap when no member is
     * chosen yet.
     */
    private int subAdapterPosition;

    /**
     * Members of the selected family; the member adapter displays this list and the callback reads
     * the tapped member's name from it.
     */
    private List<FamilyMembers.MemberIDsBean> memberIDsBeans;

    public interface OnItemClickListener {
        /**
         * mainPosition indexes datas and subPosition indexes that family's member list; uName is
         * the tapped member's name.
         */
        void onItemSubClick(int mainPosition, int subPosition, String uName );
    }
    private OnItemClickListener onItemClickListener;

    public DownMultiListWindow(Activity context, List<T> datas, int mainAdapterPosition, int subAdapterPosition) {
        super(context);
        this.mContext = context;
        this.datas = datas;
        // initView runs before the positions are stored; it does not read them, only initAdapter
        // does.
        initView();
        this.mainAdapterPosition = mainAdapterPosition;
        this.subAdapterPosition = subAdapterPosition;
        // mainAdapterPosition must be a valid index into datas when datas is non-empty, since the
        // member list is read from that element.
        initAdapter(this.mainAdapterPosition);
    }

    private void initView(){
        //获取LayoutInflater服务
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取view对象
        mMainView = inflater.inflate(R.layout.listitem_multi_down, null);
        mRecyclerView = mMainView.findViewById(R.id.recyclerview_main);
        mSubRecyclerView = mMainView.findViewById(R.id.recyclerview_sub);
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
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 出现弹窗时背景色的变化
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (lp.alpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    private void initAdapter( int position ) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // An empty list leaves both RecyclerViews without adapters.
        if ( datas.size() > 0) {
            if ( datas.get(0) instanceof FamilyMembers ) {
                mainAdapter = new FamilyMainAdapter( mContext , (ArrayList)datas );
            }
            // Data whose first element is not a FamilyMembers gets no adapter, so nothing is
            // listed.
            if ( mainAdapter == null ) return;
            // Marks the preselected family before the member list is built from it.
            mainAdapter.notifyDataWhenItemClick(position);
            memberIDsBeans = (( FamilyMembers )datas.get(mainAdapterPosition)).getMemberIDs();
            initSubAdapter( subAdapterPosition );

            mainAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Order matters: the member list and positions are updated before
                    // initSubAdapter, which builds the new adapter from memberIDsBeans and gets -1
                    // so no member starts marked. E.g. tapping family 2 while family 0, member 3
                    // is chosen gives mainAdapterPosition 2 and subAdapterPosition -1.
                    mainAdapter.notifyDataWhenItemClick(position);
                    memberIDsBeans = (( FamilyMembers )datas.get(position)).getMemberIDs();
                    mainAdapterPosition = position;
                    subAdapterPosition = -1;
                    initSubAdapter( subAdapterPosition );
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRecyclerView.setAdapter(mainAdapter);
        }

    }

    /**
     * Builds a fresh member adapter from the current memberIDsBeans on each call and sets it on
     * the lower list, replacing the previous adapter.
     */
    private void initSubAdapter( int position ) {
        mSubRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSubRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        if ( datas.size() > 0) {
            if ( datas.get(0) instanceof FamilyMembers ) {
                subAdapter = new FamilySubAdapter ( mContext , memberIDsBeans );
            }
            if ( subAdapter == null ) return;
            // Marks the given member as chosen; -1 is passed after a family change.
            subAdapter.notifyDataWhenItemClick( position );
            subAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Marks the tapped member, then reports the pair; the name comes from
                    // memberIDsBeans, the same list the adapter shows.
                    subAdapter.notifyDataWhenItemClick(position);
                    subAdapterPosition = position;
                    if ( onItemClickListener != null ) {
                        onItemClickListener.onItemSubClick( mainAdapterPosition , subAdapterPosition , (memberIDsBeans.get(position)).getU_NAME());
                    }
                    // Closing follows the callback, and the dismiss listener then restores the
                    // activity's brightness.
                    dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mSubRecyclerView.setAdapter(subAdapter);
        }
    }

    /**
     * Optional; without a listener a member tap just marks the row and closes the window.
     */
    public void setOnItemSubClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
