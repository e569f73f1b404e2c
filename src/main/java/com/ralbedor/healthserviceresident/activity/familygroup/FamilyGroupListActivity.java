/*
 * Shows the user's family groups in a list sorted by the pinyin initial of each group's remark
 * name. A letter header appears above the first group of each initial, and a side bar jumps to a
 * letter. On create it loads the groups from the server, fills in sort letters with
 * CharacterParser, sorts them with pinyinComparator and refreshes the adapter. Creating a group
 * through the dialog posts the name and inserts the returned group. The boolean extra "data" picks
 * one of two modes: manage (add button, tip dialog, opens member management) or select (opens
 * SignMemberListActivity). list_family_group is shared by the adapter, the side-bar lookup and
 * result handling, so it must stay sorted for headers and positions to agree.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignMemberListActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.vo.FamilyGroupData;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.SideBar;
import com.ralbedor.healthserviceresident.widget.popwindow.DialogWindow;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * @ActivityName: FamilyGroupListActivity
 * @Description: 家庭组列表界面
 */
public class FamilyGroupListActivity extends BaseCompatActivity {

    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call. The
     * empty-state text and its container replace the list when no groups load or loading fails.
     */
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Handed to the side bar through setTextView in initAdapter.
     */
    @BindView(R.id.dialog)
    TextView tv_dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;

    /**
     * The same list object is passed to CommonAdapter, so edits here show after a notify call.
     * Header rendering and getPositionForSection both assume it is sorted by sort letters.
     */
    private List<FamilyGroupData> list_family_group = new ArrayList<>();
    private CommonAdapter adapter;

    /**
     * Only results carrying this code, from FamilyGroupMemberManageActivity, are handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    private DialogWindow popWindowNotice = null;
    /**
     * Index of the last clicked item. onActivityResult renames or removes that entry, then resets
     * this to 0.
     */
    private int selectPosition = 0;
    private boolean selectFamily = false;
    //汉字转化为拼音的类
    private CharacterParser characterParser;

    private Comparator pinyinComparator;

