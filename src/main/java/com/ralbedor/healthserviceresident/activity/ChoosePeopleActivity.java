/*
 * Builds a checklist of family members in two network steps. First it loads the list of family
 * groups, then it sends one detail request per group. Each reply adds its members to a shared list
 * and refreshes the adapter. Members whose IDs arrived in the members extra start checked. Tapping
 * a row toggles its check, and confirm returns the checked members, with at least one required.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.MySortAdapter;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.FamilyGroupData;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;
import com.ralbedor.healthserviceresident.vo.signservice.LoadFamilyGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择签约的家庭成员：家庭组中的成员，勾选后交回签约服务（extra_key_add_people）
 */
public class ChoosePeopleActivity extends BaseCompatActivity {

    /**
     * The members extra carries the current sign list; only the members' IDs are used, to
     * pre-check rows.
     */
    public static void startForResult(Activity activity, String userId, String signForm, int requestCode, ArrayList<LoadFamilyGroup.MembersBean> members) {
        Intent intent = new Intent(activity, ChoosePeopleActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("signForm", signForm);
        intent.putExtra("members", members);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_people);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择签约成员");
        // 已在签约名单中的成员预先勾上
        List<String> chosen = new ArrayList<>();
        // Only the IDs are kept, so later matching compares a member ID with a detail's card
        // number.
        for (LoadFamilyGroup.MembersBean member : (ArrayList<LoadFamilyGroup.MembersBean>) getIntent().getSerializableExtra("members")) {
            chosen.add(member.getID());
        }
        // The people list is shared by the adapter, the click handler and every loadMembers
        // callback, so rows appear as replies arrive.
        List<LoadFamilyGroup.MembersBean> people = new ArrayList<>();
        MySortAdapter adapter = new MySortAdapter(this, people);
        ListView list = findViewById(R.id.lv_people);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Toggling the bean itself keeps the state across refreshes, and the confirm step
            // reads that same flag.
            people.get(position).setChecked(!people.get(position).isChecked());
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            ArrayList<LoadFamilyGroup.MembersBean> selected = new ArrayList<>();
            for (LoadFamilyGroup.MembersBean member : people) {
                if (member.isChecked()) {
                    selected.add(member);
                }
            }
            // An empty choice keeps the page open.
            if (selected.isEmpty()) {
                ToastUtil.showShortToast("请至少选择一个家庭成员");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("extra_key_add_people", selected));
            finish();
        });
        // 家庭组的成员（在几个组中的只列一次）
        showProgressDialog("加载中", null, null);
        FamilyDoctorService.processLoadFamilies().execute(new JsonCallBack<ResponseEntity<ArrayList<FamilyGroupData>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<FamilyGroupData>> response, RequestCall requestCall) {
                dismissProgressDialog();
                // A failed or empty reply stops here, so no member requests are made.
                if (!response.isOK() || response.getRstData() == null) {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }
                for (FamilyGroupData family : response.getRstData()) {
                    // Sends one request per group; rows are appended in the order the replies are
                    // handled.
                    loadMembers(family.getF_ID(), chosen, people, adapter);
                }
            }
        });
    }

    private void loadMembers(String familyId, List<String> chosen, List<LoadFamilyGroup.MembersBean> people, MySortAdapter adapter) {
        // No dialog is shown here; the outer dialog was already dismissed when the group list
        // arrived.
        FamilyDoctorService.processGetFamily(familyId).execute(new JsonCallBack<ResponseEntity<ArrayList<GetFamiliesDetailBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // Each failed group shows its own toast and adds no rows.
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetFamiliesDetailBean>> response, RequestCall requestCall) {
                if (!response.isOK() || response.getRstData() == null) {
                    return;
                }
                // The labelled loop lets a duplicate card number skip straight to the next detail.
                // A person in several groups is therefore listed once, under the first group whose
                // reply was handled.
                next:
                for (GetFamiliesDetailBean detail : response.getRstData()) {
                    for (LoadFamilyGroup.MembersBean listed : people) {
                        if (listed.getID().equals(detail.getCardNo())) {
                            continue next;
                        }
                    }
                    // The member ID is the card number, which is the value both the chosen list
                    // and the duplicate check compare against.
                    LoadFamilyGroup.MembersBean member = new LoadFamilyGroup.MembersBean(familyId, detail.getCardNo(), detail.getName());
                    member.setChecked(chosen.contains(detail.getCardNo()));
                    people.add(member);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
