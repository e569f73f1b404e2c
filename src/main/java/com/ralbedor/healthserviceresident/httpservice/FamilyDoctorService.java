/*
 * Builds OkHttp request calls for the family-group and family-doctor signing endpoints, and runs
 * multi-step flows that chain those calls behind a progress dialog and end by opening a screen or
 * showing a toast. Each builder puts its params into a RequestEntity, takes headers and body from
 * it, and returns an unexecuted RequestCall. The flow methods execute those calls through
 * JsonCallBack and start the next request from inside the previous callback, so steps run strictly
 * one after another. Selections made along the way are handed to FamilyDoctorSignUtils.
 * getBaseTime depends on two static fields that setFamilyMemberZjlxAndZjhm must fill first.
 */
package com.ralbedor.healthserviceresident.httpservice;

import android.app.Activity;
import android.content.Context;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilyDoctorTeamsActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilySignResultActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.ServicePackageActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignMemberListActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyGroupListActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.FamilyGroupData;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetAddressInfo;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetApplySignsListParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetHospitalListBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetHospitalListParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ListDoctorTeamBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ListDoctorTeamParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.LyByLshParam;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.RemoveSignsApplyParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.SaveSignsApplyBeans;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.SaveSignsApplyParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetSignsListBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ZjhmAndZjlxdmParams;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;

/**
 * Holds only static members, so every caller shares the two card fields and the progress dialog
 * managed through DialogMaker.
 */
public class FamilyDoctorService {

    /**
     * Plain GET with headers only and no parameters; processLoadFamilies(Activity) and renew both
     * execute it to read the user's family groups.
     */
    public static RequestCall processLoadFamilies() {
        RequestEntity entity = new RequestEntity();
        return OkHttpUtils.get().url(Contants.APIURL.GET_FAMILY_LOADFAMILIES.getUrl()).headers(entity.getHeader()).build();
    }

    /**
     * The group id is substituted for the literal {f_id} placeholder in the URL template;
     * String.replace throws NullPointerException if f_id is null.
     */
    public static RequestCall processGetFamily(String f_id) {
        RequestEntity entity = new RequestEntity();
        return OkHttpUtils.get().url(Contants.APIURL.GET_FAMILIESDATAIL.getUrl().replace("{f_id}",f_id)).headers(entity.getHeader()).build();
    }

