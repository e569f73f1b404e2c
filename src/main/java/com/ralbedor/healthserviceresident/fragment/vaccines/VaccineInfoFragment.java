/*
 * Shows a list of vaccination records handed in as a serializable list argument, or an empty-state
 * message when there are none. onCreate reads the list from the arguments, onCreateView picks
 * empty or list mode, and initAdapter binds each record to a row. Rows expand and collapse a
 * detail panel, and at most one is open at a time. The open state is kept in checkItems, a flag
 * list that runs parallel to the records and is read and rewritten by every row's click handler.
 */
package com.ralbedor.healthserviceresident.fragment.vaccines;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.vaccines.VaccinationInfoBean;

import java.util.ArrayList;

/**
 * 接种信息
 */
public class VaccineInfoFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the record list and onCreate reads it back.
     */
    public static final String VACCINATION_INFO = "VaccinationInfo";
    /**
     * Stays null when the fragment is created without arguments, and onCreateView treats that the
     * same as an empty list.
     */
    private ArrayList<VaccinationInfoBean> vaccinationInfoBeans;

    private RecyclerView recyclerView;
    private LinearLayout linearLayoutTop;
    /**
     * One flag per record, indexed by adapter position, where true means that row's detail panel
     * is shown. It must hold as many entries as vaccinationInfoBeans before rows are bound,
     * because convert calls get(position) with no bounds check.
     */
    ArrayList<Boolean> checkItems = new ArrayList<>();


    /**
     * Public no-argument constructor that the framework uses to recreate the fragment, which then
     * gets its data only from the arguments bundle.
     */
    public VaccineInfoFragment() {
    }

    /**
     * Puts the list into the arguments bundle rather than a field, so the data is still there when
     * the fragment is recreated from its arguments.
     */
    public static VaccineInfoFragment newInstance(ArrayList<VaccinationInfoBean> vaccinationInfoBeans) {
        VaccineInfoFragment fragment = new VaccineInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(VACCINATION_INFO, vaccinationInfoBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the stored value is assumed to be the ArrayList that newInstance put
            // under this key.
            vaccinationInfoBeans = (ArrayList<VaccinationInfoBean>) getArguments().getSerializable(VACCINATION_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vaccine_info, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        LinearLayout view_show = rootView.findViewById(R.id.empty_view_linear);
        TextView textView = rootView.findViewById(R.id.empty_view);
        linearLayoutTop = rootView.findViewById(R.id.ll_linear_top);
        // The empty-state text is set every time, but it is only seen when the branch below makes
        // its container visible.
        textView.setText("未查询到对应的疫苗接种信息");
        // A null or zero-length list shows only the empty view and hides both the list and its
        // header row.
        if (vaccinationInfoBeans == null || vaccinationInfoBeans.size() == 0) {
            view_show.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            linearLayoutTop.setVisibility(View.GONE);
        } else {
            // The adapter is attached before checkItems is filled, but both happen in this same
            // call before the view is returned, so every bound row finds a flag.
            initAdapter();
            view_show.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            linearLayoutTop.setVisibility(View.VISIBLE);

            //每条记录默认收起详情
            checkItems.clear();
            // All records start collapsed, so three records give [false, false, false].
            for (int i = 0; i < vaccinationInfoBeans.size(); i++) {
                checkItems.add(false);
            }
        }
        return rootView;
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // CommonAdapter inflates listitem_vaccines_info for each record and calls convert with the
        // row's holder, record and position.
        CommonAdapter<VaccinationInfoBean> adapter = new CommonAdapter<VaccinationInfoBean>(getActivity(), R.layout.listitem_vaccines_info, vaccinationInfoBeans) {
            @Override
            protected void convert(ViewHolder holder, VaccinationInfoBean bean, int position) {
                LinearLayout linearLayout = holder.getView(R.id.ll_linearInfo);

                // Each time a row is bound, its detail panel's visibility is taken from the shared
                // flag list, so recycled views never keep a stale state.
                if (!checkItems.get(position)) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                LinearLayout ll_vaccineInfo = holder.getView(R.id.ll_vaccineInfo);
                // Accordion toggle: the old flag is saved, every flag is cleared, and then this
                // position gets the inverse. With [false, true, false], tapping 0 gives [true,
                // false, false], and tapping 1 instead gives all false.
                ll_vaccineInfo.setOnClickListener(v -> {
                    boolean used = checkItems.get(position);
                    for (int i = 0; i < checkItems.size(); i++) {
                        checkItems.set(i, false);
                    }
                    checkItems.set(position, !used);
                    // Rebinds every row, not only the tapped one, so the row that was open before
                    // also collapses.
                    notifyDataSetChanged();
                });

                // The four included detail layouts reuse the same child ids tv_info1 and tv_info2,
                // so each lookup has to go through its own container view.
                View view_item1 = holder.getView(R.id.layout_item1);
                TextView tv_info1 = view_item1.findViewById(R.id.tv_info1);
                TextView tv_info2 = view_item1.findViewById(R.id.tv_info2);

                View view_item2 = holder.getView(R.id.layout_item2);
                TextView tv_info12 = view_item2.findViewById(R.id.tv_info1);
                TextView tv_info22 = view_item2.findViewById(R.id.tv_info2);

                View view_item3 = holder.getView(R.id.layout_item3);
                TextView tv_info13 = view_item3.findViewById(R.id.tv_info1);
                TextView tv_info23 = view_item3.findViewById(R.id.tv_info2);

                View view_item4 = holder.getView(R.id.layout_item4);
                TextView tv_info14 = view_item4.findViewById(R.id.tv_info1);
                TextView tv_info24 = view_item4.findViewById(R.id.tv_info2);

                // Each pair is a fixed label in tv_info1 and the record's value in tv_info2.
                tv_info1.setText("接种单位");
                tv_info2.setText(bean.getInocDepaName());
                tv_info12.setText("疫苗价格");
                tv_info22.setText(bean.getInocMoney());
                tv_info13.setText("疫苗厂家");
                tv_info23.setText(bean.getInocCorpName());
                tv_info14.setText("疫苗批次");
                tv_info24.setText(bean.getInocBatchNo());
                // Header fields that are always visible, whether or not the detail panel is
                // expanded.
                holder.setText(R.id.tv_vaccinesName, bean.getBactTypeName());
                holder.setText(R.id.tv_type, bean.getInocPropertyName());
                holder.setText(R.id.tv_needleTimes, bean.getInocTimes());
                holder.setText(R.id.tv_date, bean.getInocDate());


            }
        };
        recyclerView.setAdapter(adapter);
    }

}
