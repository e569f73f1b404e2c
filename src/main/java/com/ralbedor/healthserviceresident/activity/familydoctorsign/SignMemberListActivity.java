/*
 * Lists a family group's members and picks one as the signing subject. getMembers fills the list,
 * and a tap goes to chooseMember, which either hands the member back to the web page through
 * FamilyMemberManager when WebviewForAppointActivity.isNeedChooseContact is set, or marks the
 * member and calls getGrdaQyxx. That looks up the member's record: with none,
 * AddAndEditSignMemberActivity is started for a result and RESULT_OK reruns the lookup; with one,
 * the record is stored in static holders and FamilySignOrgsFragment fills fl_orgs. The static flag
 * is shared state and is cleared both on use and in onDestroy.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.fragment.familydoctorsign.FamilySignOrgsFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.utils.FamilyMemberManager;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ZjhmAndZjlxdmParams;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 家庭组的签约成员：选一位成员。网页要联系人时把成员交回网页；否则查其个人档案，
 * 没有档案先登记（添加/编辑成员），有档案后在下方按地区列出签约机构。
 */
public class SignMemberListActivity extends BaseCompatActivity {
    /**
     * Request code for registration; only a result with this code reruns the lookup.
     */
    private static final int REGISTE = 1;
    /**
     * The adapter's backing list; getMembers changes it in place, so this instance must never be
     * replaced.
     */
    private final ArrayList<GetFamiliesDetailBean> members = new ArrayList<>();
    private CommonAdapter<GetFamiliesDetailBean> adapter;
    /**
     * The chosen member, null until a tap; convert compares rows against it by reference to add
     * the label.
     */
    private GetFamiliesDetailBean member;

    /**
     * familyId is passed to getMembers and familyName becomes the toolbar title.
     */
    public static void start(Context context, String familyId, String familyName) {
        Intent intent = new Intent(context, SignMemberListActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("familyName", familyName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_member_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("familyName"));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<GetFamiliesDetailBean>(this, R.layout.listitem_group, members) {
            @Override
            protected void convert(ViewHolder holder, GetFamiliesDetailBean bean, int position) {
                holder.setImageResource(R.id.iv_head, R.drawable.group);
                // Reference comparison: only the very object that was tapped gets the label, and
                // after the list is reloaded no new object matches.
                holder.setText(R.id.tv_name, bean == member ? bean.getName() + "（签约对象）" : bean.getName());
                holder.setText(R.id.tv_info, IdcardUtils.makeIDCard(bean.getCardNo()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes members directly because the adapter renders that same list.
                chooseMember(members.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        getMembers(this, getIntent().getStringExtra("familyId"), members, adapter);
    }

    /**
     * 列出家庭组成员，填入 members 并刷新 adapter（家庭组成员管理页也用）
     */
    public static void getMembers(Activity activity, String familyId, ArrayList<GetFamiliesDetailBean> members, RecyclerView.Adapter adapter) {
        DialogMaker.showProgressDialog(activity, "加载中", false);
        FamilyDoctorService.processGetFamily(familyId).execute(new JsonCallBack<ResponseEntity<ArrayList<GetFamiliesDetailBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetFamiliesDetailBean>> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (!response.isOK()) {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }
                // Clear then add: a null rstData leaves the list empty instead of keeping stale
                // members.
                members.clear();
                if (response.getRstData() != null) {
                    members.addAll(response.getRstData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 网页选联系人时没选就离开：不再把之后签约选的成员交给网页
        WebviewForAppointActivity.isNeedChooseContact = false;
    }

    private void chooseMember(GetFamiliesDetailBean bean) {
        // When set, the tap does not mark the member or look up a record.
        if (WebviewForAppointActivity.isNeedChooseContact) {
            // 网页选联系人：交回网页
            WebviewForAppointActivity.isNeedChooseContact = false;
            FamilyMemberManager.getInstance().notifyContacts(FamilyMemberManager.CODE_GET_CONTACT_SUCCESS, bean);
            finish();
            return;
        }
        // Must be set before getGrdaQyxx, which reads this member's card type and number.
        member = bean;
        adapter.notifyDataSetChanged();
        getGrdaQyxx();
    }

    /**
     * 查签约对象的个人档案
     */
    private void getGrdaQyxx() {
        showProgressDialog("加载中", null, null);
        ZjhmAndZjlxdmParams params = new ZjhmAndZjlxdmParams();
        params.setZjlxdm(member.getCardType());
        params.setZjhm(member.getCardNo());
        FamilyDoctorService.getGrdaQyxx(params).execute(new JsonCallBack<ResponseEntity<UserRegisteBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<UserRegisteBean> response, RequestCall requestCall) {
                dismissProgressDialog();
                // A not-OK response only shows its message and leaves the screen as it is.
                if (!response.isOK()) {
                    ToastUtil.showLongToast(response.getErrorMsg());
                } else if (response.getRstData() == null || response.getRstData().getDaGrJbxx() == null) {
                    // 还没有档案：先登记签约地址
                    AddAndEditSignMemberActivity.startForResult(SignMemberListActivity.this, REGISTE, member);
                } else {
                    // The record and the member's card type and number are saved in static holders
                    // before the organization list is shown.
                    FamilyDoctorSignUtils.setUserRegisteBean(response.getRstData());
                    FamilyDoctorService.setFamilyMemberZjlxAndZjhm(member.getCardType(), member.getCardNo());
                    // commitAllowingStateLoss because this callback can arrive after the activity
                    // has saved its state, when a plain commit throws. Choosing another member
                    // replaces the earlier organization list.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_orgs, FamilySignOrgsFragment.newInstance(true, response.getRstData()))
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After registration succeeds the same member is looked up again; a cancelled registration
        // leaves the screen unchanged.
        if (requestCode == REGISTE && resultCode == RESULT_OK) {
            getGrdaQyxx();
        }
    }
}
