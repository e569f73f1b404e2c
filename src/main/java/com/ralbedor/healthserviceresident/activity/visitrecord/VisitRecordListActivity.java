/*
 * Lists the visit records of one organisation, chosen from a drop-down of organisations. onCreate
 * starts loading the organisation list, wires up the drop-down and creates the adapter. When the
 * organisation list arrives, the first kept entry is selected and its records are queried. Each
 * later pick in the drop-down queries again. hospitalSelect holds the current organisation code
 * and is handed to DownListWindow as the current choice. recordVOArrayList is shared with the
 * adapter and refreshed in place. The empty-state panel is shown from the start and stays until a
 * non-empty record response hides it.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.query.OutPatientRecordVO;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryInOutPatientRecordsParam;
import com.ralbedor.healthserviceresident.widget.popwindow.DownListWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VisitRecordListActivity extends BaseCompatActivity {

    private static final String TAG = "VisitRecordListActivity";

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private RecyclerView recyclerView;

    private TextView toolbarTitle;
    private LinearLayout llHospital;
    private LinearLayout llFamily;
    private TextView textViewHospital;
    private TextView textViewFamily;
    /**
     * Created in initAdapter and typed as a raw CommonAdapter. The records callback calls
     * notifyDataSetChanged on it, so it must exist before any record response arrives.
     */
    private CommonAdapter adapter;

    /**
     * Empty until the first organisation loads. Both loading the organisations and picking from
     * the drop-down update it.
     */
    private String hospitalSelect = "";
    /**
     * Holds the source entries of the drop-down. Positions reported by DownListWindow index
     * straight into this list.
     */
    private ArrayList<HospitalLHJKBean> list_hospital = new ArrayList<>();
    /**
     * This is the same instance the adapter holds, so updates clear and refill it rather than
     * replace it.
     */
    private ArrayList<OutPatientRecordVO> recordVOArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record_list);
        ButterKnife.bind(this);
        toolbarTitle = findViewById(R.id.toolbar_title);
        llHospital = findViewById(R.id.ll_hospital);
        llFamily = findViewById(R.id.ll_family_member);
        textViewHospital = findViewById(R.id.all_hospital);
        textViewFamily = findViewById(R.id.all_family_member);
        recyclerView = findViewById(R.id.recyclerview_visit_record);
        setToolBar(R.id.toolbar, true);

        toolbarTitle.setText("就诊记录");
        // The empty panel starts visible, so the screen shows the no-records message before any
        // response and stays that way if the organisation list never arrives.
        emptyViewLinear.setVisibility(View.VISIBLE);
        ivEmpty.setImageResource(R.drawable.no_appoint);
        emptyView.setText("您暂无就诊记录");
        getHospitalList();
        // Each tap builds a new DownListWindow from the current list and selection. A pick updates
        // hospitalSelect and the label, then queries the records again.
        llHospital.setOnClickListener(v -> {
            DownListWindow downListWindow = new DownListWindow(VisitRecordListActivity.this, list_hospital, hospitalSelect);
            downListWindow.setOnItemClickListener(position -> {
                // For example, picking position 1 stores that entry's organisation code, shows its
                // orgName and loads the records for that code.
                hospitalSelect = list_hospital.get(position).getUnifiedOrgCode();
                textViewHospital.setText(list_hospital.get(position).getOrgName());
                queryInOutPatientRecords(list_hospital.get(position).getUnifiedOrgCode());
            });
            // The drop-down sits 5dp below llHospital. The offset is converted to pixels for the
            // screen density.
            downListWindow.showAsDropDown(llHospital, 0, DensityUtil.dip2px(VisitRecordListActivity.this, 5));
        });
        // The family-member label shows the user name from the current session.
        textViewFamily.setText(UserSession.getInstance().getUserName());
        initAdapter();
    }

    /**
     * 获取标准机构数据
     */
    private void getHospitalList() {
        // Both callbacks dismiss this dialog.
        showProgressDialog("加载中", null, null);
        String getHospitalListUrl = Contants.APIURL.GET_LHJK_LISTHOSPITALS.getUrl();
        // The request is a GET with headers only and no body.
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils
                .get()
                .url(getHospitalListUrl)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<HospitalLHJKBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // On failure no organisation is selected and no records are queried.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<HospitalLHJKBean>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Clearing first keeps a repeated load from adding duplicate entries.
                            list_hospital.clear();
                            // Only hospitals whose isReservation is "0" are kept. A null rstData
                            // on an OK response is treated as an empty list.
                            for (int i = 0; response.getRstData() != null && i < response.getRstData().size(); i++) {
                                if ("0".equals(response.getRstData().get(i).getIsReservation())) {
                                    list_hospital.add(response.getRstData().get(i));
                                }
                            }
                            // For example, if the filter keeps two of five entries, the first one
                            // kept becomes the selection and its records load. If none are kept,
                            // nothing is queried and the empty panel stays.
                            if (list_hospital.size() > 0) {
                                hospitalSelect = list_hospital.get(0).getUnifiedOrgCode();
                                textViewHospital.setText(list_hospital.get(0).getOrgName());
                                queryInOutPatientRecords(list_hospital.get(0).getUnifiedOrgCode());
                            }
                        } else {
                            // A non-OK response shows the server's error message and leaves the
                            // list as it is.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });

    }

    /**
     * 就诊记录获取
     */
    private void queryInOutPatientRecords(String unifiedOrgCode) {
        showProgressDialog("加载中",null,null);
        QueryInOutPatientRecordsParam param=new QueryInOutPatientRecordsParam();
        // The organisation code is the only filter set on the query.
        param.setUnifiedOrgCode(unifiedOrgCode);
        RequestEntity<QueryInOutPatientRecordsParam> entity = new RequestEntity();
        entity.setReqData(param);
        OkHttpUtils.postString()
                .url(Contants.APIURL.POST_QUERYINOUTPATIENTRECORDS.getUrl())
                .headers(entity.getHeader())
                .content(entity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<OutPatientRecordVO>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A failed request leaves the records and their visibility as they were.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<OutPatientRecordVO>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Only a non-empty OK response replaces the records and notifies the
                            // adapter. An empty or non-OK response hides the list without clearing
                            // recordVOArrayList.
                            if (response.getRstData() != null && response.getRstData().size() > 0) {
                                recordVOArrayList.clear();
                                recordVOArrayList.addAll(response.getRstData());
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.INVISIBLE);
                            } else {
                                recyclerView.setVisibility(View.INVISIBLE);
                                emptyViewLinear.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    /**
     * Called once, at the end of onCreate, and binds the adapter to recordVOArrayList.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(VisitRecordListActivity.this));
        adapter = new VisitRecordListAdapter(VisitRecordListActivity.this, VisitRecordListActivity.this, R.layout.listitem_visit_record, recordVOArrayList);
        recyclerView.setAdapter(adapter);
    }

}
