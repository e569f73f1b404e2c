/*
 * Lets the user edit their list of article columns using two three-column grids. The upper grid
 * shows the chosen list passed in through startForResult. The lower grid shows server columns
 * whose ids are not already chosen. Both adapters hold the same list objects this activity
 * changes, so every add or remove is followed by notifyDataSetChanged. A long press on the upper
 * grid enters edit mode and shows the submit button. While that button is visible, items can move
 * between the two grids. Submitting posts the chosen list; on success it is returned with the
 * selected index as the activity result.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.RecyclerAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ArticleBean;
import com.ralbedor.healthserviceresident.vo.UpdateCustomBean;
import com.ralbedor.healthserviceresident.widget.MyItemTouchCallback;
import com.ralbedor.healthserviceresident.widget.OnRecyclerItemClickListener;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 栏目定制
 */
public class ColumnCustomizationActivity extends BaseCompatActivity implements
        MyItemTouchCallback.OnDragListener {

    /**
     * Public keys the caller reads from the result intent that UpdateCustom builds; the two
     * private keys below only carry the input from startForResult to onCreate.
     */
    public static String SELECT_COLUMN = "SELECT_COLUMN";
    public static String SELECT_COLUMN_INDEX = "SELECT_COLUMN_INDEX";
    private static String SELECT_PARAM = "select_column";
    private static String SELECT_PARAM_LIST = "select_column_list";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview_already)
    RecyclerView recyclerviewAlready;
    @BindView(R.id.recyclerview_recommend)
    RecyclerView recyclerviewRecommend;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * The chosen columns. onCreate replaces this with the caller's list before any adapter is
     * built, so adapterAlready holds that same instance.
     */
    private List<ArticleBean> articleBeanList = new ArrayList<>();
    /**
     * Server columns not in the chosen list, backing adapterAll; only getListArticleMainClass
     * refills it.
     */
    private List<ArticleBean> articleBeanList2 = new ArrayList<>();
    private RecyclerAdapter adapterAlready;
    private RecyclerAdapter adapterAll;
    /**
     * Index of the highlighted column in articleBeanList, adjusted when an item before it is
     * removed.
     */
    private int selectPosition = 0;

    /**
     * The list must be an ArrayList so it can travel as a Serializable extra; the result comes
     * back through onActivityResult with request code req.
     */
    public static void startForResult(Activity activity, int postion, ArrayList<ArticleBean> list,
            int req) {
        Intent intent = new Intent();
        intent.setClass(activity, ColumnCustomizationActivity.class);
        intent.putExtra(SELECT_PARAM, postion);
        intent.putExtra(SELECT_PARAM_LIST, list);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_customization);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            selectPosition = intent.getIntExtra(SELECT_PARAM, 0);
            // Unchecked cast of the serializable extra; it is null when the extra is absent, which
            // the check below covers.
            articleBeanList = (List<ArticleBean>) intent.getSerializableExtra(SELECT_PARAM_LIST);
        }

        if (articleBeanList == null) {
            articleBeanList = new ArrayList<>();
        }

        // Both lists must be assigned before the adapters are built, and adapterAll must exist
        // before the fetch, whose callback notifies it.
        setUpRecyclerviewAlready();
        setUpRecyclerviewRecommend();

        getListArticleMainClass();

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the submit against the upper adapter not being set up.
                if (adapterAlready != null) {
                    UpdateCustom();
                }
            }
        });
    }

    private void setUpRecyclerviewAlready() {
        // Hands selectPosition to the adapter so it can mark that column as selected.
        adapterAlready = new RecyclerAdapter(R.layout.drag_item_layout, articleBeanList, false,
                this, selectPosition);
        recyclerviewAlready.setHasFixedSize(true);
        recyclerviewAlready.setAdapter(adapterAlready);
        recyclerviewAlready.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off for the grid itself, and nested scrolling is also off,
        // so this grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewAlready.setLayoutManager(layoutManager);
        recyclerviewAlready
                .addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        // Drag support works through MyItemTouchCallback on this adapter; drag end reports to
        // onFinishDrag here, which does nothing.
        ItemTouchHelper.Callback callback = new MyItemTouchCallback(adapterAlready)
                .setOnDragListener(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerviewAlready);

        recyclerviewAlready.addOnItemTouchListener(
                new OnRecyclerItemClickListener(recyclerviewAlready) {

                    // Any long press shows the submit button and turns edit mode on. Only items
                    // other than position 0 are then handed to the drag helper.
                    @Override
                    public void onLongClick(final RecyclerView.ViewHolder vh) {
                        tvEdit.setVisibility(View.VISIBLE);
                        adapterAlready.doEditMode(recyclerviewAlready, true);
                        adapterAlready.setShowImage(true);
                        if (vh.getAdapterPosition() == 0) {
                            return;
                        }
                        itemTouchHelper.startDrag(vh);

                    }

                    @Override
                    public void onItemClick(final RecyclerView.ViewHolder vh) {
                        // A tap does not remove anything by itself. It installs a callback, and
                        // the adapter calls imageViewClick on it; vh's position is read when that
                        // call runs.
                        adapterAlready.setmAdapterInterface(new RecyclerAdapter.adapterInterface() {
                            @Override
                            public void imageViewClick() {
                                try {
                                    // The item is copied to the lower list before it is removed
                                    // here, while its index is still valid.
                                    articleBeanList2.add(articleBeanList.get(vh.getLayoutPosition()));
                                    adapterAll.notifyDataSetChanged();

                                    // Keeps the same item highlighted where possible. Size 5,
                                    // selected 4 (last), remove index 1: selected becomes 3, still
                                    // the last item. Selected 3, remove index 1: becomes 2. A
                                    // single item at 0 gives -1, clamped to 0. Removing the
                                    // selected item itself, when it is not last, leaves the index
                                    // unchanged, so the next item becomes highlighted.
                                    if (selectPosition == articleBeanList.size() - 1) {
                                        selectPosition -= 1;
                                        if (selectPosition <= 0) {
                                            selectPosition = 0;
                                        }
                                    } else if (vh.getLayoutPosition() < selectPosition) {
                                        selectPosition -= 1;
                                    }
                                    articleBeanList.remove(vh.getLayoutPosition());
                                    adapterAlready.setSelectPosition(selectPosition);
                                    adapterAlready.notifyDataSetChanged();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
    }

    private void setUpRecyclerviewRecommend() {
        // Passes -1 where the upper grid passes the selected index.
        adapterAll = new RecyclerAdapter(R.layout.drag_item_layout, articleBeanList2, false, this,
                -1);
        recyclerviewRecommend.setHasFixedSize(true);
        recyclerviewRecommend.setAdapter(adapterAll);
        recyclerviewRecommend.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewRecommend.setLayoutManager(layoutManager);
        recyclerviewRecommend
                .addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        ItemTouchHelper.Callback callback = new MyItemTouchCallback(adapterAll)
                .setOnDragListener(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerviewRecommend);

        recyclerviewRecommend.addOnItemTouchListener(
                new OnRecyclerItemClickListener(recyclerviewRecommend) {

                    @Override
                    public void onLongClick(final RecyclerView.ViewHolder vh) {

                    }

                    @Override
                    public void onItemClick(final RecyclerView.ViewHolder vh) {
                        // Moving down to up only works in edit mode, and the item is appended at
                        // the end of the chosen list.
                        if (tvEdit.getVisibility() == View.VISIBLE) {
                            try {
                                articleBeanList
                                        .add(articleBeanList2.get(vh.getLayoutPosition()));
                                adapterAlready.notifyDataSetChanged();

                                articleBeanList2.remove(vh.getLayoutPosition());
                                adapterAll.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Required by OnDragListener; nothing runs when a drag ends.
     */
    @Override
    public void onFinishDrag() {

    }

    /**
     * 获取未定制的栏目
     */
    public void getListArticleMainClass() {
        // A GET that carries only the headers of an empty RequestEntity.
        String url = Contants.APIURL.GET_LISTARTICLEMAINCLASS.getUrl();
        RequestEntity<String> requestEntity = new RequestEntity<>();
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.headers(requestEntity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<ArticleBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<ArticleBean>> response,
                            RequestCall requestCall) {
                        if (response.isOK()) {
                            //后台返回栏目列表
                            articleBeanList2.clear();
                            // An O(n·m) id match against the chosen list. Chosen ids {1,3} and
                            // server ids {1,2,3,4} leave 2 and 4 in the lower grid.
                            for (ArticleBean bean : response.getRstData()) {
                                boolean hasEqule = false;
                                //与本地数据源去重.如果有重复数据，过滤。
                                for (ArticleBean bean2 : articleBeanList) {
                                    if (bean.getId().equals(bean2.getId())) {
                                        hasEqule = true;
                                    }
                                }
                                if (!hasEqule) {
                                    articleBeanList2.add(bean);
                                }
                            }
                            adapterAll.notifyDataSetChanged();
                        } else {
                            // On a non-OK reply the lower list keeps its previous contents.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 提交修改
     */
    private void UpdateCustom() {
        // Both callbacks below dismiss this dialog.
        showProgressDialog("请稍候", null, null);
        ArrayList<UpdateCustomBean> customBeans = new ArrayList<>();
        // One entry per chosen column, in the list's current order, each tagged with the session
        // user's id turned into a string.
        for (ArticleBean bean : articleBeanList) {
            UpdateCustomBean customBean = new UpdateCustomBean();
            customBean.setName(bean.getName());
            customBean.setSN(bean.getSN());
            customBean.setCitizenId(
                    UserSession.getInstance().getUserInfo().getUserId() + "");
            customBean.setClassId(bean.getId());
            customBeans.add(customBean);
        }
        RequestEntity<ArrayList<UpdateCustomBean>> requestEntity = new RequestEntity<>();
        // The body text is taken from requestEntity.getBody() and sent as the string content of
        // the POST.
        requestEntity.setReqData(customBeans);

        PostStringBuilder builder = OkHttpUtils
                .postString().url(Contants.APIURL.GET_UPDATECUSTOM.getUrl());
        builder.headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response,
                            RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Takes the adapter's selected index, which may differ from this
                            // field, as the value returned to the caller.
                            selectPosition = adapterAlready.getSelectPosition();
                            Intent intent = new Intent();
                            // Returns the same list object the grid shows, cast to Serializable
                            // for the extra.
                            intent.putExtra(SELECT_COLUMN, (Serializable) articleBeanList);
                            intent.putExtra(SELECT_COLUMN_INDEX, selectPosition);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // On a non-OK reply the screen stays open with the edits kept, so the
                            // user can submit again.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * While the adapter is showing its edit images, Back only leaves edit mode and hides the
     * submit button. Otherwise Back behaves normally and finishes without a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapterAlready.isShowImage()) {
                adapterAlready.doEditMode(recyclerviewAlready, false);
                tvEdit.setVisibility(View.INVISIBLE);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
