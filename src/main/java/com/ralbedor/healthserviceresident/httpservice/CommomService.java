/*
 * Builds, without executing, the requests for the home screen's quick-menu bar, the web address
 * lookup by code, the TalriVan confirm and login queries and the creation of a service
 * identification code. Each method makes a new RequestEntity for its headers, and the POST methods
 * also take their body from it. Callers run the returned RequestCall and read the reply
 * themselves.
 */
package com.ralbedor.healthserviceresident.httpservice;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.vo.ConfirmByTalriVanParams;
import com.ralbedor.healthserviceresident.vo.HomeToolsParams;

/**
 * @描述 公共服务 首页快捷菜单、首页的请求方法
 */
public class CommomService {

    /**
     * 首页快捷菜单
     * @param params
     * @return
     */
    public static RequestCall getBarMenus(HomeToolsParams params) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_BARMENUS.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }
    /**
     * 根据 code 获取Url
     * @param code
     * @return
     */
    public static RequestCall getWebUrl(String code) {
        RequestEntity requestEntity = new RequestEntity();
        // The code replaces the {code} placeholder in the path as given, with no encoding here; a
        // null code makes String.replace throw.
        return OkHttpUtils.get().url(Contants.APIURL.GET_GETWEBURL.getUrl().replace("{code}", code))
                .headers(requestEntity.getHeader()).build();
    }

    /**
     * 苓犀确认查询
     * @param params
     * @return
     */
    public static RequestCall confirmByTalriVan(ConfirmByTalriVanParams params){
        RequestEntity requestEntity = new RequestEntity();
        // The confirm and login queries take the same parameter type and differ only in the
        // endpoint they post to.
        requestEntity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_CONFIRMBYLINGXI.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 苓犀登录查询
     * @param params
     * @return
     */
    public static RequestCall loginByTalriVan(ConfirmByTalriVanParams params){
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_LOGINBYLINGXI.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }
    /*创建服务标识码
     *
     * */
    public static RequestCall createIdentification(){
        RequestEntity requestEntity = new RequestEntity();
        // A plain GET with no parameters: only the headers from RequestEntity are sent.
        return OkHttpUtils.get().url(Contants.APIURL.GET_CREATEIDENTIFICATION.getUrl())
                .headers(requestEntity.getHeader()).build();
    }

}
