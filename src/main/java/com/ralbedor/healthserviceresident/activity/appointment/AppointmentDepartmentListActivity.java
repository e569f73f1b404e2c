/*
 * Shows a hospital's departments as a two-pane picker and returns the chosen one to the caller.
 * onCreate reads the hospital from the intent, sets up the left department list and the right
 * sub-department list, then posts a request for the departments. The response fills list_depart
 * and refreshes the left pane. Binding the highlighted left row refills list_subDepart with that
 * row's bookable children. Tapping a department with no children, or any sub-department, ends the
 * screen through setResult carrying that department.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDepartment;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 选择科室列表
 */
public class AppointmentDepartmentListActivity extends BaseCompatActivity implements
        MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Extra key under which the chosen ScheduleLHJKDepartment is put in the result intent; callers
     * read the selection back with it.
     */
    public static final String EXTRA_KEY_SELECT_DEPT = "extra_key_select_depts";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvRight;//右上角文字
    @BindView(R.id.recyclerview_depart)
    RecyclerView mRecyclerViewDepart;
    @BindView(R.id.recyclerview_sub_depart)
    RecyclerView mRecyclerViewSubDepart;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;

    /**
     * Adapter for the left pane, backed by list_depart; its convert also drives what the right
     * pane shows.
     */
    private CommonAdapter adapterDepart;
    /**
     * Adapter for the right pane, backed by list_subDepart, which is refilled in place so this
     * adapter always sees the same list object.
     */
    private CommonAdapter adapterSubDepart;
    private ArrayList<ScheduleLHJKDepartment> list_depart = new ArrayList<>();
    private ArrayList<ScheduleLHJKDepartment> list_subDepart = new ArrayList<>();
    private HospitalLHJKBean hospitalBean;
    /**
     * Index of the highlighted department; it starts at 0 so the first department is selected and
     * its children are shown as soon as the list loads.
     */
    private int curPos = 0;

    /**
     * Opens the picker for the given hospital with a plain start; the hospital travels under the
     * "data" extra that parseIntent reads back, and SINGLE_TOP reuses an instance already at the
     * top instead of stacking another.
     */
    public static void startActivity(Context context, HospitalLHJKBean bean) {
        Intent intent = new Intent(context, AppointmentDepartmentListActivity.class);
        intent.putExtra("data", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity but through startActivityForResult, so the department returned by
     * setResult reaches the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, HospitalLHJKBean bean, int requestCode) {
        Intent intent = new Intent(activity, AppointmentDepartmentListActivity.class);
        intent.putExtra("data", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_department_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // Order matters: parseIntent must set hospitalBean before processListDepts builds the
        // request from it, and both adapters must exist before the response calls
        // notifyDataSetChanged.
        parseIntent();
        initAdapter();
        initSubAdapter();
        processListDepts();
    }

    private void parseIntent() {
        // The top-right text view is relabelled "规则" (rules); its tap is handled in onClick.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("规则");
        Intent intent = getIntent();
        if (intent != null) {
            hospitalBean = (HospitalLHJKBean) intent.getSerializableExtra("data");
            // Without a hospital the toolbar title is left unchanged.
            if (hospitalBean == null)
                return;
            toolbarTitle.setText(hospitalBean.getOrgName());
        }
    }

    private void initAdapter() {
        mRecyclerViewDepart.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDepart.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1.5f),
                getResources().getColor(R.color.color_gray_e5e5e5)));
        adapterDepart = new CommonAdapter<ScheduleLHJKDepartment>(this, R.layout.listitem_medical_department, list_depart) {
            @Override
            protected void convert(ViewHolder holder, ScheduleLHJKDepartment s, int position) {
                holder.setText(R.id.tv_department, s.getDeptName());
                // The selected row is highlighted with a marker icon, and the right pane is
                // rebuilt from its children as a side effect of binding, so a new selection
                // appears once adapterDepart rebinds. Example: children A with "0" and B with "1"
                // leave only A in the right pane.
                if (curPos == position) {
                    holder.setBackgroundColor(R.id.rlty_department, getResources().getColor(R.color.white));
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_department,
                            R.drawable.dept_item_select_icon, 0, 0, 0);
                    // Cleared first so the previous department's children don't remain; a
                    // department with null children leaves the right pane empty.
                    list_subDepart.clear();
                    if (list_depart.get(position).getChildren() != null) {
                        for (ScheduleLHJKDepartment bean : list_depart.get(position).getChildren()) {
                            // 0：可预约
                            if ("0".equals(bean.getIsReservation())) {
                                list_subDepart.add(bean);
                            }
                        }
                    }
                    adapterSubDepart.notifyDataSetChanged();
                } else {
                    // Unselected rows get the grey background and no icon, which also resets
                    // recycled views last bound as the selected row.
                    holder.setBackgroundColor(R.id.rlty_department, getResources().getColor(R.color.color_gray_efefef));
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_department, 0, 0, 0, 0);
                }
            }
        };
        adapterDepart.setOnItemClickListener(this);
        mRecyclerViewDepart.setAdapter(adapterDepart);
    }

    private void initSubAdapter() {
        mRecyclerViewSubDepart.setLayoutManager(new LinearLayoutManager(this));
        adapterSubDepart = new CommonAdapter<ScheduleLHJKDepartment>(this, R.layout.listitem_sub_department, list_subDepart) {
            @Override
            protected void convert(ViewHolder holder, ScheduleLHJKDepartment s, int position) {
                holder.setText(R.id.tv_department, s.getDeptName());
            }
        };
        // Both adapters share this activity as listener, and onItemClick tells them apart by view
        // id.
        adapterSubDepart.setOnItemClickListener(this);
        mRecyclerViewSubDepart.setAdapter(adapterSubDepart);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A click on a view with id rlty_department is taken as a left-pane click. Any other id is
        // taken as a right-pane click, and position then indexes list_subDepart.
        if (view.getId() == R.id.rlty_department) {
            curPos = position;
            // Rebinding every row moves the highlight and, through convert, repopulates the right
            // pane for the new selection.
            adapterDepart.notifyDataSetChanged();
            // A department whose children are null or empty is itself the choice and is returned
            // at once; otherwise the user picks from the right pane.
            if (list_depart.get(position).getChildren() == null || list_depart.get(position).getChildren().size() == 0) {
                // 该科室下没有子科室
                setResult(list_depart.get(position));
            }
        } else {
            setResult(list_subDepart.get(position));
        }
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save://规则
                // Showing the rules is handed to AppointDataManager, which notifies whatever is
                // registered with it; this screen draws nothing itself.
                AppointDataManager.getInstance().notifyShowAppointRule();
                break;
            default:
                break;
        }
    }

    /**
     * 获取医院科室列表.
     */
    private void processListDepts() {
        // The dialog is dismissed in both onError and onResponse, so either outcome closes it.
        showProgressDialog("加载中", null, null);
        String url = Contants.APIURL.POST_LHJK_LISTDEPTS.getUrl();
        RequestEntity entity = new RequestEntity();
        HospitalParam params = new HospitalParam();
        // The request is keyed by the hospital's unified org code and branch code, both taken from
        // the bean passed in the intent.
        params.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
        params.setBranchCode(hospitalBean.getBranchCode());
        entity.setReqData(params);
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils
                .postString().url(url).headers(entity.getHeader());
        builder.content(entity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<ScheduleLHJKDepartment>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                // On a transport failure the lists and the view visibility stay as they were, and
                // only a toast is shown.
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<ScheduleLHJKDepartment>> entity, RequestCall requestCall) {
                dismissProgressDialog();
                // Cleared before adding, so a repeated load replaces the list rather than
                // appending to it; a failed or null result leaves it empty.
                list_depart.clear();
                if (entity.isOK()) {
                    if (entity.getRstData() != null) {
                        list_depart.addAll(entity.getRstData());
                    }
                } else {
                    // A server-side failure shows the server's message and then falls through to
                    // the empty-state branch below.
                    ToastUtil.showLongToast(entity.getErrorMsg());
                }
                // An empty list hides the two panes and shows the empty message. Otherwise the
                // panes are shown and the left list is rebound, which also fills the right pane
                // for curPos.
                if (list_depart == null || list_depart.size() == 0) {
                    llLinear.setVisibility(View.GONE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.empty_appointment_department);
                } else {
                    llLinear.setVisibility(View.VISIBLE);
                    emptyViewLinear.setVisibility(View.GONE);
                    adapterDepart.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Private overload taking the chosen department: it puts the department under
     * EXTRA_KEY_SELECT_DEPT, reports RESULT_OK and closes the screen, so every selection ends the
     * picker.
     */
    private void setResult(ScheduleLHJKDepartment department) {
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_SELECT_DEPT, department);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
