/*
 * Home screen for two-cancer screening: the user picks whose screening it is, sees that person's
 * organizations, and can open records or member management. Every onResume reloads the persons
 * from TwoCancerService into the persons list. The reload then selects the previously shown person
 * again by id, or else the first person. showPerson stores that choice and swaps in a new
 * organizations fragment. choosePerson offers the same list in a dialog, or sends the user to
 * member management when the list is empty.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.member.TwoCancerMemberManageActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerRecordListActivity;
import com.ralbedor.healthserviceresident.fragment.twocancer.TwoCancerOrgsFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 两癌筛查首页：选择筛查的人，按地区列出机构；进入检查记录、用户管理
 */
public class TwoCancerMainActivity extends BaseCompatActivity {
    /**
     * Refilled in place on each load, so the dialog indexes used in choosePerson map straight onto
     * it.
     */
    private final ArrayList<TwoCancerPerson> persons = new ArrayList<>();
    /**
     * The current selection, or null when there is no person. It is kept across reloads so it can
     * be matched again by id.
     */
    private TwoCancerPerson person;
    private TextView tvPerson;

    public static void start(Context context) {
        Intent intent = new Intent(context, TwoCancerMainActivity.class);
        // 回到已有的首页，关掉其上的预约页面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_main);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("两癌筛查");
        tvPerson = findViewById(R.id.tv_person);
        tvPerson.setOnClickListener(v -> choosePerson());
        findViewById(R.id.tv_record).setOnClickListener(v ->
                startActivity(new Intent(this, TwoCancerRecordListActivity.class)));
        findViewById(R.id.tv_member).setOnClickListener(v ->
                startActivity(new Intent(this, TwoCancerMemberManageActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从用户管理回来时人员可能已变
        getTwoCancerPersons();
    }

    private void getTwoCancerPersons() {
        TwoCancerService.getTwoCancerPersons().execute(new JsonCallBack<ResponseEntity<ArrayList<TwoCancerPerson>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<TwoCancerPerson>> response, RequestCall requestCall) {
                // A failed response only shows its message; the old list and the old selection
                // stay as they were.
                if (!response.isOK()) {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }
                // Cleared first so that repeated resumes do not append duplicates.
                persons.clear();
                if (response.getRstData() != null) {
                    persons.addAll(response.getRstData());
                }
                // The old person object comes from the previous load, so the match is by id and
                // the fresh object is used. The loop never stops early, so with duplicate ids the
                // last match wins. Example: a previous id 7 and a new list [3, 7] picks the new 7;
                // a new list [3, 5] falls back to 3; an empty list gives null.
                TwoCancerPerson chosen = null;
                for (TwoCancerPerson p : persons) {
                    if (person != null && p.getId().equals(person.getId())) {
                        chosen = p;
                    }
                }
                showPerson(chosen != null ? chosen : persons.isEmpty() ? null : persons.get(0));
            }
        });
    }

    private void choosePerson() {
        // With nothing to choose from, the user is sent to add a person instead of seeing an empty
        // dialog.
        if (persons.isEmpty()) {
            startActivity(new Intent(this, TwoCancerMemberManageActivity.class));
            return;
        }
        String[] names = new String[persons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = persons.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("选择筛查人").setItems(names, (dialog, which) -> showPerson(persons.get(which))).show();
    }

    /** 为所选的人列出机构 */
    private void showPerson(TwoCancerPerson chosen) {
        person = chosen;
        tvPerson.setText(chosen == null ? "请先添加筛查人" : "筛查人：" + chosen.getName());
        // The network callback can arrive after the activity has saved its state, when a plain
        // commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_orgs, TwoCancerOrgsFragment.newInstance(true, chosen, ""))
                .commitAllowingStateLoss();
    }
}
