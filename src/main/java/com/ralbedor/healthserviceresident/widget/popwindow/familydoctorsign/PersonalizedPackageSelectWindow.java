/*
 * Popup for choosing how many times one service item (fwxDTO) is ordered, in one of two modes
 * picked by tabs. The first tab uses a minus/plus stepper. The second tab uses a grid of fwpcBeans
 * in which at most one can be checked. The gdsl flag records the active mode, and both
 * setAlreadySelectItem and the submit handler branch on it. The result is the chosen units
 * multiplied by fwxDTO.getFwsl(), passed to the listener together with a batch code. While the
 * window exists it dims the host activity, and dismissing restores it.
 */
package com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;

import java.util.List;

/**
 *个性化套餐选择 弹窗
 */
public class PersonalizedPackageSelectWindow extends PopupWindow implements TabLayout.OnTabSelectedListener {

    private Activity mContext;
    private View mMainView;
    private RecyclerView mRecyclerView;
    private List<FwpcBean> fwpcBeans;
    private TextView serviceContent;
    /**
     * Stepper count used in free mode; the minus button keeps it from going below 0.
     */
    private int selectNum = 0;
    private GetFwbxxBean.FwxDTO fwxDTO;
    /**
     * True while the second (fixed quantity) tab is active; switched by onTabSelected and by the
     * initial setup in initView.
     */
    private boolean gdsl = false;
    /**
     * Last computed fixed-mode total. It keeps its previous value when no batch is checked at
     * submit time.
     */
    private int pcsl;
    private LinearLayout llSub;
    private TextView tvNum;
    /**
     * Batch code returned on submit. It starts from fwxDTO and is replaced by the checked batch's
     * code only in fixed mode.
     */
    private String fwpcdm = "";

    /**
     * 提交时返回服务批次代码、次数，并标识是否已选择
    */
    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    private OnSubmitListener onSubmitListener;
    public interface OnSubmitListener{
        /**
         * 提交时返回服务批次代码、次数，并标识是否已选择
         */
        void onSubmitClick(String fwpcdm,int selectNum,boolean isSelect);
    }

