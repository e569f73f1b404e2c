/*
 * Lets a resident pick family-doctor service packages and items from one GetFwbxxBean and keeps a
 * cart total before submission. onCreate flattens the basic, personalized and order-style data
 * into fwbList, one row per package or item, and adds a group entry to packageList for each kind
 * that has rows. Each row's fwblx is that group's index, and the left list, the category chips and
 * the sticky list all rely on it. The sticky header listener keeps the left entry and chip
 * highlights in step with scrolling, and packageClick suppresses one update after a left click.
 * Every add or remove goes through increaseFwb or reduceFwb, whose refresh recomputes carNum and
 * price, and result screens rewrite the same shared lists in onActivityResult.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.CustomPackageBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FamilyGroupSignInfoIntentDatas;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetBaseTimeBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.SaveSignsApplyParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteBean;
import com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign.AllTypeWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign.ShoppingCarWindow;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import okhttp3.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ServicePackageActivity extends BaseCompatActivity {
    /**
     * Passes the package data as the serializable extra "data", which onCreate reads back;
     * FLAG_ACTIVITY_SINGLE_TOP keeps a second start from stacking another copy when this screen is
     * already on top.
     */
    public static void start(Context context, GetFwbxxBean getFwbxxBean) {
        Intent intent = new Intent(context, ServicePackageActivity.class);
        intent.putExtra("data", getFwbxxBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    /**
     * Sticky-header list adapter over fwbList; onCreate creates it only when package data was
     * supplied.
     */
    private AdapterFwb adapterFwb;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.recyclerview_sub)
    StickyListHeadersListView recyclerviewFWB;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_car)
    RelativeLayout llCar;
    @BindView(R.id.tv_carNum)
    TextView tvCarNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.recyclerview_main)
    RecyclerView recyclerviewPackage;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewSecondCategory;
    @BindView(R.id.view_divider)
    View viewDivider;
    /**
     * One entry per non-empty package kind, in the order basic, personalized, order-style; each
     * holds the kind name and the fwbList index of that kind's first row.
     */
    private ArrayList<CustomPackageBean> packageList = new ArrayList<>();
    /**
     * Flat rows shown in the sticky list; every groupFirstIndex is a position in this list.
     */
    private ArrayList<FwbxxCustomBean> fwbList = new ArrayList<>();
    /**
     * Category chips for the currently selected kind, rebuilt by handleSecondCategorys; each
     * groupFirstIndex points into fwbList.
     */
    private ArrayList<CustomPackageBean> secondCategorys = new ArrayList<>();
    private CommonAdapter adapterPackage;
    private int shoppingCarNum = 0;
    /**
     * Index into packageList of the highlighted left entry.
     */
    private int selectPackagePosition = 0;
    private int selectFWBContentPosition = 0;
    /**
     * Index into secondCategorys of the highlighted chip; initSecondCategoryAdapter resets it to
     * 0.
     */
    private int selectSecondCategoryPosition = -1;
    /**
     * Set by a left-list click so that stickyHeaderChanged skips its next call;
     * stickyHeaderChanged clears it again on every call.
     */
    private boolean packageClick = false;
    private GetFwbxxBean getFwbxxBean;
    /**
     * Service time entries flattened from getBaseTime, handed to the basic-package chooser and to
     * the detail screen.
     */
    private ArrayList<GetBaseTimeBean.ListDTO> getBaseTimeBeans = new ArrayList<>();
    /**
     * Submission entries for chosen items and packages; the choosers, reduceFwb and
     * onActivityResult edit them, and SaveSignsApplyParams is built from them.
     */
    private ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwxDTOS = new ArrayList<>();
    private ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwbDTOS = new ArrayList<>();
    /**
     * Frequency options from getFwpc, passed to the personalized and order-style choosers and to
     * the detail screen.
     */
    private ArrayList<FwpcBean> fwpcBeans = new ArrayList<>();
    /**
     * Cart totals, recomputed from scratch by notifyDataWhenShoppingCarChange on every refresh.
     */
    private double price = 0;
    private int carNum = 0;
    private CommonAdapter secondCategoryAdapter;
    private UserRegisteBean userRegisteBean;
    /**
     * True when onCreate finds a current sign record; it locks the basic rows in AdapterFwb, and
     * qylsh from the same record goes into the submission.
     */
    private boolean isAlreadySign = false;
    private String qylsh = "";
    GetBaseTimeBean.ListDTO listDTO;

    /**
     * Binds views, looks for a current sign record, builds the lists and adapters, wires the
     * buttons and starts the two network loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_package);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("选择服务");
        getFwbxxBean = (GetFwbxxBean) getIntent().getSerializableExtra("data");
        userRegisteBean = FamilyDoctorSignUtils.getUserRegisteBean();
        // Takes the first record with a non-empty qylsh for which DateUtil.isBeforeLastTime
        // returns true on its xyksrq and xyjsrq dates with the yyyy-MM-dd pattern; once one
        // matches, later records are not checked.
        for (UserRegisteBean.QyJlxxDTO qyJlxxDTO : userRegisteBean.getQyJlxx()) {
            if (!StringUtil.isEmpty(qyJlxxDTO.getQylsh())) {
                if (DateUtil.isBeforeLastTime(qyJlxxDTO.getXyksrq(), qyJlxxDTO.getXyjsrq(), "yyyy-MM-dd")) {
                    isAlreadySign = true;
                    qylsh = qyJlxxDTO.getQylsh();
                    break;
                }
            }
        }
        if (null != getFwbxxBean) {
            // Passing -1 makes the first non-empty kind get fwblx 0, so each row's fwblx equals
            // its group's index in packageList.
            initFwbInfo(-1);
            // The adapters must exist before handleSecondCategorys runs below, because it calls
            // secondCategoryAdapter.notifyDataSetChanged.
            initPackageAdapter();
            adapterFwb = new AdapterFwb();
            recyclerviewFWB.setAdapter(adapterFwb);
            initSecondCategoryAdapter();
            // The first group is shown only when packageList has at least one group. If the data
            // has no basic, personalized or order-style items, nothing is selected here.
            if (!packageList.isEmpty()) {
                handleSecondCategorys(0, packageList.get(0).getInfo());
                recyclerviewFWB.setSelection(packageList.get(0).getGroupFirstIndex());
            }
            // Scrolling changes the sticky header; the listener maps the new header id back to a
            // left entry and a chip.
            recyclerviewFWB.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
                @Override
                public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, final long headerId) {
                    stickyHeaderChanged(headerId);
                }
            });
        }
        // Shows every chip of the current kind in a popup; picking one only moves the list to that
        // category's first row and does not set selectSecondCategoryPosition itself.
        tvAll.setOnClickListener((view) -> {
            AllTypeWindow allTypeWindow = new AllTypeWindow(ServicePackageActivity.this, secondCategorys, selectSecondCategoryPosition);
            allTypeWindow.setOnItemClickListener((position) -> {
                recyclerviewFWB.setSelection(secondCategorys.get(position).getGroupFirstIndex());
            });
            allTypeWindow.showAsDropDown(tvTitle, 0, 0);
        });
        // Submission needs at least one basic row with a count above 0; otherwise a toast is shown
        // and nothing is started.
        btnSubmit.setOnClickListener((view) -> {
            long count = fwbList.stream().filter(bean -> {
                return bean.getPackageName().equals("基础套餐") && bean.getSelectItemNum() > 0;
            }).count();
            System.out.println(count);
            if (count == 0) {
                ToastUtil.showLongToast("请选择基础服务包");
            } else {
                // The price goes in as the string form of the double, so 150.0 becomes "150.0".
                SaveSignsApplyParams saveSignsApplyParams = FamilyDoctorSignUtils.initSubmitSaveSignsApplyParams(qylsh, fwbList, qyfwxDTOS, qyfwbDTOS, price + "");
                ArrayList<FwbxxCustomBean> selectFwbList = fwbList.stream().filter(fwb -> {
                    return fwb.getSelectItemNum() > 0;
                }).collect(Collectors.toCollection(ArrayList::new));
                FamilyGroupSignInfoIntentDatas familyGroupSignInfoIntentDatas = new FamilyGroupSignInfoIntentDatas();
                familyGroupSignInfoIntentDatas.setCarNum(carNum);
                familyGroupSignInfoIntentDatas.setGetFwbxxBean(getFwbxxBean);
                familyGroupSignInfoIntentDatas.setSelectFwbList(selectFwbList);
                familyGroupSignInfoIntentDatas.setPrice(price);
                familyGroupSignInfoIntentDatas.setSignsApplyParams(saveSignsApplyParams);
                // Hands the personalized package data to FamilyDoctorSignUtils before
                // FamilyGroupSignInfoActivity is started.
                FamilyDoctorSignUtils.setGxhFwb(getFwbxxBean.getGxhFwb());
                FamilyGroupSignInfoActivity.start(this, familyGroupSignInfoIntentDatas);
            }
        });
        // Opens the cart with only the rows whose count is above 0; its minus and plus buttons
        // call reduceFwb and increaseFwb, so cart edits follow the same rules as edits in the
        // list.
        llCar.setOnClickListener((view) -> {
            ArrayList<FwbxxCustomBean> fwbSelects = fwbList.stream().filter(fwb -> {
                return fwb.getSelectItemNum() > 0;
            }).collect(Collectors.toCollection(ArrayList::new));
            ShoppingCarWindow shoppingCarWindow = new ShoppingCarWindow(ServicePackageActivity.this, fwbSelects, getFwbxxBean.getGxhFwb(), rlBottom.getHeight());
            shoppingCarWindow.setOnItemClickListener(new ShoppingCarWindow.OnItemClickListener() {
                @Override
                public void onReduceClick(FwbxxCustomBean bean) {
                    ServicePackageActivity.this.reduceFwb(bean);
                }

                @Override
                public void onIncreaseClick(FwbxxCustomBean bean) {
                    ServicePackageActivity.this.increaseFwb(bean);
                }
            });
            shoppingCarWindow.showAsDropDown(rlBottom, Gravity.TOP, 0, rlBottom.getHeight());
        });
        // Both requests run on each creation; their results fill getBaseTimeBeans and fwpcBeans,
        // which the choosers read.
        getBaseTime();
        getFwpc();
    }


    /**
     * Syncs the left entry and chips with the sticky header reached by scrolling, unless the
     * change follows directly after a left click.
     */
    private void stickyHeaderChanged(long headerId) {
        if (!packageClick) {
            //滑动查看右侧
        Optional<String> first = fwbList.stream().filter((item) -> {
            return item.getFwxflId() == headerId;
        }).map((item) -> {
            return item.getFwxflmc();
        }).findFirst();
        Optional<Integer> first2 = fwbList.stream().filter((item) -> {
            return item.getFwxflId() == headerId;
        }).map((item) -> {
            return item.getFwblx();
        }).findFirst();
        Optional<String> first0 = fwbList.stream().filter(fwb -> fwb.getFwxflId() == headerId)
                .map(FwbxxCustomBean::getPackageName)
                .findFirst();
        // The left entry is found by package name here, while the chips below are built from
        // fwblx.
        for (int i = 0; i < packageList.size(); i++) {
            CustomPackageBean packageBean = packageList.get(i);
            if (packageBean.getInfo().equals(first0.get())) {
                selectPackagePosition = i;
                break;
            }
        }
        adapterPackage.notifyDataSetChanged();
            // Uses fwblx as an index into packageList, which relies on initFwbInfo making fwblx
            // equal to the group's index.
            first2.ifPresent((integer -> handleSecondCategorys(integer, packageList.get(integer).getInfo())));
            // The chip is matched by category name; if none matches, the previous index is kept.
            for (int i = 0; i < secondCategorys.size(); i++) {
            CustomPackageBean item = secondCategorys.get(i);
            if (item.getInfo().equals(first.get())) {
                selectSecondCategoryPosition = i;
                break;
            }
        }
        secondCategoryAdapter.notifyDataSetChanged();
        }
        // Cleared on every call, so one left click suppresses exactly one header change.
        packageClick = false;
    }

    //初始化，获取服务包服务项的数据并处理
    private void initFwbInfo(int type) {
        // type counts the non-empty kinds: each kind raises it once at its first row, so with -1
        // passed in the kinds get 0, 1, 2 in order and empty kinds are skipped. Example: no basic
        // rows and two personalized rows give the personalized group fwblx 0.
        CustomPackageBean customPackageBean;
        for (int i = 0; i < getFwbxxBean.getJcFwb().size(); i++) {
            if (i == 0) {
                customPackageBean = new CustomPackageBean();
                customPackageBean.setInfo("基础套餐");
                // The group starts at the current size, which is the index its first row is about
                // to take.
                customPackageBean.setGroupFirstIndex(fwbList.size());
                packageList.add(customPackageBean);
                type += 1;
            }
            GetFwbxxBean.FwbDTO fwbDTO = getFwbxxBean.getJcFwb().get(i);
            FwbxxCustomBean fwb = new FwbxxCustomBean();

            // Basic and personalized rows use type as both fwblx and header id, and their category
            // name is the kind name, so each of these kinds forms a single sticky section and a
            // single chip.
            fwb.setFwblx(type);
            fwb.setFwxflId(type);
            fwb.setFwxflmc("基础套餐");
            fwb.setPackageName("基础套餐");
            // The bean returned by initFWBData is what gets stored.
            fwbList.add(FamilyDoctorSignUtils.initFWBData(fwbDTO, fwb));
        }
        for (int i = 0; i < getFwbxxBean.getGxhFwb().size(); i++) {
            if (i == 0) {
                customPackageBean = new CustomPackageBean();
                customPackageBean.setInfo("个性化套餐");
                customPackageBean.setGroupFirstIndex(fwbList.size());
                packageList.add(customPackageBean);
                type += 1;
            }
            GetFwbxxBean.FwbDTO fwbDTO = getFwbxxBean.getGxhFwb().get(i);
            FwbxxCustomBean fwb = new FwbxxCustomBean();
            fwb.setFwblx(type);
            fwb.setFwxflId(type);
            fwb.setFwxflmc("个性化套餐");
            fwb.setPackageName("个性化套餐");
            fwbList.add(FamilyDoctorSignUtils.initFWBData(fwbDTO, fwb));
        }
        // Order-style header ids start at the row count so far, which is at least the number of
        // earlier kinds, so they never equal an id used above. Example: 3 basic and 2 personalized
        // rows make the first order-style category's id 5.
        int groupId = fwbList.size();
        // flag lets only the first order-style row create the group entry.
        boolean flag = true;
        // Each DdsFwxDTO is one category; groupId still advances for a category whose fwxList is
        // empty.
        for (int j = 0; j < getFwbxxBean.getDdsFwx().size(); j++) {
            GetFwbxxBean.DdsFwxDTO ddsFwxDTO = getFwbxxBean.getDdsFwx().get(j);
            for (int k = 0; k < ddsFwxDTO.getFwxList().size(); k++) {
                if (flag) {
                    customPackageBean = new CustomPackageBean();
                    customPackageBean.setInfo("点单式套餐");
                    customPackageBean.setGroupFirstIndex(fwbList.size());
                    packageList.add(customPackageBean);
                    type += 1;
                    flag = false;
                }
                GetFwbxxBean.FwxDTO fwxDTO = ddsFwxDTO.getFwxList().get(k);
                FwbxxCustomBean fwbxxCustomBean = new FwbxxCustomBean();
                fwbxxCustomBean.setFwblx(type);
                fwbxxCustomBean.setPackageName("点单式套餐");
                fwbxxCustomBean.setFwxflmc(ddsFwxDTO.getFwxflmc());
                fwbxxCustomBean.setFwxflId(groupId);
                fwbxxCustomBean.setId(fwxDTO.getId());
                fwbxxCustomBean.setBm(fwxDTO.getBm());
                fwbxxCustomBean.setMc(fwxDTO.getMc());
                fwbxxCustomBean.setJg(fwxDTO.getJg());
                fwbxxCustomBean.setJgbm(fwxDTO.getJgbm());
                fwbxxCustomBean.setMs(fwxDTO.getMs());
                fwbxxCustomBean.setXq(fwxDTO.getXq());
                // Order-style rows always get jgfs 1, so the flat-price sum in
                // notifyDataWhenShoppingCarChange skips them; their cost comes from the counts on
                // the matching FwxDTOs instead.
                fwbxxCustomBean.setJgfs(1);
                fwbList.add(fwbxxCustomBean);
            }
            groupId++;
        }
        // Marks the first row of each kind with the kind name through setType, matching kinds by
        // fwblx equal to the group index.
        for (int i = 0; i < packageList.size(); i++) {
            int finalI = i;
            fwbList.stream().filter(e -> {
                return e.getFwblx() == finalI;
            }).findFirst().ifPresent(e -> {
                e.setType(packageList.get(finalI).getInfo());
            });
        }
    }


    /**
     * Left list of kinds, each with a badge of chosen counts.
     */
    private void initPackageAdapter() {
        recyclerviewPackage.setLayoutManager(new LinearLayoutManager(this));
        adapterPackage = new CommonAdapter<CustomPackageBean>(this, R.layout.listitem_main2, packageList) {
            @Override
            protected void convert(ViewHolder holder, CustomPackageBean customPackageBean, int position) {
                holder.setText(R.id.tv_name, customPackageBean.getInfo());
                // Sums the counts of rows whose fwblx equals this position; basic rows with counts
                // 1 and 0 give entry 0 the badge 1.
                int count = fwbList.stream().filter(item -> {
                    return item.getFwblx() == position;
                }).map(FwbxxCustomBean::getSelectItemNum).reduce(0, Integer::sum);
                if (count == 0) {
                    holder.setVisible(R.id.tv_num, false);
                } else {
                    holder.setVisible(R.id.tv_num, true);
                }
                holder.setText(R.id.tv_num, count + "");
                //背景颜色
                if (selectPackagePosition == position) {
                    holder.setBackgroundRes(R.id.ll_main, R.color.white);
                    holder.setVisible(R.id.view_line, true);
                } else {
                    holder.setBackgroundRes(R.id.ll_main, R.color.gray_eaeaea);
                    holder.setVisible(R.id.view_line, false);
                }
            }
        };
        adapterPackage.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectPackagePosition = position;
                adapterPackage.notifyDataSetChanged();
                // Set before the scroll so that the header change it causes does not move the
                // selection.
                packageClick = true;
                //处理右侧二级分类
                handleSecondCategorys(selectPackagePosition, packageList.get(selectPackagePosition).getInfo());
                // Scrolls smoothly to the kind's first row, unlike the chip and popup jumps, which
                // use setSelection.
                recyclerviewFWB.smoothScrollToPosition(packageList.get(position).getGroupFirstIndex());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewPackage.setAdapter(adapterPackage);
    }

    //处理右侧二级分类
    private void handleSecondCategorys(int type, String packageName) {
        // Chips are rebuilt from scratch, one per distinct fwxflmc among rows of this fwblx in
        // first-appearance order, each pointing at the first row in all of fwbList with that name.
        // For the basic and personalized kinds this gives a single chip named after the kind.
        secondCategorys.clear();
        tvTitle.setText(packageName);
        ArrayList<String> collect = fwbList.stream().filter(item -> item.getFwblx() == type).map(FwbxxCustomBean::getFwxflmc).distinct().collect(Collectors.toCollection(ArrayList::new));
        collect.forEach(s -> {
            for (int i = 0; i < fwbList.size(); i++) {
                FwbxxCustomBean data = fwbList.get(i);
                if (s.equals(data.getFwxflmc())) {
                    CustomPackageBean secondCategory = new CustomPackageBean();
                    secondCategory.setInfo(s);
                    secondCategory.setGroupFirstIndex(i);
                    secondCategorys.add(secondCategory);
                    break;
                }
            }
        });
        secondCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Appends h5 and h6 HTML for the child packages and their items of the first package whose id
     * matches, then returns the builder's full text, including anything already in it. If no id
     * matches, the builder's text is returned unchanged.
     */
    private String initJcAndGXHDetailMs(StringBuilder stringBuilder, String id, List<GetFwbxxBean.FwbDTO> fwbs) {
        for (GetFwbxxBean.FwbDTO fwbDTO : fwbs) {
            if (id.equals(fwbDTO.getId())) {
                for (GetFwbxxBean.FwbDTO child : fwbDTO.getChildfwb()) {
                    stringBuilder.append("<h5>");
                    stringBuilder.append(child.getMc());
                    stringBuilder.append("</h5>");
                    for (GetFwbxxBean.FwxDTO fwxDTO : child.getChildfwx()) {
                        stringBuilder.append("<h6>");
                        stringBuilder.append(fwxDTO.getMc());
                        stringBuilder.append("</h6>");
                    }
                }
                Log.d("detailMs", stringBuilder.toString());
                break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Appends one h5 for the category name and one h6 per item, then returns the builder's whole
     * text.
     */
    private String initDDSDetailMs(StringBuilder stringBuilder, GetFwbxxBean.DdsFwxDTO fwxDTO) {
        List<GetFwbxxBean.FwxDTO> fwxDTOS = fwxDTO.getFwxList();
        stringBuilder.append("<h5>");
        stringBuilder.append(fwxDTO.getFwxflmc());
        stringBuilder.append("</h5>");
        for (GetFwbxxBean.FwxDTO fwxDTO10 : fwxDTOS) {
            stringBuilder.append("<h6>");
            stringBuilder.append(fwxDTO10.getMc());
            stringBuilder.append("</h6>");
        }
        Log.d("detailMs", stringBuilder.toString());
        return stringBuilder.toString();
    }

    //减服务包
    final void reduceFwb(FwbxxCustomBean item) {
        // Each branch is chosen by package name, and a name that matches none of the three does
        // nothing. Basic: drops the package entry and every item entry tied to it by fwbid, then
        // clears the count and the chosen date fields.
        if ("基础套餐".equals(item.getPackageName())) {
            qyfwbDTOS.removeIf(qyfwbDTO -> qyfwbDTO.getFwbid().equals(item.getId()));
            // Item entries whose fwbid is null are kept.
            qyfwxDTOS.removeIf(qyfwxDTO -> qyfwxDTO.getFwbid() != null && qyfwxDTO.getFwbid().equals(item.getId()));
            item.setSelectItemNum(0);
            item.setDateType(null);
            item.setDateDes(null);
            adapterNotifyDataSetChanged();
        }
        if ("个性化套餐".equals(item.getPackageName())) {
            // Personalized rows are not reduced here; the selection screen sends the new item
            // counts back to onActivityResult under CHOOSE_GXHFWX.
            GXHFwbSelectFWXActivity.startForResult(ServicePackageActivity.this, FamilyDoctorSignUtils.getFwbById(getFwbxxBean.getGxhFwb(), item), fwpcBeans, CHOOSE_GXHFWX);
        }
        if ("点单式套餐".equals(item.getPackageName())) {
            // Order-style: drops every item entry for this id and zeroes the row and every FwxDTO
            // with the same id, because the price is summed from the FwxDTO counts.
            qyfwxDTOS.removeIf((fwxDTO) -> {
                return fwxDTO.getFwxid().equals(item.getId());
            });
            item.setSelectItemNum(0);
            Iterator iterator = getFwbxxBean.getDdsFwx().iterator();
            while (iterator.hasNext()) {
                GetFwbxxBean.DdsFwxDTO ddsFwxDTO = (GetFwbxxBean.DdsFwxDTO) iterator.next();
                for (GetFwbxxBean.FwxDTO fwxDTO : ddsFwxDTO.getFwxList()) {
                    if (fwxDTO.getId().equals(item.getId())) {
                        fwxDTO.setSelectItemNum(0);
                    }
                }
            }
            adapterNotifyDataSetChanged();
        }
    }

    //加服务包
    final void increaseFwb(FwbxxCustomBean item) {
        // Only one basic package may be chosen at a time; a second one is refused with a toast
        // until the first is removed.
        if ("基础套餐".equals(item.getPackageName())) {
            long count = fwbList.stream().filter(e -> {
                return e.getPackageName().equals("基础套餐") && e.getSelectItemNum() > 0;
            }).count();
            if (count > 0) {
                ToastUtil.showLongToast("基础服务包已选择");
                return;
            }
            // The chooser gets the service times and the shared submission lists, and its callback
            // refreshes the views.
            FamilyDoctorSignUtils.jcfwbChoose(this, item, getBaseTimeBeans, qyfwxDTOS, qyfwbDTOS, getFwbxxBean, () -> {
                adapterNotifyDataSetChanged();
            });
        }
        if ("个性化套餐".equals(item.getPackageName())) {
            GXHFwbSelectFWXActivity.startForResult(ServicePackageActivity.this, FamilyDoctorSignUtils.getFwbById(getFwbxxBean.getGxhFwb(), item), fwpcBeans, CHOOSE_GXHFWX);
        }
        if ("点单式套餐".equals(item.getPackageName())) {
            // The order-style chooser gets the frequencies and qyfwxDTOS, and its callback
            // refreshes the views.
            FamilyDoctorSignUtils.ddsFwxChoose(this, item, getFwbxxBean, fwpcBeans, qyfwxDTOS, () -> {
                adapterNotifyDataSetChanged();
            });
        }
    }

    /**
     * Refresh order: the left badges, then the totals, then the sticky list.
     */
    private void adapterNotifyDataSetChanged() {
        adapterPackage.notifyDataSetChanged();
        notifyDataWhenShoppingCarChange();
        adapterFwb.notifyDataSetChanged();
    }

    private void initSecondCategoryAdapter() {
        // Starts with the first chip highlighted, replacing the field's initial -1.
        selectSecondCategoryPosition = 0;
        recyclerviewSecondCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondCategoryAdapter = new CommonAdapter<CustomPackageBean>(ServicePackageActivity.this, R.layout.listitem_type, secondCategorys) {
            @Override
            protected void convert(ViewHolder holder, CustomPackageBean customPackageBean, int position) {
                holder.setText(R.id.tv_type, customPackageBean.getInfo());
                if (position == selectSecondCategoryPosition) {
                    holder.setTextColorRes(R.id.tv_type, R.color.green_68C2BD);
                    holder.setBackgroundRes(R.id.ll_type, R.drawable.rect_solid_and_stroke_green_corner_8dp);
                } else {
                    holder.setTextColorRes(R.id.tv_type, R.color.black_4a4a4a);
                    holder.setBackgroundRes(R.id.ll_type, R.drawable.rect_solid_and_stroke_gray_corner_8dp);
                }
            }
        };
        secondCategoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Does not set packageClick, so stickyHeaderChanged still runs in full for any
                // header change that follows.
                selectSecondCategoryPosition = position;
                secondCategoryAdapter.notifyDataSetChanged();
                //滑到对应位置
                recyclerviewFWB.setSelection(secondCategorys.get(position).getGroupFirstIndex());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewSecondCategory.setAdapter(secondCategoryAdapter);
    }


    /**
     * Recomputes the count and the price from scratch each time.
     */
    private void notifyDataWhenShoppingCarChange() {
        price = 0;
        // carNum is the sum of every row's count, so an order-style item with count 3 adds 3.
        carNum = (int) fwbList.stream().mapToInt(FwbxxCustomBean::getSelectItemNum).summaryStatistics().getSum();
        // Rows with jgfs 2 add their jg once when chosen, whatever their count.
        DoubleSummaryStatistics jcAndGXHStatistics = fwbList.stream().filter(fwb -> {
            return fwb.getSelectItemNum() > 0 && fwb.getJgfs() == 2;
        }).mapToDouble(fwb -> Double.parseDouble(fwb.getJg())).summaryStatistics();
        price += jcAndGXHStatistics.getSum();
        // Order-style cost is count times jg over the source FwxDTOs, which reduceFwb and
        // onActivityResult keep in step with the rows.
        for (int i = 0; i < getFwbxxBean.getDdsFwx().size(); i++) {
            double ddsPrice = 0;
            GetFwbxxBean.DdsFwxDTO ddsFwxDTO = getFwbxxBean.getDdsFwx().get(i);
            for (GetFwbxxBean.FwxDTO fwxDTO : ddsFwxDTO.getFwxList()) {
                ddsPrice += fwxDTO.getSelectItemNum() * Double.parseDouble(fwxDTO.getJg());
            }
            price += ddsPrice;
        }
        // Adds the per-item cost of basic and personalized packages priced by item. Example: a
        // jgfs 2 basic package with jg 120 plus an order-style item with jg 15 and count 2 gives
        // 120 + 30 = 150, shown as ¥150.00.
        initFwxPrice(getFwbxxBean.getJcFwb());
        initFwxPrice(getFwbxxBean.getGxhFwb());
        tvCarNum.setText(carNum + "");
        // At zero the badge is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (carNum > 0) {
            tvCarNum.setVisibility(View.VISIBLE);
        } else {
            tvCarNum.setVisibility(View.INVISIBLE);
        }
        btnSubmit.setText("提交(" + carNum + ")");
        String priceStr = new Formatter().format("%.2f", price).toString();
        tvPrice.setText("¥" + priceStr);
    }

    /**
     * For each package with jgfs 1, adds jg times count for every chosen child item to the field
     * price; packages with jgfs 2 add nothing here because their flat price is already counted.
     * The local price shadows the field, hence this.price.
     */
    private void initFwxPrice(List<GetFwbxxBean.FwbDTO> jcFwb) {
        DoubleSummaryStatistics jcAndGXHStatistics;
        double price;
        for (GetFwbxxBean.FwbDTO fwbDTO : jcFwb) {
            jcAndGXHStatistics = fwbDTO.getChildfwx().stream().filter(fwx -> {
                return fwx.getSelectItemNum() > 0 && fwbDTO.getJgfs() == 1;
            }).mapToDouble(fwx -> {
                return Double.parseDouble(fwx.getJg()) * fwx.getSelectItemNum();
            }).summaryStatistics();
            price = jcAndGXHStatistics.getSum();
            this.price += price;
        }
    }

    /**
     * Request codes for the detail screen and for the personalized item selection;
     * onActivityResult dispatches on them.
     */
    public final static int CHOOSE_SERVICE_DETAIL = 256;
    public static final int CHOOSE_GXHFWX = 263;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves all state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_SERVICE_DETAIL:
                if (data != null) {
                    // Each returned list, when present, replaces the shared one wholesale rather
                    // than being merged into it.
                    ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb = (ArrayList<SaveSignsApplyParams.QyfwbDTO>) data.getSerializableExtra("qyfwb_code");
                    ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx = (ArrayList<SaveSignsApplyParams.QyfwxDTO>) data.getSerializableExtra("qyfwx_code");
                    FwbxxCustomBean fwb = (FwbxxCustomBean) data.getSerializableExtra("qyfwb_xx");
                    if (qyfwb != null) {
                        qyfwbDTOS.clear();
                        qyfwbDTOS.addAll(qyfwb);
                    }
                    if (qyfwx != null) {
                        qyfwxDTOS.clear();
                        qyfwxDTOS.addAll(qyfwx);
                    }
                    if (fwb != null) {
                        // Only the first row with the returned id is replaced; its count is copied
                        // to order-style FwxDTOs with the same id so the order-style price sum
                        // sees it.
                        for (int i = 0; i < fwbList.size(); i++) {
                            if (fwbList.get(i).getId().equals(fwb.getId())) {
                                fwbList.set(i, fwb);
                                //处理点单和个性化互通
                                Iterator iterator = getFwbxxBean.getDdsFwx().iterator();
                                while (iterator.hasNext()) {
                                    GetFwbxxBean.DdsFwxDTO ddsFwxDTO = (GetFwbxxBean.DdsFwxDTO) iterator.next();
                                    for (GetFwbxxBean.FwxDTO fwxDTO : ddsFwxDTO.getFwxList()) {
                                        if (fwxDTO.getId().equals(fwb.getId())) {
                                            fwxDTO.setSelectItemNum(fwb.getSelectItemNum());
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    adapterNotifyDataSetChanged();
                }
                break;
            case CHOOSE_GXHFWX:
                if (data != null) {
                    ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx = (ArrayList<SaveSignsApplyParams.QyfwxDTO>) data.getSerializableExtra("qyfwx_code");
                    GetFwbxxBean.FwbDTO fwb = (GetFwbxxBean.FwbDTO) data.getSerializableExtra("fwx_code");
                    if (fwb != null) {
                        // The personalized package with the returned id takes the returned items,
                        // and its count becomes the sum of their counts; items with counts 1 and 2
                        // give 3.
                        for (GetFwbxxBean.FwbDTO fwbDTO : getFwbxxBean.getGxhFwb()) {
                            if (fwbDTO.getId().equals(fwb.getId())) {
                                fwbDTO.setChildfwx(fwb.getChildfwx());
                                fwbDTO.setSelectItemNum(fwb.getChildfwx().stream().mapToInt(GetFwbxxBean.FwxDTO::getSelectItemNum).sum());
                            }
                        }
                        // Every row with that id gets the same sum, then its submission entries
                        // are rebuilt through initParamsFwb and initParamsFwx.
                        for (FwbxxCustomBean fwbxxCustomBean : fwbList) {
                            if (fwbxxCustomBean.getId().equals(fwb.getId())) {
                                fwbxxCustomBean.setSelectItemNum(fwb.getChildfwx().stream().mapToInt(GetFwbxxBean.FwxDTO::getSelectItemNum).sum());
                                FamilyDoctorSignUtils.initParamsFwb(fwb, qyfwbDTOS, fwbxxCustomBean.getId(), "", "");
                                FamilyDoctorSignUtils.initParamsFwx(fwb, qyfwxDTOS, fwbxxCustomBean.getId(), "", "", 0);
                            }
                        }
                    }
                    adapterNotifyDataSetChanged();
                }
                break;
            default:
        }
    }

    /**
     * 查询当前服务时间
     */
    private void getBaseTime() {
        showProgressDialog("处理中", null, null);
        FamilyDoctorService.getBaseTime().execute(new JsonCallBack<ResponseEntity<ArrayList<GetBaseTimeBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }
            @Override
            public void onResponse(ResponseEntity<ArrayList<GetBaseTimeBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                // Only a successful response with data clears the list and refills it with each
                // entry's list in response order; on error or any other response the old contents
                // stay.
                if (response.isOK() && response.getRstData() != null) {
                    getBaseTimeBeans.clear();
                    Iterator<GetBaseTimeBean> iterator = response.getRstData().iterator();
                    while (iterator.hasNext()) {
                        GetBaseTimeBean getBaseTimeBean = iterator.next();
                        getBaseTimeBeans.addAll(getBaseTimeBean.getList());
                    }
                }
            }
        });
    }

    /**
     * 获取服务频次
     */
    private void getFwpc() {
        // Frequencies are appended without clearing, so each successful call adds another copy;
        // onCreate makes one call.
        showProgressDialog("处理中", null, null);
        FamilyDoctorService.getFwpc().execute(new JsonCallBack<ResponseEntity<ArrayList<FwpcBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<FwpcBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    fwpcBeans.addAll(response.getRstData());
                }
            }
        });
    }

    /**
     * Feeds fwbList to the sticky list; consecutive rows that share a fwxflId share one header.
     */
    private class AdapterFwb extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public View getHeaderView(int i, View convertView, ViewGroup viewGroup) {
            FwbxxCustomBean fwbxxCustomBean = fwbList.get(i);
            TextView textView = new TextView(ServicePackageActivity.this);
            textView.setText(fwbxxCustomBean.getFwxflmc());
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.gray_d2d2d2));
            textView.setBackgroundColor(Color.WHITE);
            return textView;
        }

        @Override
        public long getHeaderId(int i) {
            FwbxxCustomBean fwbxxCustomBean = fwbList.get(i);
            return fwbxxCustomBean.getFwxflId();
        }

        @Override
        public int getCount() {
            return fwbList.size();
        }

        @Override
        public Object getItem(int position) {
            return fwbList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Here ViewHolder is the nested class below, which shadows the imported adapter
            // ViewHolder inside AdapterFwb.
            ViewHolder holder = null;
            final FwbxxCustomBean item = fwbList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.listitem_sub, parent, false);
                holder.iv_reduce = (ImageView) convertView.findViewById(R.id.iv_reduce);
                holder.iv_increase = (ImageView) convertView.findViewById(R.id.iv_increase);
                holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_original_price = (TextView) convertView.findViewById(R.id.tv_original_price);
                holder.tv_present_price = (TextView) convertView.findViewById(R.id.tv_present_price);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.ll_sub = (LinearLayout) convertView.findViewById(R.id.ll_sub);
                holder.ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_type.setVisibility(View.GONE);

            holder.tv_title.setText(item.getMc());
            holder.tv_content.setText(item.getMs());
            holder.tv_original_price.setVisibility(View.GONE);
            StringBuilder stringBuilder = new StringBuilder();
            List<GetFwbxxBean.FwbDTO> packageFwbs;
            if ("基础套餐".equals(item.getPackageName())) {
                packageFwbs = ServicePackageActivity.this.getFwbxxBean.getJcFwb();
            } else if ("个性化套餐".equals(item.getPackageName())) {
                packageFwbs = ServicePackageActivity.this.getFwbxxBean.getGxhFwb();
            } else {
                packageFwbs = new ArrayList<>();
            }
            // jgfs 2 shows jg directly; jgfs 1 shows it for order-style rows, and for basic or
            // personalized rows only when the id is found in that kind's package list.
            if (item.getJgfs() == 2) {
                holder.tv_present_price.setText("¥" + item.getJg());
            } else if (item.getJgfs() == 1) {
                if ("点单式套餐".equals(item.getPackageName())) {
                    holder.tv_present_price.setText("¥" + item.getJg());
                } else {
                    for (GetFwbxxBean.FwbDTO fwbDTO : packageFwbs) {
                        if (item.getId().equals(fwbDTO.getId())) {
                            holder.tv_present_price.setText("¥" + item.getJg());
                        }
                    }
                }
            }
            int num = item.getSelectItemNum();
            // The minus button shows only when something is chosen; it is INVISIBLE otherwise, so
            // the count keeps its place.
            if (num > 0) {
                holder.iv_reduce.setVisibility(View.VISIBLE);
            } else {
                holder.iv_reduce.setVisibility(View.INVISIBLE);
            }
            holder.tv_num.setText(num + "");

            // With a current sign record, basic rows cannot be changed from here: minus hidden,
            // plus disabled and grayed.
            if (ServicePackageActivity.this.isAlreadySign && "基础套餐".equals(item.getPackageName())) {
                holder.iv_reduce.setVisibility(View.INVISIBLE);
                holder.iv_increase.setImageResource(R.drawable.add_gray);
                holder.iv_increase.setEnabled(false);
            } else {
                holder.iv_increase.setEnabled(true);
            }
            // Listeners are set again on every bind because a recycled view must act on its
            // current row.
            holder.iv_reduce.setOnClickListener(v -> {
                reduceFwb(item);
            });
            holder.iv_increase.setOnClickListener((view) -> {
                increaseFwb(item);
            });
            // Tapping the row opens the detail screen with a snapshot of the current cart; its
            // result comes back under CHOOSE_SERVICE_DETAIL.
            holder.ll_container.setOnClickListener((view) -> {
                SaveSignsApplyParams saveSignsApplyParams = FamilyDoctorSignUtils.initSubmitSaveSignsApplyParams(qylsh, fwbList, qyfwxDTOS, qyfwbDTOS, price + "");
                ArrayList<FwbxxCustomBean> selectFwbList = fwbList.stream().filter(fwb -> {
                    return fwb.getSelectItemNum() > 0;
                }).collect(Collectors.toCollection(ArrayList::new));
                FamilyGroupSignInfoIntentDatas familyGroupSignInfoIntentDatas = new FamilyGroupSignInfoIntentDatas();
                familyGroupSignInfoIntentDatas.setCarNum(carNum);
                familyGroupSignInfoIntentDatas.setGetFwbxxBean(getFwbxxBean);
                familyGroupSignInfoIntentDatas.setSelectFwbList(selectFwbList);
                familyGroupSignInfoIntentDatas.setPrice(price);
                familyGroupSignInfoIntentDatas.setSignsApplyParams(saveSignsApplyParams);
                ServicePackageDetailActivity.startForResult(ServicePackageActivity.this, item, qyfwxDTOS, qyfwbDTOS, getBaseTimeBeans, familyGroupSignInfoIntentDatas, fwpcBeans, CHOOSE_SERVICE_DETAIL);
            });
            return convertView;
        }

        /**
         * Caches the row's child views in the tag of convertView, so findViewById runs once per
         * inflated view.
         */
        class ViewHolder {
            TextView tv_type;
            TextView tv_title;
            TextView tv_content;
            TextView tv_original_price;
            TextView tv_present_price;
            ImageView iv_reduce;
            TextView tv_num;
            ImageView iv_increase;
            LinearLayout ll_sub;
            LinearLayout ll_container;
        }
    }

}
