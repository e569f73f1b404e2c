/*
 * Builds a family-doctor signing request from the resident, institution and doctor team held in
 * static fields, plus the packages and service items the user picks in popup windows. The two
 * popup handlers edit lists of chosen packages and items that the caller owns. Choosing a basic
 * package rebuilds that package and its whole child tree with new dates, while choosing a single
 * item replaces only that item's entry. initSubmitSaveSignsApplyParams then turns those lists into
 * a request, but only when a basic package is selected, and the three static setters must have run
 * before that. It also copies package data into display beans and builds a list adapter showing
 * service-record status.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetBaseTimeBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetHospitalListBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetLYBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetSignsListBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ListDoctorTeamBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.SaveSignsApplyParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteBean;
import com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign.PersonalizedPackageSelectWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign.SelectServiceTimeWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class FamilyDoctorSignUtils {

    /**
     * Shared between screens; initSaveSignsApplyParams reads the resident's identity fields from
     * it, so it must be set before a request is assembled.
     */
    private static UserRegisteBean userRegisteBean;

    /**
     * Supplies the signing institution's code and name to the request.
     */
    private static GetHospitalListBean hospitalListBean;

    /**
     * Supplies the signing team's code and name to the request.
     */
    private static ListDoctorTeamBean doctorTeamBean;

    /**
     * Only read and written through getGxhFwb and setGxhFwb; nothing else here uses it.
     */
    private static List<GetFwbxxBean.FwbDTO> gxhFwb;

    public static void setUserRegisteBean(UserRegisteBean userRegisteBean) {
        FamilyDoctorSignUtils.userRegisteBean = userRegisteBean;
    }

    public static void setHospitalListBean(GetHospitalListBean hospitalListBean) {
        FamilyDoctorSignUtils.hospitalListBean = hospitalListBean;
    }

    public static void setDoctorTeamBean(ListDoctorTeamBean doctorTeamBean) {
        FamilyDoctorSignUtils.doctorTeamBean = doctorTeamBean;
    }

    public static UserRegisteBean getUserRegisteBean() {
        return userRegisteBean;
    }

    public static GetHospitalListBean getHospitalListBean() {
        return hospitalListBean;
    }

    public static ListDoctorTeamBean getDoctorTeamBean() {
        return doctorTeamBean;
    }

    /**
     * 通过签约的服务包信息详情创建签约服务项
     *
     * @param qy
     * @param fwxDTO
     * @return
     */
    public static SaveSignsApplyParams.QyfwxDTO addOrUpdateQyfwx(SaveSignsApplyParams.QyfwxDTO qy,
                                                                 GetFwbxxBean.FwxDTO fwxDTO,
                                                                 int fwfs, String fwbid, String startDate,
                                                                 String endDate, String pcdm, int fwcs) {
        // A fresh item is filled from the service-item data only when no existing entry is given;
        // otherwise the given object itself is reused and changed in place.
        SaveSignsApplyParams.QyfwxDTO item = new SaveSignsApplyParams.QyfwxDTO();
        if (qy == null) {
            item.setFwbid(fwbid);
            item.setFwxid(fwxDTO.getId());
            item.setFwxbm(fwxDTO.getBm());
            item.setFwxmc(fwxDTO.getMc());
            try {
                // A price that does not parse, such as an empty or non-numeric string, is stored
                // as 0 instead of failing the whole build.
                item.setFwxjg(Double.parseDouble(fwxDTO.getJg()));
            } catch (Exception e) {
                e.printStackTrace();
                item.setFwxjg(0);
            }
            item.setFwxjgbm(fwxDTO.getJgbm());
            item.setFwxjldwbm(fwxDTO.getJldwbm());
            item.setFwxlyqdbm(fwxDTO.getLyqdbm());
            item.setFwxflmcdm(fwxDTO.getFlmcdm());
            item.setFwxlx(fwxDTO.getLx());
            item.setFwxyljgbm(fwxDTO.getYljgbm());
            item.setDgfs(fwxDTO.getDgfs());
        } else {
            item = qy;
        }
        // Set on both paths, so an existing entry always gets the new mode, dates, frequency code
        // and count; the int mode becomes text, e.g. 0 gives "0".
        item.setQyfwfs(fwfs + "");
        item.setXyksrq(startDate);
        item.setXyjsrq(endDate);
        item.setFwpcdm(pcdm);
        item.setFwcs(fwcs);
        return item;
    }

    /**
     * 通过服务包信息详情创建签约服务包
     *
     * @param oldDTO
     * @param fwbDTO
     * @param startDate
     * @param endDate
     * @return
     */
    public static SaveSignsApplyParams.QyfwbDTO addOrUpdateQyfwb(SaveSignsApplyParams.QyfwbDTO oldDTO, GetFwbxxBean.FwbDTO fwbDTO, String startDate, String endDate) {
        // As with items, an existing package entry is changed in place and only its agreement
        // dates are refreshed.
        SaveSignsApplyParams.QyfwbDTO item = new SaveSignsApplyParams.QyfwbDTO();
        if (oldDTO == null) {
            item.setFwbid(fwbDTO.getId());
            item.setFwbbm(fwbDTO.getBm());
            item.setFwbmc(fwbDTO.getMc());
            item.setFwblx(fwbDTO.getLx());
            try {
                // An unparseable package price falls back to 0.
                item.setFwbjg(Double.parseDouble(fwbDTO.getJg()));
            } catch (Exception e) {
                e.printStackTrace();
                item.setFwbjg(0);
            }
            item.setFwbjgbm(fwbDTO.getJgbm());
            item.setFwbjgfs(fwbDTO.getJgfs());
            item.setFwbfid(fwbDTO.getFid());
        } else {
            item = oldDTO;
        }
        item.setXyksrq(startDate);
        item.setXyjsrq(endDate);
        return item;
    }

    /**
     * 创建最外层的初始参数
     *
     * @param qylsh
     * @param qyfwbDTO
     * @param qyfwbDTOList
     * @param qyfwxDTOS
     * @return
     */
    public static SaveSignsApplyParams initSaveSignsApplyParams(String qylsh,
                                                                SaveSignsApplyParams.QyfwbDTO qyfwbDTO,
                                                                ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwbDTOList,
                                                                ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwxDTOS, String zjgStr) {
        // Throws NullPointerException if setUserRegisteBean, setHospitalListBean or
        // setDoctorTeamBean has not been called first.
        UserRegisteBean.DaGrJbxxDTO bean = userRegisteBean.getDaGrJbxx();
        SaveSignsApplyParams params = new SaveSignsApplyParams();
        params.setQylsh(qylsh);
        params.setGrdaid(bean.getGrdaid());
        params.setEmpi(bean.getEmpi());
        params.setZjlxdm(bean.getZjlxdm());
        params.setZjhm(bean.getZjhm());
        params.setXm(bean.getXm());
        params.setJtdaid(bean.getJtdaid());
        // The total price arrives as text; anything that does not parse becomes 0.
        double zjg;
        try {
            zjg = Double.parseDouble(zjgStr);
        } catch (Exception e) {
            e.printStackTrace();
            zjg = 0;
        }
        params.setZjg(zjg);
        params.setQyjgdm(hospitalListBean.getOrgCode());
        params.setQyjgmc(hospitalListBean.getOrgName());
        params.setQytddm(doctorTeamBean.getTddm());
        params.setQytdmc(doctorTeamBean.getTdmc());
        // The signing date is always today, taken when the request is built.
        params.setQyrq(DateUtil.getNowDateYYYYMMDDString());
        // The request's agreement dates are copied from the given package; with a null package
        // they stay unset.
        if (qyfwbDTO != null) {
            params.setXyksrq(qyfwbDTO.getXyksrq());
            params.setXyjsrq(qyfwbDTO.getXyjsrq());
        }
        // Fixed codes are written for every request; the chosen packages and items are attached as
        // the caller's lists, not copies.
        params.setQyfsdm("1");
        params.setQyztdm("1");
        params.setQylxdm("0");
        params.setQyfwx(qyfwxDTOS);
        params.setQyfwb(qyfwbDTOList);
        return params;
    }

    public static void jcfwbChoose(Activity activity, FwbxxCustomBean data, ArrayList<GetBaseTimeBean.ListDTO> timeList,
                                   ArrayList<SaveSignsApplyParams.QyfwxDTO> fwxChoose,
                                   ArrayList<SaveSignsApplyParams.QyfwbDTO> fwbChoose,
                                   GetFwbxxBean fwbxxBean,
                                   OnSubmitClickListener onSubmitClickListener) {
        // The time window starts from the entry's current date type and the matching basic
        // package, or null if no basic package has this id.
        SelectServiceTimeWindow serviceTimeWindow = new SelectServiceTimeWindow(activity, timeList, data.getDateType(),
                getFwbById(fwbxxBean.getJcFwb(), data));
        serviceTimeWindow.setOnSubmitClickListener(fwbSignTimeEntity -> {
            // A null result means the user cleared the choice, so the entry is reset to unselected
            // and the chosen lists are left as they were.
            if (fwbSignTimeEntity == null) {
                data.setSelectItemNum(0);
                data.setDateType(null);
                data.setDateDes(null);
            } else {
                data.setSelectItemNum(1);
                data.setDateType(fwbSignTimeEntity.getDateType());
                data.setDateDes(fwbSignTimeEntity.getDesc());
                Optional<GetFwbxxBean.FwbDTO> fwb = fwbxxBean.getJcFwb().stream().filter(
                        f -> f.getId().equals(data.getId())).findFirst();

                // Packages are rebuilt before items, both with the dates just picked; items get
                // service mode 0.
                initParamsFwb(fwb.get(), fwbChoose, data.getId(), fwbSignTimeEntity.getStartDate(), fwbSignTimeEntity.getEndDate());
                initParamsFwx(fwb.get(), fwxChoose, data.getId(), fwbSignTimeEntity.getStartDate(), fwbSignTimeEntity.getEndDate(), 0);
            }
            // The listener is told after every submit, whether the choice was set or cleared.
            if (onSubmitClickListener != null) {
                onSubmitClickListener.onFwbClick();
            }
        });
        serviceTimeWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选中某个服务包时，先移除该服务包及其子服务包之前的记录，
     * 再按新的有效期重新加入该服务包及全部子服务包
     *
     * @param fwbxx
     * @param qyfwb     当前签约中服务包列表
     * @param selectFWB 当前选中的服务包
     * @param startDate 签约开始时间
     * @param endDate   签约结束时间
     */
    public static void initParamsFwb(GetFwbxxBean.FwbDTO fwbxx, ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb, String selectFWB, String startDate, String endDate) {
        // Dropping the old entries first means choosing the same package again with new dates
        // replaces it instead of adding a duplicate.
        qyfwb.removeIf(q -> q.getFwbid().equals(selectFWB));
        deleteChildFwbById(fwbxx, qyfwb);
        qyfwb.add(addOrUpdateQyfwb(null, fwbxx, startDate, endDate));
        // The parent is added before its children, so the list keeps a depth-first, parent-first
        // order.
        getChildFwb(fwbxx, startDate, endDate, qyfwb);
    }

    public static void initParamsFwx(GetFwbxxBean.FwbDTO fwbxx, ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx, String selectFWB, String startDate, String endDate, int fwfs) {
        // Entries with a null package id, such as single items from ddsFwxChoose, are skipped
        // here.
        qyfwx.removeIf(q -> (q.getFwbid() != null && q.getFwbid().equals(selectFWB)));
        // Items under child packages are also removed by item id, so a re-selection cannot leave
        // stale copies from an earlier pick.
        deleteChildFwx(fwbxx, qyfwx);
        ArrayList<GetFwbxxBean.FwxDTO> select_fwx = new ArrayList<>();
        getChildFwx(fwbxx, select_fwx);
        for (GetFwbxxBean.FwxDTO dto : select_fwx) {
            // Every item, including those in nested child packages, is stored under the selected
            // top package id and keeps its own frequency code and count.
            qyfwx.add(addOrUpdateQyfwx(null, dto, fwfs, selectFWB, startDate, endDate, dto.getFwpcdm(), dto.getFwsl()));
        }
    }

    /**
     * 获取子集服务包
     *
     * @param fwbxx
     * @param startDate
     * @param endDate
     * @param qyfwb
     */
    private static void getChildFwb(GetFwbxxBean.FwbDTO fwbxx, String startDate, String endDate, ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb) {
        // Recursion stops at a null node or a node with no child list; every descendant is added
        // with the same dates as the parent.
        if (fwbxx == null) {
            return;
        }
        if (fwbxx.getChildfwb() != null) {
            for (GetFwbxxBean.FwbDTO dto : fwbxx.getChildfwb()) {
                qyfwb.add(addOrUpdateQyfwb(null, dto, startDate, endDate));
                getChildFwb(dto, startDate, endDate, qyfwb);
            }
        }
    }

    /**
     * The package itself is left alone; only its descendants are taken out of the list, matched by
     * package id.
     */
    private static void deleteChildFwbById(GetFwbxxBean.FwbDTO item, ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb) {
        // A null child list ends the walk at that level. Each child is removed and then its own
        // descendants are handled through the recursive call.
        if (item.getChildfwb() == null) {
            return;
        }
        for (GetFwbxxBean.FwbDTO fwb : item.getChildfwb()) {
            qyfwb.removeIf(q -> q.getFwbid().equals(fwb.getId()));
            deleteChildFwbById(fwb, qyfwb);
        }
    }

    /**
     * 获取子服务包中的服务项
     *
     * @param fwbxx
     * @param select_fwx
     */
    private static void getChildFwx(GetFwbxxBean.FwbDTO fwbxx, ArrayList<GetFwbxxBean.FwxDTO> select_fwx) {
        // Child packages are searched whether or not this node has its own item list.
        if (fwbxx.getChildfwx() != null) {
            select_fwx.addAll(fwbxx.getChildfwx());
        }
        if (fwbxx.getChildfwb() != null) {
            for (GetFwbxxBean.FwbDTO dto : fwbxx.getChildfwb()) {
                getChildFwx(dto, select_fwx);
            }
        }
    }

    /**
     * Walks the whole child tree and removes any chosen item whose item id appears anywhere
     * beneath this package.
     */
    private static void deleteChildFwx(GetFwbxxBean.FwbDTO fwbxx, ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx) {
        if (fwbxx.getChildfwx() != null) {
            for (GetFwbxxBean.FwxDTO dto : fwbxx.getChildfwx()) {
                qyfwx.removeIf(q -> q.getFwxid().equals(dto.getId()));
            }
        }
        if (fwbxx.getChildfwb() != null) {
            for (GetFwbxxBean.FwbDTO dto : fwbxx.getChildfwb()) {
                deleteChildFwx(dto, qyfwx);
            }
        }
    }


    /**
     * Scans the whole list and keeps the last match, so with repeated ids the later one wins;
     * returns null when nothing matches.
     */
    public static GetFwbxxBean.FwbDTO getFwbById(List<GetFwbxxBean.FwbDTO> list, FwbxxCustomBean bean) {
        GetFwbxxBean.FwbDTO temp = null;
        for (GetFwbxxBean.FwbDTO dto : list) {
            if (dto.getId().equals(bean.getId())) {
                temp = dto;
            }
        }
        return temp;
    }

    public static void ddsFwxChoose(Activity activity, FwbxxCustomBean data, GetFwbxxBean fwbxxBean,
                                    ArrayList<FwpcBean> fwpcdm,
                                    ArrayList<SaveSignsApplyParams.QyfwxDTO> fwxChoose,
                                    OnSubmitClickListener onSubmitClickListener) {
        GetFwbxxBean.FwxDTO fwxDTO = null;
        // The break only leaves the inner group, so if one id appears in several groups the match
        // from the last group is used.
        for (GetFwbxxBean.DdsFwxDTO fwx : fwbxxBean.getDdsFwx()) {
            for (GetFwbxxBean.FwxDTO dto : fwx.getFwxList()) {
                if (dto.getId().equals(data.getId())) {
                    fwxDTO = dto;
                    break;
                }
            }
        }
        // An id missing from every group shows a toast and opens no window.
        if (fwxDTO == null) {
            ToastUtil.showLongToast("获取信息错误");
            return;
        }
        GetFwbxxBean.FwxDTO finalFwxDTO = fwxDTO;
        PersonalizedPackageSelectWindow packageSelectWindow = new PersonalizedPackageSelectWindow(activity, fwpcdm, fwxDTO.getDgfs(), fwxDTO);
        packageSelectWindow.setOnSubmitListener((fwpc, selectItemNum, isChecked) -> {
            // The old entry for this item is removed first, so each item appears at most once
            // whether the user checks or unchecks it.
            fwxChoose.removeIf(x -> x.getFwxid().equals(data.getId()));
            if (isChecked) {
                data.setSelectItemNum(selectItemNum);
                finalFwxDTO.setSelectItemNum(selectItemNum);
                // A single item is stored with service mode 1, no package id and empty dates,
                // using the frequency code and count from the window.
                fwxChoose.add(addOrUpdateQyfwx(null, finalFwxDTO, 1, null, "",
                        "", fwpc, selectItemNum));
            } else {
                // Unchecking resets the count on both the display bean and the item data, leaving
                // no entry in the list.
                data.setSelectItemNum(0);
                finalFwxDTO.setSelectItemNum(0);
            }
            if (onSubmitClickListener != null) {
                onSubmitClickListener.onFwbClick();
            }
        });
        packageSelectWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnSubmitClickListener {
        void onFwbClick();
    }

    public static SaveSignsApplyParams initSubmitSaveSignsApplyParams(String qylsh,
                                                                      ArrayList<FwbxxCustomBean> jcfwbChoose,
                                                                      ArrayList<SaveSignsApplyParams.QyfwxDTO> fwxChoose,
                                                                      ArrayList<SaveSignsApplyParams.QyfwbDTO> fwChoose, String zjgStr) {
        // Only an entry named "基础套餐" with a count above zero counts as the basic package; without
        // one the method returns null.
        FwbxxCustomBean customBean = jcfwbChoose.stream().filter(x -> x.getPackageName().equals("基础套餐") && x.getSelectItemNum() > 0).findFirst().orElse(null);
        if (customBean != null) {
            // The basic package must also be among the chosen packages, because its dates become
            // the request's dates.
            SaveSignsApplyParams.QyfwbDTO qyfwbDTO = fwChoose.stream().filter(x -> x.getFwbid().equals(customBean.getId())).findFirst().orElse(null);
            if (qyfwbDTO != null) {
                return initSaveSignsApplyParams(qylsh, qyfwbDTO, fwChoose, fwxChoose, zjgStr);
            }
        }
        return null;
    }

    /**
     * Fills the given bean in place and returns it, so callers can pass a new bean and use the
     * result straight away.
     */
    public static FwbxxCustomBean initFWBData(GetFwbxxBean.FwbDTO bean, FwbxxCustomBean fwbxxCustomBean) {
        fwbxxCustomBean.setId(bean.getId());
        fwbxxCustomBean.setBm(bean.getBm());
        fwbxxCustomBean.setMc(bean.getMc());
        fwbxxCustomBean.setJg(bean.getJg());
        fwbxxCustomBean.setJgbm(bean.getJgbm());
        fwbxxCustomBean.setMs(bean.getMs());
        fwbxxCustomBean.setXq(bean.getXq());
        fwbxxCustomBean.setJgfs(bean.getJgfs());
        return fwbxxCustomBean;
    }

    public static FwbxxCustomBean initFWBDataWithSigns(GetSignsListBean.FwbDto bean, FwbxxCustomBean fwbxxCustomBean) {
        fwbxxCustomBean.setId(bean.getFwbid());
        fwbxxCustomBean.setBm(bean.getFwbbm());
        fwbxxCustomBean.setMc(bean.getFwbmc());
        // The numeric price becomes text by concatenation, e.g. 120.0 gives "120.0".
        fwbxxCustomBean.setJg(bean.getFwbjg() + "");
        fwbxxCustomBean.setJgbm(bean.getFwbjgbm());
        fwbxxCustomBean.setJgfs(bean.getFwbjgfs());
        return fwbxxCustomBean;
    }

    public static CommonAdapter getSignStateAdapter(Context context, ArrayList<GetLYBean> lyList) {
        CommonAdapter<GetLYBean> adapter = new CommonAdapter<GetLYBean>(context, R.layout.listitem_package, lyList) {
            @Override
            protected void convert(ViewHolder holder, GetLYBean getLYBean, int position) {
                holder.setText(R.id.tv_title, getLYBean.getFwxmc());
                // Status codes map as "0" to 未完成, "1" to 已完成 and "9" to 已取消; any other code keeps
                // the default 未完成.
                String lyzt = "未完成";
                if ("0".equals(getLYBean.getLyzt())) {
                    lyzt = "未完成";
                }
                if ("1".equals(getLYBean.getLyzt())) {
                    lyzt = "已完成";
                    holder.setText(R.id.tv_price, "已完成");
                }
                if ("9".equals(getLYBean.getLyzt())) {
                    lyzt = "已取消";
                }
                holder.setText(R.id.tv_price, lyzt);
                // The period is shown as plan start date, 至, then plan end date.
                holder.setText(R.id.tv_time, getLYBean.getLyjhksrq() + "至" + getLYBean.getLyjhjsrq());
                holder.setText(R.id.tv_other, getLYBean.getLyrq());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed; plain clicks do nothing.
                return false;
            }
        });

        return adapter;
    }

    public static List<GetFwbxxBean.FwbDTO> getGxhFwb() {
        return gxhFwb;
    }

    public static void setGxhFwb(List<GetFwbxxBean.FwbDTO> gxhFwb) {
        FamilyDoctorSignUtils.gxhFwb = gxhFwb;
    }
}
