/*
 * Popup for choosing a service time for the package fwbDTOResult from a vertical list of options.
 * initAdapter preselects every option whose dateType matches and records the last matching index
 * in selectPosition. Each tap toggles that option's check flag and moves selectPosition to it. On
 * submit the listener receives one option or null, and the window closes. The host activity is
 * dimmed while the window exists and restored on dismiss.
 */
package com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetBaseTimeBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;

import java.util.ArrayList;

/**
 * 服务时间选择 弹窗
 */
public class SelectServiceTimeWindow extends PopupWindow  {

    private Activity mContext;
    private View mMainView;
    private RecyclerView mRecyclerView;
    private GetFwbxxBean.FwbDTO fwbDTOResult;
    /**
     * Index of the last matched or tapped option, or -1 when neither has happened. Only this row
     * can be drawn highlighted.
     */
    private int selectPosition=-1;
    private ArrayList<GetBaseTimeBean.ListDTO> getBaseTimeBeans = new ArrayList<>();
    private String dateType=null;

    /**
     * 点击确定之后 将选择的时间返回
     */
    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }

    private OnSubmitClickListener onSubmitClickListener;

    public interface OnSubmitClickListener{
        /**
         * 点击确定之后 将选择的时间返回
         */
        void onSubmitClick(GetBaseTimeBean.ListDTO getBaseTimeBeans);
    }

    public SelectServiceTimeWindow(Activity context, ArrayList<GetBaseTimeBean.ListDTO> getBaseTimeBeans, String dateType, GetFwbxxBean.FwbDTO fwbDTOResult) {
        super(context);
        mContext = context;
        // The list is used directly, so the check flags set here are written into the caller's
        // objects and carry over to later windows built from the same list.
        this.getBaseTimeBeans = getBaseTimeBeans;
        this.dateType = dateType;
        this.fwbDTOResult = fwbDTOResult;
        // initView runs before initAdapter because the adapter is attached to the mRecyclerView
        // found in initView.
        initView();
        initAdapter();
    }

    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMainView = mLayoutInflater.inflate(R.layout.popupwindow_select_time, null);
        TextView tvName = mMainView.findViewById(R.id.service_name);
        TextView tvContent = mMainView.findViewById(R.id.service_content);
        TextView tvPrice=mMainView.findViewById(R.id.tv_price);
        TextView btnSubmit = mMainView.findViewById(R.id.btn_submit);
        mRecyclerView = mMainView.findViewById(R.id.recyclerview);

        tvName.setText(fwbDTOResult.getMc());
        tvContent.setText(fwbDTOResult.getMs());
        tvPrice.setText("¥"+fwbDTOResult.getJg());


        this.setContentView(mMainView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height, so a long list scrolls inside the window.
        this.setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 2);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));  //透明背景
        // Dims the activity at construction; the dismiss listener below undoes it with alpha 1.
        backgroundAlpha(0.5f);

        this.setOnDismissListener(() -> backgroundAlpha(1f));

        btnSubmit.setOnClickListener(v -> {
            // With no listener or an empty list, submit only dismisses the window. Otherwise it
            // passes the item at selectPosition, or the first checked item when that one is no
            // longer checked, or null.
            if (onSubmitClickListener!=null&&getBaseTimeBeans!=null&&getBaseTimeBeans.size()>0) {
                //noinspection ConstantConditions
                if (getBaseTimeBeans.stream().anyMatch(GetBaseTimeBean.ListDTO::isCheck)){
                    // selectPosition can still be -1 here when dateType was null and check flags
                    // remain from an earlier window; in that case null is returned even though an
                    // option is checked.
                    if (selectPosition!=-1) {
                        GetBaseTimeBean.ListDTO selected = getBaseTimeBeans.get(selectPosition);
                        if (!selected.isCheck()) {
                            // Taps never uncheck other rows. For example, option 0 is checked by
                            // dateType, then the user taps option 2 twice: option 2 ends unchecked
                            // with selectPosition 2, so option 0 is returned.
                            selected = getBaseTimeBeans.stream().filter(GetBaseTimeBean.ListDTO::isCheck).findFirst().orElse(null);
                        }
                        onSubmitClickListener.onSubmitClick(selected);
                    }else {
                        onSubmitClickListener.onSubmitClick(null);
                    }
                }else {
                    onSubmitClickListener.onSubmitClick(null);
                }
            }
            dismiss();
        });

    }

    private void initAdapter(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With a null dateType the existing check flags are kept and selectPosition stays -1. If
        // several options match, all of them are checked and the last one becomes selectPosition.
        if (dateType!=null){
            for (int i=0;i<getBaseTimeBeans.size();i++){
                if (dateType.equals(getBaseTimeBeans.get(i).getDateType())){
                    selectPosition=i;
                    getBaseTimeBeans.get(i).setCheck(true);
                }else {
                    getBaseTimeBeans.get(i).setCheck(false);
                }
            }
        }
        CommonAdapter<GetBaseTimeBean.ListDTO> adapterType=new CommonAdapter<GetBaseTimeBean.ListDTO>(mContext, R.layout.listitem_select_time,getBaseTimeBeans) {
            @Override
            protected void convert(ViewHolder holder, GetBaseTimeBean.ListDTO listDTO, int i) {
                holder.setText(R.id.tv_time,listDTO.getDesc());
                // A row is green only when it is at selectPosition and still checked, so other
                // checked rows look unselected.
                if (i == selectPosition && listDTO.isCheck()) {
                    holder.setTextColorRes(R.id.tv_time, R.color.green_68C2BD);
                    holder.setBackgroundRes(R.id.ll_time, R.drawable.rect_solid_and_stroke_green_corner_8dp);
                }else {
                    holder.setTextColorRes(R.id.tv_time, R.color.black_4a4a4a);
                    holder.setBackgroundRes(R.id.ll_time, R.drawable.rect_solid_and_stroke_gray_corner_8dp);
                }
            }
        };
        adapterType.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped option is toggled without clearing the others, and selectPosition
                // moves to it even when the tap unchecks it.
                boolean check = getBaseTimeBeans.get(position).isCheck();
                getBaseTimeBeans.get(position).setCheck(!check);
                selectPosition=position;
                adapterType.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapterType);
    }

    /**
     * Identical to the dimming helper in the package window: any alpha other than exactly 1 adds
     * FLAG_DIM_BEHIND, and 1 clears it.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        mContext.getWindow().setAttributes(lp);
    }

}