    public PersonalizedPackageSelectWindow(Activity context, List<FwpcBean> fwpcBeans, int selectPosition, GetFwbxxBean.FwxDTO fwxDTO) {
        super(context);
        mContext = context;
        this.fwpcBeans = fwpcBeans;
        this.fwxDTO = fwxDTO;
        // Read before initView, which resets both this count and fwxDTO's to 0 when a fixed batch
        // is already recorded.
        selectNum = fwxDTO.getSelectItemNum();
        fwpcdm = fwxDTO.getFwpcdm();
        initView();
        initAdapter();
        // Runs last because it depends on gdsl as set by initView and on the check flags in
        // fwpcBeans.
        setAlreadySelectItem();
    }

    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMainView = mLayoutInflater.inflate(R.layout.popupwindow_personalized, null);
        TextView tvName = mMainView.findViewById(R.id.service_name);
        serviceContent = mMainView.findViewById(R.id.service_content);
        TextView tvPrice=mMainView.findViewById(R.id.tv_price);
        TextView btnSubmit = mMainView.findViewById(R.id.btn_submit);
        llSub = mMainView.findViewById(R.id.ll_sub);
        ImageView ivReduce = mMainView.findViewById(R.id.iv_reduce);
        ImageView ivIncrease = mMainView.findViewById(R.id.iv_increase);
        tvNum = mMainView.findViewById(R.id.tv_num);
        mRecyclerView = mMainView.findViewById(R.id.recyclerview);
        TabLayout tabLayout = mMainView.findViewById(R.id.tablayout);
        llSub.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        tabLayout.addTab(tabLayout.newTab().setText("自由订购"));
        tabLayout.addTab(tabLayout.newTab().setText("固定数量"));
        // Free mode is shown by default; the branch below switches to fixed mode when fwxDTO
        // records a batch.
        llSub.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        // A gdslPosition of -1 means no fixed batch is recorded, so the saved stepper count is
        // shown. Otherwise the window opens on the second tab and the stepper count is zeroed both
        // here and in fwxDTO.
        if (fwxDTO.getGdslPosition() == -1) {
            tvNum.setText(selectNum + "");
            gdsl=false;
        }else {
            tvNum.setText("0");
            fwxDTO.setSelectItemNum(0);
            selectNum=0;
            gdsl=true;
            // The tab listener is added only afterwards, so selecting this tab does not reach
            // onTabSelected, and the visibility is set by hand on the next lines.
            tabLayout.getTabAt(1).select();
            llSub.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        tabLayout.addOnTabSelectedListener(this);

        tvName.setText(fwxDTO.getMc());
        tvPrice.setText("¥"+fwxDTO.getJg());
        // Clamped at zero: 0 - 1 = -1 becomes 0. Any stepper press sets gdslPosition to -1, so the
        // grid no longer highlights a batch when it is next bound, although its check flag stays
        // set.
        ivReduce.setOnClickListener(v -> {
            selectNum = selectNum - 1;
            if (selectNum < 0) {
                selectNum = 0;
            }
            tvNum.setText(selectNum + "");
            fwxDTO.setGdslPosition(-1);
        });
        // Both branches add one, and there is no upper limit.
        ivIncrease.setOnClickListener(v -> {
            if (fwxDTO.getFwsx() != null){
                selectNum = selectNum+1;
            }else {
                selectNum = selectNum+1;
            }
            tvNum.setText(selectNum + "");
            fwxDTO.setGdslPosition(-1);
        });

        this.setContentView(mMainView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height, by integer division: 2340 px gives 1170 px.
        this.setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 2);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));  //透明背景
        // The activity is dimmed as soon as the window is constructed, not when it is shown; the
        // dismiss listener restores full opacity.
        backgroundAlpha(0.5f);

        this.setOnDismissListener(() -> backgroundAlpha(1f));

        // In free mode the total is stepper count × fwsl (3 × 2 = 6) and isSelect is true even for
        // 0. In fixed mode the last checked batch supplies pcsl × fwsl and its code. If no batch
        // is checked, isSelect stays false, the total is the previous pcsl (0 on first use) and
        // fwpcdm is left unchanged.
        btnSubmit.setOnClickListener(v -> {
           int selectNum=0;
           boolean isSelect=false;
           if (!gdsl) {
               selectNum=this.selectNum*fwxDTO.getFwsl();
               isSelect=true;
            }
            if (gdsl){
                for (FwpcBean fwpcBean:fwpcBeans){
                    if (fwpcBean.isCheck()){
                        pcsl = fwpcBean.getPcsl()*fwxDTO.getFwsl();
                        fwpcdm = fwpcBean.getCode();
                        isSelect=true;
                    }
                }
                selectNum=pcsl;
            }
            // The listener is optional, and the window is dismissed in either case.
            if (onSubmitListener!=null)onSubmitListener.onSubmitClick(fwpcdm,selectNum,isSelect);
                dismiss();
            });
        }

    private void initAdapter(){
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        CommonAdapter<FwpcBean> adapterType=new CommonAdapter<FwpcBean>(mContext, R.layout.listitem_select_time,fwpcBeans) {
            @Override
            protected void convert(ViewHolder holder, FwpcBean fwpcBean, int i) {
             holder.setText(R.id.tv_time,fwpcBean.getName());
             // A batch is highlighted only when its position matches the position recorded in
             // fwxDTO and its check flag is set; both must agree.
             if (i == fwxDTO.getGdslPosition() && fwpcBean.isCheck()) {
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
                // Single selection: every other batch is unchecked, then the tapped one is
                // toggled, so tapping the checked batch leaves none checked.
                for (int i=0;i<fwpcBeans.size();i++){
                    if (position != i)
                    fwpcBeans.get(i).setCheck(false);
                }
                boolean check = fwpcBeans.get(position).isCheck();
                fwpcBeans.get(position).setCheck(!check);

                // The choice is mirrored into fwxDTO so that a later window built from the same
                // object opens in fixed mode on this batch.
                if (fwpcBeans.get(position).isCheck()){
                    fwxDTO.setGdslPosition(position);
                }else {
                    fwxDTO.setGdslPosition(-1);
                }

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
     * Writes the summary line using the same total calculation as submit, but without changing
     * fwpcdm. It runs only once, from the constructor, so later stepper, grid or tab changes do
     * not update the text.
     */
    private void setAlreadySelectItem(){
        int selectNum=0;
        if (!gdsl) {
            selectNum=this.selectNum*fwxDTO.getFwsl();
        }
        if (gdsl){
            for (FwpcBean fwpcBean:fwpcBeans){
                if (fwpcBean.isCheck()){
                    pcsl = fwpcBean.getPcsl()*fwxDTO.getFwsl();
                }
            }
            selectNum=pcsl;
        }

        if (gdsl) {
            serviceContent.setText("已选：固定数量("+selectNum+"次)");
        }else {
            serviceContent.setText("已选：自由订购("+selectNum+"次)");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The mode is chosen by comparing the tab text, so these literals must match the texts
        // added in initView exactly; any other text leaves gdsl and the visibility unchanged.
        String text = tab.getText().toString();

        if (text.equals("自由订购")){
            mRecyclerView.setVisibility(View.GONE);
            llSub.setVisibility(View.VISIBLE);
            gdsl=false;
        }
        if (text.equals("固定数量")){
            mRecyclerView.setVisibility(View.VISIBLE);
            llSub.setVisibility(View.GONE);
            gdsl=true;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * Sets the host activity window's alpha and adds FLAG_DIM_BEHIND for any value other than
     * exactly 1, or clears it for 1. That is why the dismiss listener passes 1f.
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
