/*
 * Fetches the list of people from TwoCancerService and shows each one's name, age and masked
 * mobile in a RecyclerView, with an edit action on every row. Both add buttons and each row's edit
 * action open TwoCancerAddAndEditMemberActivity for a result under one request code, and any
 * RESULT_OK return triggers a full refetch. personArrayList is the state shared by the adapter and
 * the fetch callback. The callback empties and refills that list and then notifies the adapter, so
 * the adapter has to exist before the first fetch.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerAddAndEditMemberActivity;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;

import okhttp3.Call;

public class TwoCancerMemberManageActivity extends BaseCompatActivity{
    /**
     * All three launches (add, add current, edit) share this code, so onActivityResult cannot tell
     * them apart and simply reloads the whole list for any of them.
     */
    private static final int TWOCANCER_REQUEST_CODE = 1;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_addMember)
    LinearLayout llAddMember;
    @BindView(R.id.ll_addCurrentMember)
    LinearLayout llAddCurrentMember;

    private CommonAdapter personAdapter;
    /**
     * Never reassigned: it is handed to the adapter once and afterwards only cleared and refilled
     * in place by the fetch callback.
     */
    private ArrayList<TwoCancerPerson> personArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_member);
        // Binding has to come before initMemberAdapter and the listeners below, since they read
        // the injected view fields.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("用户管理");

        // Order matters here: the fetch callback calls notifyDataSetChanged on personAdapter, so
        // the adapter must be built first.
        initMemberAdapter();
        getTwoCancerPersons();
        // Both add buttons pass no person; only the trailing flag differs, false here and true for
        // the current-member button below.
        llAddMember.setOnClickListener(v->{
            TwoCancerAddAndEditMemberActivity.startForResult(TwoCancerMemberManageActivity.this,null, TWOCANCER_REQUEST_CODE,false);
        });
        llAddCurrentMember.setOnClickListener(v->{
            TwoCancerAddAndEditMemberActivity.startForResult(TwoCancerMemberManageActivity.this,null, TWOCANCER_REQUEST_CODE,true);
        });
    }

    private void initMemberAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10 dp divider, converted to pixels for the current screen
        // density and drawn in light gray.
        recyclerView.addItemDecoration(new RecycleViewDivider(1,
                DensityUtil.dip2px(TwoCancerMemberManageActivity.this,10), getResources().getColor(R.color.color_gray_eeeeee)));

        personAdapter = new CommonAdapter<TwoCancerPerson>(TwoCancerMemberManageActivity.this, R.layout.listitem_tc_member, personArrayList) {

            @Override
            protected void convert(ViewHolder holder, TwoCancerPerson person, int position) {
                holder.setText(R.id.tv_name, person.getName());
                // Age is an int, so it is turned into text before being set.
                holder.setText(R.id.tv_age, person.getAge()+"");
                // The mobile number goes through IdcardUtils.makeMobilePasswordFor4 instead of
                // being shown as stored.
                holder.setText(R.id.tv_phone, IdcardUtils.makeMobilePasswordFor4(person.getMobile()));

                holder.setText(R.id.tv_deal, "编辑");
                // The listener is set again on every bind, so a recycled row always edits the
                // person it currently shows; editing passes that person with the flag false.
                holder.setOnClickListener(R.id.tv_deal, v -> {
                    TwoCancerAddAndEditMemberActivity.startForResult(TwoCancerMemberManageActivity.this,person, TWOCANCER_REQUEST_CODE,false);
                });
            }
        };
        recyclerView.setAdapter(personAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the current list untouched.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case TWOCANCER_REQUEST_CODE:
                    getTwoCancerPersons();
                    break;
            }
        }
    }

    private void getTwoCancerPersons(){
        // Both callbacks dismiss this dialog first, so it closes whether the request fails or
        // succeeds.
        showProgressDialog("处理中",null,null);
        TwoCancerService.getTwoCancerPersons().execute(new JsonCallBack<ResponseEntity<ArrayList<TwoCancerPerson>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                // On error the previous rows stay on screen unchanged.
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<TwoCancerPerson>> response, RequestCall requestCall) {
                dismissProgressDialog();
                // Clearing before addAll makes each fetch replace the rows rather than append to
                // them; an empty result leaves the list empty.
                personArrayList.clear();
                personArrayList.addAll(response.getRstData());
                personAdapter.notifyDataSetChanged();

            }
        });
    }
    private void deleteTwoCancerPerson(String id){
        showProgressDialog("处理中",null,null);
        TwoCancerService.deleteTwoCancerPerson(id).execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }
            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("删除成功");

                getTwoCancerPersons();
            }
        });
    }

}