    /**
     * Stores selectFamily under the "data" extra read in onCreate. SINGLE_TOP reuses an instance
     * already on top of the task instead of stacking a new one.
     */
    public static void start(Context context,boolean selectFamily) {
        Intent intent = new Intent(context, FamilyGroupListActivity.class);
        intent.putExtra("data", selectFamily);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_group_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.family_group);
        // A missing extra means management mode.
        selectFamily = getIntent().getBooleanExtra("data",false);
        // Only management mode shows the add button here; the failed-load path in
        // processLoadFamilies also shows it.
        if (! selectFamily) {
            ivRight.setVisibility(View.VISIBLE);
        }
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditPopWindow();
            }
        });
        // Must run before processLoadFamilies, whose callback uses characterParser,
        // pinyinComparator and adapter.
        initAdapter();
        processLoadFamilies();
        //未勾选“不再展示”时显示提醒框
        if (! new TinyDB(this).getBoolean("isFamilyNoticeShow")) {
            // 选择家庭组模式下不展示
            if (!selectFamily) {
                // Runs on every opening in management mode until the user confirms the tip with
                // the checkbox ticked, which stores "isFamilyNoticeShow" as true.
                showTipPopWindow("家庭组温馨提示", getResources().getString(R.string.family_content),
                        "");
            }
        }

    }

    /**
     * The know button writes the checkbox state to "isFamilyNoticeShow". Unticking it writes
     * false, so the tip comes back next time.
     */
    private void showTipPopWindow(String title, String content, String bottomContent) {
        popWindowNotice = new DialogWindow(this);
        popWindowNotice.setTitle(title);
        popWindowNotice.setTextTip(content);
        popWindowNotice.setShowCheckBoxContent(true);
        popWindowNotice.setKnowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TinyDB tinyDB = new TinyDB(FamilyGroupListActivity.this);
                if (popWindowNotice.isCBCheck()) {
                    // 勾选了不再展示
                    tinyDB.putBoolean("isFamilyNoticeShow", true);
                } else {
                    // 未勾选则下次继续展示
                    tinyDB.putBoolean("isFamilyNoticeShow", false);
                }
                popWindowNotice.dismiss();
                popWindowNotice.backgroundAlpha(1.0f);
            }
        });
        final View mView = getWindow().getDecorView();
        try {
            // Shows the dialog 500 ms later, after onCreate has returned, anchored at the centre
            // of the decor view.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popWindowNotice != null) {
                        popWindowNotice.showAtLocation(mView, Gravity.CENTER, 0, 0);
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        characterParser = CharacterParser.getInstance();
        //排序
        pinyinComparator = new Comparator<FamilyGroupData>() {
            @Override
            public int compare(FamilyGroupData o1, FamilyGroupData o2) {
                // 这里主要是用来对列表里面的数据根据ABCDEFG...来排序
                if (o1.getSortLetters().equals("@")
                        || o2.getSortLetters().equals("#")) {
                    return -1;
                } else if (o1.getSortLetters().equals("#")
                        || o2.getSortLetters().equals("@")) {
                    return 1;
                } else {
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            }
        };
        sideBar.setTextView(tv_dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Finds the first list index whose sort letter matches the touched letter. A
                // result of -1 means no group has that initial, and nothing scrolls.
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // With offset 0 the target row is pinned to the top of the viewport.
                    // scrollToPosition alone only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(position,0);
                }
            }
        });
        adapter = new CommonAdapter<FamilyGroupData>(this, R.layout.listitem_familygroup_with_index,
                list_family_group) {
            @Override
            protected void convert(ViewHolder holder, FamilyGroupData data, int position) {
                holder.setText(R.id.tv_name, data.getF_RemarkName());
                if (position == 0) {
                    //每个开头字母前展示这个字母，其它不显示
                    holder.setVisible(R.id.rlty_group_name, true);
                    holder.setText(R.id.tv_group_name, data.getSortLetters());
                } else {
                    //当前数据的首字母与前一条数据的首字母不同时为其显示
                    if (null != list_family_group.get(position).getSortLetters()
                            && !list_family_group.get(position).getSortLetters().equals(list_family_group
                            .get(position - 1).getSortLetters())) {
                        holder.setVisible(R.id.rlty_group_name, true);
                        holder.setText(R.id.tv_group_name, data.getSortLetters());
                    } else {
                        holder.setVisible(R.id.rlty_group_name, false);
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectPosition = position;
                // Management mode passes the whole group object. Select mode passes only the group
                // id and remark name.
                FamilyGroupData data = (FamilyGroupData) adapter.getDatas().get(position);
                if (!selectFamily) {
                    Intent intent = new Intent(FamilyGroupListActivity.this, FamilyGroupMemberManageActivity.class);
                    intent.putExtra("groupData", data);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    SignMemberListActivity.start(FamilyGroupListActivity.this,
                            list_family_group.get(position).getF_ID(),
                            list_family_group.get(position).getF_RemarkName());
                }
                // Both branches close this list right after starting the next screen.
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        // The side-bar listener casts the layout manager to LinearLayoutManager, so it must stay
        // this type.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
    }

    //为数据填充排序用的首字母
    private List<FamilyGroupData> setNameAlpha(List<FamilyGroupData> data){
        // Converts each remark name to pinyin and stores its alpha as the sort letters, changing
        // the given objects in place. It returns them in a new list in input order, unsorted;
        // adapterNotifyDataSetChanged does the sorting.
        List<FamilyGroupData> mResultData = new ArrayList<>();
        for(FamilyGroupData sortdata : data){
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(sortdata.getF_RemarkName());
            String sortString = characterParser.getAlpha(pinyin);
            sortdata.setSortLetters(sortString);
            mResultData.add(sortdata);
        }
        return mResultData;
    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan comparing a char with the int section. Because the list is sorted, the first
        // match is the row that carries the header. Example: letters A, B, B with section 'B'
        // return 1.
        for (int i = 0; i < list_family_group.size(); i++) {
            String sortStr = list_family_group.get(i).getSortLetters();
            // Uppercasing lets a lowercase sort letter still match the upper-case letter from the
            // side bar.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private void adapterNotifyDataSetChanged(){
        // Every change to names or membership goes through this sort before the refresh, so
        // headers are recomputed against neighbours in their new order.
        Collections.sort(list_family_group, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * 新建家庭组popwindows
     */
    private void showEditPopWindow() {

        final DialogWindow popWindow = new DialogWindow(this);
        popWindow.setTitle("新建家庭组");

        popWindow.setInputDescText("家庭组名", "");
        popWindow.setInputEditTextLength(15, -1);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo!=null){
            // Prefills the name with the user's name plus "家庭组" when the session has user info;
            // otherwise the field starts empty.
            popWindow.setDefaultInputText(userInfo.getName()+"家庭组");
        }

        popWindow.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                popWindow.backgroundAlpha(1.0f);
            }
        });
        popWindow.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects names that are blank after trimming. The duplicate check below compares
                // the untrimmed input exactly, so "Home " and "Home" count as different.
                if (TextUtils.isEmpty(popWindow.getNameContent().trim())) {
                    ToastUtil.showLongToast("请填入家庭组名！");
                    return;
                }
                for (FamilyGroupData data : list_family_group) {
                    if (data.getF_RemarkName().equals(popWindow.getNameContent())) {
                        ToastUtil.showLongToast("已存在相同名称的家庭组！");
                        return;
                    }
                }
                popWindow.dismiss();
                popWindow.backgroundAlpha(1.0f);
                // The untrimmed input is what gets sent to the server.
                processCreateFamily(popWindow.getNameContent());
            }
        });
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 加载家庭组列表
     */
    private void processLoadFamilies() {

        // Dismissed in both callbacks, on success and on error.
        showProgressDialog("处理中", null, null);

        // Unlike processCreateFamily, this header entity is not marked with setAuthen(true).
        RequestEntity<String> header = new RequestEntity<>();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(Contants.APIURL.GET_FAMILY_LOADFAMILIES.getUrl())
                .headers(
                        header.getHeader());

        RequestCall requestCall = getBuilder
                .build();
        requestCall.execute(new JsonCallBack<ResponseEntity<ArrayList<FamilyGroupData>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");

            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<FamilyGroupData>> data, RequestCall requestCall) {
                dismissProgressDialog();
                if (data.isOK()) {
                    // On success the whole list is replaced with the server data, then sort
                    // letters are added and the list is sorted.
                    list_family_group.clear();
                    list_family_group.addAll(setNameAlpha(data.getRstData()));
                    adapterNotifyDataSetChanged();
                    // Toggles between the list and the empty state depending on whether any group
                    // came back.
                    if (list_family_group == null || list_family_group.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.empty_family);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed load shows the server's message and the empty state, and makes the
                    // add button visible even in select mode.
                    ToastUtil.showLongToast(data.getErrorMsg());
                    mRecyclerView.setVisibility(View.GONE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.empty_family);
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 创建家庭组
     */
    private void processCreateFamily(String f_name) {
        showProgressDialog("处理中", null, null);

        RequestEntity<String> header = new RequestEntity<>();
        header.setAuthen(true);

        // The group name goes into the URL by replacing the "{f_name}" placeholder; the POST body
        // is an empty string.
        String url = Contants.APIURL.POST_FAMILY_CREATEFAMILY.getUrl().replace("{f_name}", f_name);

        PostStringBuilder postBuilder = OkHttpUtils
                .postString()
                .url(url)
                .headers(
                        header.getHeader())
                .content("");
        RequestCall requestCall = postBuilder
                .build();

        requestCall.execute(new JsonCallBack<ResponseEntity<FamilyGroupData>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");

            }

            @Override
            public void onResponse(ResponseEntity<FamilyGroupData> data, RequestCall requestCall) {
                dismissProgressDialog();
                if (data.isOK()) {
                    // The new group gets sort letters the same way setNameAlpha assigns them, is
                    // appended, and is then re-sorted into its letter section. The list is now
                    // non-empty, so the empty state is hidden.
                    FamilyGroupData data_item = data.getRstData();
                    String pinyin = characterParser.getSelling(data_item.getF_RemarkName());
                    String sortString = characterParser.getAlpha(pinyin);
                    data_item.setSortLetters(sortString);
                    list_family_group.add(data_item);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    emptyViewLinear.setVisibility(View.GONE);
                    adapterNotifyDataSetChanged();
                } else {
                    ToastUtil.showLongToast(data.getErrorMsg());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {

                String isUpdate = data.getStringExtra("isUpdate");

                if (isUpdate.equals("")) {
                    return;
                } else if (isUpdate.equals("remove")) {
                    // Removing an element keeps the rest in sorted order, so no re-sort is needed.
                    list_family_group.remove(selectPosition);
                    selectPosition = 0;
                    if (list_family_group == null || list_family_group.size() == 0) {
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.empty_family);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.INVISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    list_family_group.get(selectPosition).setF_RemarkName(isUpdate);
                    adapterNotifyDataSetChanged();
                    selectPosition = 0;
                }
            }
        }
    }
}