    /**
     * 个人档案相关信息接口
     */
    public static RequestCall getGrdaQyxx(ZjhmAndZjlxdmParams params) {
        // Params go into the entity before getHeader and getBody are read, the same order every
        // POST builder here follows; renewWithArchive uses this call to fetch a member's archive
        // by card type and number.
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_GETGRDAQYXX.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    /**
     * 通信地址(联系方式)接口
     */
    public static RequestCall getAddressInfo(GetAddressInfo params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_ADDRESSIINFO.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    /**
     * 获取接诊机构
     */
    public static RequestCall getHospitalList(GetHospitalListParams params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_GETHOSPITALLIST.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    /**
     * Both requestListDoctorTeam and renewWithTeam set only jgdm, an org code, on the params
     * before calling this.
     */
    public static RequestCall listDoctorTeam(ListDoctorTeamParams params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_LISTDOCTORTEAM.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    /**
     * 找家医选择服务包的请求信息
     */
    public static RequestCall getFwbxx(GetFwbxxParams params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_GETFWBXX.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }



    /**
     * Set only through setFamilyMemberZjlxAndZjhm and read only by getBaseTime; being static, the
     * last value written is used by every later caller, and both stay null until first set.
     */
    private static String familyMemberZjlx;
    private static String familyMemberZjhm;

    /**
     * renewWithArchive calls this with the matched member's card type and number once that
     * member's archive has been accepted.
     */
    public static void setFamilyMemberZjlxAndZjhm(String zjlx,String zjhm)
    {
        familyMemberZjlx=zjlx;
        familyMemberZjhm=zjhm;
    }

    /**
     * GET with headers only; unlike getBaseTime it reads no stored state.
     */
    public static RequestCall getFwpc() {
        RequestEntity entity = new RequestEntity();
        return OkHttpUtils.get().url(Contants.APIURL.GET_GETFWPC.getUrl()).headers(entity.getHeader()).build();
    }

    /**
     * The params are built at call time from the two static fields, so the card type and number
     * last passed to setFamilyMemberZjlxAndZjhm are sent; if it was never called, both are sent as
     * null.
     */
    public static RequestCall getBaseTime() {
        ZjhmAndZjlxdmParams params=new ZjhmAndZjlxdmParams();
        params.setZjlxdm(familyMemberZjlx);
        params.setZjhm(familyMemberZjhm);
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_BASETIME.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    public static RequestCall getApplySignsList(GetApplySignsListParams params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_GETAPPLYSIGNSLIST.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    public static RequestCall removeSignsApply(RemoveSignsApplyParams params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_REMOVESIGNSAPPLY.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    /**
     * 根据签约申请流水号查询统一积分信息接口。
     */
    public static RequestCall getLyByLsh(String qysqlsh) {
        // Wraps the single application serial number in an LyByLshParam, so callers pass a string
        // instead of building params.
        RequestEntity entity = new RequestEntity();
        LyByLshParam param=new LyByLshParam();
        param.setQysqlsh(qysqlsh);
        entity.setReqData(param);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_GETLYBYLSH.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    public static RequestCall saveSignsApply(SaveSignsApplyParams params) {
        RequestEntity entity = new RequestEntity();
        entity.setReqData(params);
        return OkHttpUtils.postString().url(Contants.APIURL.POST_SAVESIGNSAPPLY.getUrl()).headers(entity.getHeader()).content(entity.getBody()).build();
    }

    /**
     * Shows a non-cancelable dialog, sends the application, and on success opens
     * FamilySignResultActivity with a fixed success message.
     */
    public static void submitSaveSignsApply(Activity context,SaveSignsApplyParams params) {
        DialogMaker.showProgressDialog(context,"加载中",false);
        saveSignsApply(params).execute(new JsonCallBack<ResponseEntity<SaveSignsApplyBeans>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<SaveSignsApplyBeans> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                // A server error is shown as a toast; an OK response whose rstData is null just
                // closes the dialog and shows nothing.
                if (response.isOK()){
                    if(response.getRstData()!=null)
                    {
                        if (response.isOK()) {
                            FamilySignResultActivity.start(context,"恭喜您！\n 提交成功，请耐心等待团队审核");
                        }else {
                            FamilySignResultActivity.start(context,response.getErrorMsg());
                        }
                    }
                }else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * The chosen org is stored in FamilyDoctorSignUtils before any request is made, so it stays
     * stored even if the team request then fails.
     */
    public static void requestListDoctorTeam(Context context, GetHospitalListBean hospitalListBean, String grdaid) {
        FamilyDoctorSignUtils.setHospitalListBean(hospitalListBean);
        DialogMaker.showProgressDialog(context,"加载中",false);
        ListDoctorTeamParams params=new ListDoctorTeamParams();
        params.setJgdm(hospitalListBean.getOrgCode());
        listDoctorTeam(params).execute(new JsonCallBack<ResponseEntity<ArrayList<ListDoctorTeamBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<ListDoctorTeamBean>> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if(response.isOK()){
                    // A null or empty team list counts as no teams and shows a toast instead of
                    // opening the team screen.
                    if(response.getRstData()!=null&&response.getRstData().size()>0){
                        // The package params carry grdaid and the org code, but no team code;
                        // renewWithTeam, by contrast, also sets tddm.
                        GetFwbxxParams params = new GetFwbxxParams();
                        params.setGrdaid(grdaid);
                        params.setJgbm(hospitalListBean.getOrgCode());
                        FamilyDoctorTeamsActivity.start(context,response.getRstData(),params);
                    }else {
                        ToastUtil.showLongToast("暂无团队");
                    }
                }else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     *  查询是否有家庭组，没有则创建家庭组
     */
    public static void processLoadFamilies(Activity context) {
        // Reads the groups and routes on their count: exactly one opens its member list, two or
        // more open the group picker, and none creates a group and then reads again.
        DialogMaker.showProgressDialog(context,"加载中",false);
        processLoadFamilies().execute(new JsonCallBack<ResponseEntity<ArrayList<FamilyGroupData>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<FamilyGroupData>> response, RequestCall requestCall) {
                // Unlike the other callbacks, this one does not dismiss the progress dialog at the
                // top. When no family group exists, the dialog stays open through
                // processCreateFamily, and that call dismisses it in its own callbacks. If
                // userInfo is null no create call is made, and the dialog is dismissed here.
                if (response.isOK()) {
                    ArrayList<FamilyGroupData> datas = response.getRstData();
                    if (datas != null) {
                        if (datas.size() > 0) {
                            DialogMaker.dismissProgressDialog();
                            // With one group its id and remark name go straight to
                            // SignMemberListActivity; otherwise FamilyGroupListActivity is started
                            // with true.
                            if (datas.size() == 1) {
                                //添加成员
                                SignMemberListActivity.start(context, datas.get(0).getF_ID(),datas.get(0).getF_RemarkName());

                            } else {
                                //家庭组列表 选择
                                FamilyGroupListActivity.start(context,true);
                            }
                        } else {
                            //添加家庭组
                            UserInfo userInfo = UserSession.getInstance().getUserInfo();
                            if (userInfo != null) {
                                // The new group is named after the user, for example a user named
                                // 张三 gets 张三家庭组; processCreateFamily calls this method again on
                                // success so the new group is read back.
                                processCreateFamily(context, userInfo.getName() + "家庭组");
                            } else {
                                DialogMaker.dismissProgressDialog();
                            }
                        }
                    } else {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("获取家庭组信息出错");
                    }

                } else {
                    DialogMaker.dismissProgressDialog();
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }


    /**
     * 续约：签约记录中的人（在家庭组成员中按姓名找到，查其档案）、机构和团队成为签约对象，再选服务包
     */
    public static void renew(Activity context, GetSignsListBean record) {
        // One dialog stays open across the whole chain; every failure path goes through
        // renewFailed to dismiss it, and the success path dismisses it just before getFwbxxInfo
        // opens its own.
        DialogMaker.showProgressDialog(context, "加载中", false);
        processLoadFamilies().execute(new JsonCallBack<ResponseEntity<ArrayList<FamilyGroupData>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                renewFailed("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<FamilyGroupData>> response, RequestCall requestCall) {
                // A null group list counts as failure, while an empty list goes on to
                // renewFindMember, which at index 0 immediately reports the member as not found.
                if (!response.isOK() || response.getRstData() == null) {
                    renewFailed(response.getErrorMsg());
                } else {
                    renewFindMember(context, record, response.getRstData(), 0);
                }
            }
        });
    }

    /**
     * Shared exit for all renewal failures: closes the chain's dialog and shows the given message.
     */
    private static void renewFailed(String message) {
        DialogMaker.dismissProgressDialog();
        ToastUtil.showLongToast(message);
    }

    /** 在第 index 个家庭组及其后的组中找签约记录中的人 */
    private static void renewFindMember(Activity context, GetSignsListBean record, List<FamilyGroupData> families, int index) {
        // Ends the search after the last group. For example, with two groups it queries index 0,
        // then 1, and at index 2 reports that no group contains record.getXm().
        if (index >= families.size()) {
            renewFailed("家庭组中没有" + record.getXm());
            return;
        }
        // Groups are queried one at a time; a network error aborts the whole renewal, but a non-OK
        // or empty detail response just moves on to the next group.
        processGetFamily(families.get(index).getF_ID()).execute(new JsonCallBack<ResponseEntity<ArrayList<GetFamiliesDetailBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                renewFailed("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetFamiliesDetailBean>> response, RequestCall requestCall) {
                if (response.isOK() && response.getRstData() != null) {
                    for (GetFamiliesDetailBean member : response.getRstData()) {
                        // Members match by exact name equality with the record, and the first
                        // match in the earliest group wins; a record with a null name never
                        // matches, so the search runs out and fails.
                        if (record.getXm() != null && record.getXm().equals(member.getName())) {
                            renewWithArchive(context, record, member);
                            return;
                        }
                    }
                }
                renewFindMember(context, record, families, index + 1);
            }
        });
    }

    /** 成员的档案须是记录中的那份；再找记录中的机构 */
    private static void renewWithArchive(Activity context, GetSignsListBean record, GetFamiliesDetailBean member) {
        // The archive lookup uses the matched member's own card type and number, not data from the
        // record.
        ZjhmAndZjlxdmParams params = new ZjhmAndZjlxdmParams();
        params.setZjlxdm(member.getCardType());
        params.setZjhm(member.getCardNo());
        getGrdaQyxx(params).execute(new JsonCallBack<ResponseEntity<UserRegisteBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                renewFailed("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<UserRegisteBean> response, RequestCall requestCall) {
                UserRegisteBean archive = response.getRstData();
                // The archive is accepted only if it exists, has basic info, and its grdaid equals
                // the record's, so a same-named member with a different archive is rejected.
                if (!response.isOK() || archive == null || archive.getDaGrJbxx() == null
                        || !archive.getDaGrJbxx().getGrdaid().equals(record.getGrdaid())) {
                    // When the server answered OK the failure is a missing or mismatched archive
                    // and gets a not-found message naming the person; otherwise the server's error
                    // text is shown.
                    renewFailed(response.isOK() ? "未找到" + record.getXm() + "的档案" : response.getErrorMsg());
                    return;
                }
                // The archive and card fields are stored before the org lookup, so a later failure
                // in the chain leaves them set.
                FamilyDoctorSignUtils.setUserRegisteBean(archive);
                setFamilyMemberZjlxAndZjhm(member.getCardType(), member.getCardNo());
                // 签约机构可在别的区：查全市的机构
                GetHospitalListParams orgParams = new GetHospitalListParams();
                // Only province and city codes are set on orgParams, taken from the archive's
                // jzdssbm and jzddsbm fields.
                orgParams.setProvinceCode(archive.getDaGrJbxx().getJzdssbm());
                orgParams.setCityCode(archive.getDaGrJbxx().getJzddsbm());
                getHospitalList(orgParams).execute(new JsonCallBack<ResponseEntity<List<GetHospitalListBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        renewFailed("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<GetHospitalListBean>> response, RequestCall requestCall) {
                        // A null result is treated as an empty list, and isOK is not checked, so
                        // an error response also ends in the signing-org not-found message.
                        for (GetHospitalListBean org : response.getRstData() == null ? new ArrayList<GetHospitalListBean>() : response.getRstData()) {
                            // The first org whose code equals the record's qyjgdm is stored and
                            // the chain moves on to the team step.
                            if (org.getOrgCode().equals(record.getQyjgdm())) {
                                FamilyDoctorSignUtils.setHospitalListBean(org);
                                renewWithTeam(context, record);
                                return;
                            }
                        }
                        renewFailed("未找到签约机构");
                    }
                });
            }
        });
    }

    /** 记录中的团队；然后照常选服务包 */
    private static void renewWithTeam(Activity context, GetSignsListBean record) {
        // Teams are queried with the record's qyjgdm, the same code the previous step just
        // matched.
        ListDoctorTeamParams params = new ListDoctorTeamParams();
        params.setJgdm(record.getQyjgdm());
        listDoctorTeam(params).execute(new JsonCallBack<ResponseEntity<ArrayList<ListDoctorTeamBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                renewFailed("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<ListDoctorTeamBean>> response, RequestCall requestCall) {
                for (ListDoctorTeamBean team : response.getRstData() == null ? new ArrayList<ListDoctorTeamBean>() : response.getRstData()) {
                    // The team whose tddm equals the record's qytddm is stored; the chain's dialog
                    // is closed here because getFwbxxInfo opens a fresh one.
                    if (team.getTddm().equals(record.getQytddm())) {
                        FamilyDoctorSignUtils.setDoctorTeamBean(team);
                        DialogMaker.dismissProgressDialog();
                        // Unlike requestListDoctorTeam, all three package params come from the
                        // record, so the package screen is tied to the original archive, org and
                        // team.
                        GetFwbxxParams fwbParams = new GetFwbxxParams();
                        fwbParams.setGrdaid(record.getGrdaid());
                        fwbParams.setJgbm(record.getQyjgdm());
                        fwbParams.setTddm(record.getQytddm());
                        getFwbxxInfo(context, fwbParams);
                        return;
                    }
                }
                renewFailed("未找到签约团队");
            }
        });
    }

    /**
     * Fetches the packages for the given archive, org and team, keeps only entries whose zt is 0,
     * and passes the filtered copy to ServicePackageActivity.
     */
    public static void getFwbxxInfo(Activity context, GetFwbxxParams params) {
        DialogMaker.showProgressDialog(context,"加载中",false);
        FamilyDoctorService.getFwbxx(params).execute(new JsonCallBack<ResponseEntity<GetFwbxxBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<GetFwbxxBean> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if(response.isOK()){
                    // A fresh bean is filled with only the three filtered lists; any other fields
                    // of the response are not carried over to the package screen.
                    GetFwbxxBean result=new GetFwbxxBean();
                    GetFwbxxBean entity=response.getRstData();
                    if(entity==null){
                        ToastUtil.showLongToast("获取服务包信息出错");
                        return;
                    }
                    // For example, if jcFwb has entries with zt 0, 1 and 0, the two zt 0 entries
                    // are kept, in their original order.
                    result.setJcFwb(entity.getJcFwb().stream().filter(dto->dto.getZt()==0).collect(Collectors.toList()));
                    result.setGxhFwb(entity.getGxhFwb().stream().filter(dto->dto.getZt()==0).collect(Collectors.toList()));
                    List<GetFwbxxBean.DdsFwxDTO>ddsFwx=new ArrayList<>();
                    // Each category is rebuilt with its name and its zt 0 items only. A category
                    // whose items all have a non-zero zt is still kept, with an empty list, so the
                    // category count never changes.
                    for(int i=0;i<entity.getDdsFwx().size();i++){
                        GetFwbxxBean.DdsFwxDTO dto=new GetFwbxxBean.DdsFwxDTO();
                        dto.setFwxflmc(entity.getDdsFwx().get(i).getFwxflmc());
                        List<GetFwbxxBean.FwxDTO> fwxDTOS=new ArrayList<>();
                        for(GetFwbxxBean.FwxDTO fwxDTO:entity.getDdsFwx().get(i).getFwxList()){
                            if(fwxDTO.getZt()==0){
                                fwxDTOS.add(fwxDTO);
                            }
                        }
                        dto.setFwxList(fwxDTOS);
                        ddsFwx.add(dto);
                    }
                    result.setDdsFwx(ddsFwx);
                    ServicePackageActivity.start(context,result);
                }else{
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }


    /**
     * 创建家庭组
     */
    private static void processCreateFamily(Activity context, String name) {
        // The only request here that calls setAuthen(true); the group name is put into the URL's
        // {f_name} placeholder and the body is empty.
        RequestEntity entity = new RequestEntity();
        entity.setAuthen(true);
        String url = Contants.APIURL.POST_FAMILY_CREATEFAMILY.getUrl().replace("{f_name}", name);
        OkHttpUtils.postString().url(url).headers( entity.getHeader()).content("").build().execute(new JsonCallBack<ResponseEntity<FamilyGroupData>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<FamilyGroupData> response, RequestCall requestCall) {
                // The dialog left open by processLoadFamilies is closed here; on success
                // processLoadFamilies runs again, reopening a dialog and reading the groups again.
                DialogMaker.dismissProgressDialog();
                if (response.isOK()) {
                    processLoadFamilies(context);
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

}
