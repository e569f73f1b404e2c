/*
 * Shows a list of appointment records, each with the person's name, age, phone, organisation,
 * appointment date and time, item and status. A mode number fixed at construction decides which
 * action buttons a row shows and what they say. Rows reuse recycled views through a ViewHolder
 * kept in the view's tag. Button taps are sent to an optional IAdapterInterface along with the
 * row's bean and the tapped button's current text.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TwoCancerRecordAdapter extends BaseAdapter {

    // 预约列表
    private List<OrderInfoBean> arrayList =new ArrayList<>();
    // 列表模式：0 可预约，1 已预约，2 查看详情
    private int checkType;

    private Context mContext;

    private IAdapterInterface iAdapterInterface;

    /**
     * 类的构造函数
     *
     * @param context 上下文
     * @param list    预约列表
     * @param i       列表模式
     */
    public TwoCancerRecordAdapter(Context context, List<OrderInfoBean> list, int i) {
        mContext = context;
        // Keeps the caller's list object itself, so changes to it show after the list is
        // refreshed.
        arrayList = list;
        checkType = i;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Only a freshly inflated row has its views looked up; reused rows get the holder back
        // from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.listitem_tc_check, null);
            holder = new ViewHolder();
            holder.tv_operation1 = view.findViewById(R.id.tv_operation1);
            holder.tv_operation2 = view.findViewById(R.id.tv_operation2);
            holder.tv_tc_date = view.findViewById(R.id.tv_tc_date);

            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_age = view.findViewById(R.id.tv_age);
            holder.tv_phone = view.findViewById(R.id.tv_phone);
            holder.tv_orderOrgn = view.findViewById(R.id.tv_orderOrgn);
            holder.tv_orderTime = view.findViewById(R.id.tv_orderTime);
            holder.tv_orderProject = view.findViewById(R.id.tv_orderProject);

            holder.iv_head = view.findViewById(R.id.iv_head);
            holder.tv_orderState = view.findViewById(R.id.tv_orderState);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final OrderInfoBean orderInfoBean = arrayList.get(i);
        // The appointment line joins the formatted date, the weekday DateUtil.getWeek gives for
        // that date string, and the bean's time text, separated by spaces.
        String appointmentDate = DateUtil.longToString(orderInfoBean.getDate(), "yyyy-MM-dd");
        String week = DateUtil.getWeek(appointmentDate, "yyyy-MM-dd");
        String appointmentTime = appointmentDate + " " + week + " " + orderInfoBean.getTime();

        // The creation time is shown with seconds, unlike the appointment date, which shows only
        // the day.
        holder.tv_tc_date.setText(DateUtil.longToString(orderInfoBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.tv_name.setText(orderInfoBean.getVacUserName());
        holder.tv_age.setText(orderInfoBean.getVacUserAge() + "岁");
        // The phone number is passed through IdcardUtils.makeMobilePasswordFor4 before display.
        holder.tv_phone.setText(IdcardUtils.makeMobilePasswordFor4(orderInfoBean.getVacUserTel()));
        holder.tv_orderOrgn.setText(orderInfoBean.getOrganName());
        holder.tv_orderTime.setText(appointmentTime);
        holder.tv_orderProject.setText(orderInfoBean.getVacName());
        holder.iv_head.setImageResource(R.drawable.nv_head);
        // Each check only overwrites the text when its code matches, so code 1 shows 预约, 5 shows
        // 完成, 6 shows 取消, and any other code, such as 3, leaves it empty.
        String status = "";
        status = orderInfoBean.getStatus() == 1 ? "预约" : status;
        status = orderInfoBean.getStatus() == 5 ? "完成" : status;
        status = orderInfoBean.getStatus() == 6 ? "取消" : status;
        holder.tv_orderState.setText(status);

        // Mode 0 shows one button labelled 预约 and hides the first button.
        if (checkType == 0) {
            holder.tv_operation1.setVisibility(View.GONE);
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation2.setText("预约");
            // Listeners are reattached on each bind so a recycled row reports the bean it now
            // shows; the label passed along is the button's current text, letting one callback
            // tell actions apart.
            holder.tv_operation2.setOnClickListener(v -> {
                if (iAdapterInterface != null)
                    iAdapterInterface.tvOperation2Click(orderInfoBean, holder.tv_operation2.getText().toString());
            });
        } else if (checkType == 1) {
            // Mode 1 is the only mode that shows both buttons: details on the first and cancel on
            // the second.
            holder.tv_operation1.setVisibility(View.VISIBLE);
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation1.setText("查看详情");
            holder.tv_operation2.setText("取消预约");
            holder.tv_operation1.setOnClickListener(v -> {
                if (iAdapterInterface != null)
                    iAdapterInterface.tvOperation1Click(orderInfoBean, holder.tv_operation1.getText().toString());
            });
            holder.tv_operation2.setOnClickListener(v -> {
                if (iAdapterInterface != null)
                    iAdapterInterface.tvOperation2Click(orderInfoBean, holder.tv_operation2.getText().toString());
            });
        } else if (checkType == 2) {
            // Mode 2 hides the first button and puts the details action on the second button, so
            // details arrive through tvOperation2Click here but through tvOperation1Click in mode
            // 1.
            holder.tv_operation1.setVisibility(View.GONE);
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation2.setText("查看详情");
            holder.tv_operation2.setOnClickListener(v -> {
                if (iAdapterInterface != null)
                    iAdapterInterface.tvOperation2Click(orderInfoBean, holder.tv_operation2.getText().toString());
            });
        }

        return view;
    }

    public static class ViewHolder {
        TextView tv_operation1;
        TextView tv_operation2;
        TextView tv_tc_date;
        TextView tv_name;
        TextView tv_age;
        TextView tv_phone;
        TextView tv_orderOrgn;
        TextView tv_orderTime;
        TextView tv_orderProject;
        ImageView iv_head;
        TextView tv_orderState;

    }

    /**
     * Can be set at any time; taps made before it is set are ignored.
     */
    public void setiAdapterInterface(IAdapterInterface iAdapterInterface) {
        this.iAdapterInterface = iAdapterInterface;
    }

    public interface IAdapterInterface {
        void tvOperation1Click(OrderInfoBean orderInfoBean, String type);

        void tvOperation2Click(OrderInfoBean orderInfoBean, String type);

    }
}
