/*
 * Shows one booked order passed in through the intent: the person's name, age and masked phone,
 * the project's name, price and age range, and the organization's name, address and booked date
 * and time. Each section is filled only when its part of the order is present. Tapping the QR code
 * label opens a code window built from the person's fields. The notice label opens a dialog with
 * the organization's remark, and the detail label opens TwoCancerProjectInfoActivity with the
 * organization and the project.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerProjectInfoActivity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VaccineBean;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.TwoCancerQRCodeWindow;

public class TwoCancerRecordDetailActivity  extends BaseCompatActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;

    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_price)
    TextView tvInfoPrice;
    @BindView(R.id.tv_info_age)
    TextView tvInfoAge;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_orgName)
    TextView tvOrgName;
    @BindView(R.id.tv_orgAddress)
    TextView tvOrgAddress;
    @BindView(R.id.tv_orgNotice)
    TextView tvOrgNotice;
    @BindView(R.id.tv_orgOrderTime)
    TextView tvOrgOrderTime;

    private OrderInfoBean orderInfoBean;

    /**
     * Intent extra key under which start stores the order and onCreate reads it back.
     */
    public static final String ORDERINFOBEAN = "OrderInfoBean";

    /**
     * The order travels as a Serializable extra; CLEAR_TOP means that if this activity is already
     * in the task, the activities above it are closed.
     */
    public static void start(Context context, OrderInfoBean orderInfoBean) {
        Intent starter = new Intent(context, TwoCancerRecordDetailActivity.class);
        starter.putExtra(ORDERINFOBEAN, orderInfoBean);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_record_detail);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        // The extra must be present: the lines below dereference orderInfoBean without a null
        // check, so callers should come through start.
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra(ORDERINFOBEAN);

        //个人相关信息初始化
        toolbarTitle.setText("预约详情");
        ivHead.setImageResource(R.drawable.nv_head);
        tvName.setText(orderInfoBean.getVacUserName());
        tvAge.setText((orderInfoBean.getVacUserAge())+"岁");
        tvPhone.setText( IdcardUtils.makeMobilePasswordFor4(orderInfoBean.getVacUserTel()));
        tvQrcode.setOnClickListener(v -> {
            TwoCancerPerson person = new TwoCancerPerson();
            person.setName(orderInfoBean.getVacUserName());
            // A missing age is parsed from "0", so the person gets age 0 instead of
            // Integer.parseInt throwing on a null string.
            person.setAge(Integer.parseInt(orderInfoBean.getVacUserAge()==null? "0":orderInfoBean.getVacUserAge() ));
            person.setMobile(orderInfoBean.getVacUserTel());
            TwoCancerQRCodeWindow codeWindow = new TwoCancerQRCodeWindow(TwoCancerRecordDetailActivity.this, "", person);
            codeWindow.GenerateQRcode("11111111");
            codeWindow.showAtLocation(tvName, Gravity.CENTER, 0, 0);
        });

        //项目信息初始化
        VaccineBean vaccineEntity = orderInfoBean.getVacVaccineEntity();
        // Without a project, the three project views keep whatever the layout sets.
        if(vaccineEntity!=null){
            tvInfoTitle.setText(vaccineEntity.getName());
            tvInfoPrice.setText("¥"+vaccineEntity.getPrice());
            // Renders the age range as start~end plus the years suffix, for example 35 and 64 give
            // 35~64 followed by the suffix.
            tvInfoAge.setText(vaccineEntity.getAgeIntervalStart()+"~"+vaccineEntity.getAgeIntervalEnd()+"岁");
        }

        //机构信息初始化
        OrgBean orgnEntity = orderInfoBean.getOrgnEntity();
        // Without an organization, neither its texts nor the booked time are filled, and the
        // notice label gets no click listener.
        if(orgnEntity!=null){
            tvOrgName.setText(orgnEntity.getName());
            tvOrgAddress.setText(orgnEntity.getAddr());
            // The booked date arrives as a long and is formatted as yyyy-MM-dd. That same string
            // is fed back to DateUtil.getWeek with the same pattern, and the weekday and the time
            // slot are appended after single spaces.
            String day = DateUtil.longToString(orderInfoBean.getDate(),"yyyy-MM-dd");
            day = day + " " + DateUtil.getWeek(day,"yyyy-MM-dd")+" "+orderInfoBean.getTime();
            tvOrgOrderTime.setText(day);

            tvOrgNotice.setOnClickListener(v -> {
                NoticeDialog dialog = new NoticeDialog(TwoCancerRecordDetailActivity.this);
                // The dialog is used read-only: its input area is hidden and the submit button
                // only closes it.
                dialog.setLinearLayoutInputVisible(false);
                dialog.setTitle("机构公告");
                dialog.setNoticeContent(orgnEntity.getRemark());
                dialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
            });
        }

        //跳转至项目详情
        tvDetail.setOnClickListener(v -> {
            // Either entity may be null here, because this listener is set whether or not the
            // order carries them.
            TwoCancerProjectInfoActivity.start(TwoCancerRecordDetailActivity.this,orgnEntity,vaccineEntity,null,false);

        });

    }



}
