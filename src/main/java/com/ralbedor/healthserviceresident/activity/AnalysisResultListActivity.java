/*
 * Lists health assessment results and opens the page for one of them. onCreate sets up the
 * RecyclerView with an adapter over list_analysis and then requests the full list. Tapping an item
 * requests an address for that entry and, on success, opens it in WebViewActivity. Both requests
 * show the shared progress dialog from BaseCompatActivity and dismiss it on both success and
 * failure.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.AnalysisResultBean;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 说明：统计分析结果列表
 */

public class AnalysisResultListActivity extends BaseCompatActivity {


  @BindView(R.id.toolbar_title)         TextView     toolbarTitle;
  @BindView(R.id.recyclerview_hospital) RecyclerView recyclerviewHospital;


  private CommonAdapter              adapter;
  /**
   * The adapter holds a reference to this list, so it must be changed in place with clear and
   * addAll rather than replaced, or the rows would stop reflecting new data.
   */
  private ArrayList<AnalysisResultBean> list_analysis = new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_analysis_result_list);
    ButterKnife.bind(this);
    setToolBar(R.id.toolbar, true);
    toolbarTitle.setText("健康评估");
    // The adapter must exist before the request is sent, because the response handler calls
    // adapter.notifyDataSetChanged.
    initAdapter();
    getAnalysisResultList();
  }


  ///////=================================页面初始化========================================///////


  /**
   * 初始化列表
   */
  private void initAdapter() {
    recyclerviewHospital.setLayoutManager(new LinearLayoutManager(this));
    recyclerviewHospital.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
    adapter = new CommonAdapter<AnalysisResultBean>(this, R.layout.listitem_analysis_result, list_analysis) {
      @Override
      protected void convert(ViewHolder holder, AnalysisResultBean analysisResultBean, final int position) {
        // Each row shows the bean's getRSTLABSTANDNAME and getGENTIME values in two text fields.
        holder.setText(R.id.tv_analysis_type, analysisResultBean.getRSTLABSTANDNAME());
        holder.setText(R.id.tv_analysis_time, analysisResultBean.getGENTIME());
      }
    };
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into list_analysis, which is the adapter's own data, so
        // the tapped row and the bean always match.
        AnalysisResultBean resultBean = list_analysis.get(position);
        // The RSTLABSTANDNAME value is passed twice: once as the name placed into the URL and once
        // as the page title.
        getAnalysisURLList(resultBean.getRSTLABSTANDNAME(), resultBean.getCode(),resultBean.getRSTLABSTANDNAME());
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    recyclerviewHospital.setAdapter(adapter);
  }


  ///////=================================API========================================///////

  /**
   * 获取分析结果集合
   */
  private void getAnalysisResultList() {
    showProgressDialog("加载中", null, null);
    String url = Contants.APIURL.GET_ALL_ANALYSISINDEX.getUrl();
    RequestEntity requestEntity = new RequestEntity();
    // Only the header from a new RequestEntity is attached; the reply is parsed as a
    // ResponseEntity whose getRstData holds the list of beans.
    OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<AnalysisResultBean>>>() {

      @Override
      public void onError(Call call, Exception e, RequestCall requestCall) {
        dismissProgressDialog();
        ToastUtil.showLongToast("网络异常，请稍后尝试");
      }


      @Override
      public void onResponse(ResponseEntity<ArrayList<AnalysisResultBean>> response, RequestCall requestCall) {
        dismissProgressDialog();
        // On a non-OK reply the previous list is kept and the server's error message is shown.
        if (response.isOK()) {
          list_analysis.clear();
          list_analysis.addAll(response.getRstData());
          adapter.notifyDataSetChanged();
        } else {
          ToastUtil.showLongToast(response.getErrorMsg());
        }
      }

    });
  }


  /**
   * 获取url列表
   */
  private void getAnalysisURLList(String standname, String code,String title) {
    showProgressDialog("加载中", null, null);
    // The {standname} and {code} placeholders are replaced literally; String.replace throws
    // NullPointerException if either value is null, before any request is sent.
    String url = Contants.APIURL.GET_ANALYSISRSTURL.getUrl().replace("{standname}", standname).replace("{code}", code);
    RequestEntity requestEntity = new RequestEntity();
    OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<String>>() {

      @Override
      public void onError(Call call, Exception e, RequestCall requestCall) {
        dismissProgressDialog();
        ToastUtil.showLongToast("网络异常，请稍后尝试");
      }


      @Override
      public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
        dismissProgressDialog();
        if (response.isOK()) {
          // The returned string and the title are both passed to WebViewActivity.start, each more
          // than once in its argument list.
          WebViewActivity.start(AnalysisResultListActivity.this, title, response.getRstData(),title, response.getRstData(),title);
        } else {
          ToastUtil.showLongToast(response.getErrorMsg());
        }
      }

    });
  }


}
