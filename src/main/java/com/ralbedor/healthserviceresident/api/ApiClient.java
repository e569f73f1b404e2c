/*
 * Builds requests for the newer article and authorization endpoints without sending them. Each
 * method fills a URL template with String.replace and takes its headers from a fresh
 * RequestEntity. It returns the RequestCall for the caller to execute with a callback.
 */
package com.ralbedor.healthserviceresident.api;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.vo.newapi.ArticleParams;
import com.ralbedor.healthserviceresident.vo.newapi.Authorization;

/**
 * 新接口（返回 ResponseNewEntity）：健康教育的栏目和文章、服务授权
 */
public class ApiClient {
    /**
     * {code} is replaced as plain text, and the value is not URL-encoded here, so characters such
     * as & or spaces go into the query unchanged.
     */
    public static final String ARTICLE_COLUMNS = "Articles/Columns?categoryCode={code}";
    public static final String ARTICLE_SEARCH = "Articles/Search?categoryId={categoryId}";
    public static final String AUTHORIZE = "OAuth/Authorize";

    /** 某一分类下的栏目 */
    public static RequestCall getColumns(String categoryCode) {
        RequestEntity requestEntity = new RequestEntity();
        // A null code is first turned into an empty string because String.replace throws on a null
        // replacement.
        String url = Contants.SERVER_URL + ARTICLE_COLUMNS.replace("{code}", categoryCode == null ? "" : categoryCode);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /** 分页搜索文章（栏目、关键字） */
    public static RequestCall searchArticles(ArticleParams params, String categoryId) {
        RequestEntity<ArticleParams> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(params);
        String url = Contants.SERVER_URL + ARTICLE_SEARCH.replace("{categoryId}", categoryId == null ? "" : categoryId);
        // This is a POST whose body comes from RequestEntity.getBody after setReqData(params). The
        // categoryId travels in the query and the paging fields travel in the body.
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /** 同意第三方服务获取本人信息 */
    public static RequestCall authorize(Authorization authorization) {
        RequestEntity<Authorization> requestEntity = new RequestEntity<>();
        // Only this method in the class calls setAuthen(true) before the headers are built.
        requestEntity.setAuthen(true);
        requestEntity.setReqData(authorization);
        return OkHttpUtils.postString().url(Contants.SERVER_URL + AUTHORIZE).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }
}
