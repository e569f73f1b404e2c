/*
 * Finds one hospital by exact organisation name and hands it to a callback supplied by the caller.
 * Setting the callback starts the lookup at once, and the cached list from LocalCacheManager is
 * searched first. If the cache is empty, the name is absent, or the entry has a zero latitude or
 * longitude, the list is fetched from the server under a progress dialog. The fetched list is
 * filtered to entries whose reservation flag is "0", cached, and searched again, and null is
 * passed when no match with non-zero coordinates is found.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;

import java.util.ArrayList;

import okhttp3.Call;

public class ManageHospitalData {

    private Context mContext;
    private ProgressDialog progressDialog = null;

    public interface ManageHospitalDataInterface {
        void getHospitalData(HospitalLHJKBean hospitalLHJKBean);
    }

    private ManageHospitalDataInterface manageHospitalDataInterface;

    private String hospitalName;

    /**
     * The context must be able to show a dialog, since a server fetch displays a ProgressDialog on
     * it.
     */
    public ManageHospitalData(Context context, String hospitalName) {
        this.mContext = context;
        this.hospitalName = hospitalName;
    }

    /**
     * Must be called after construction to run the lookup; the callback is stored first so that a
     * cache hit reaches it synchronously.
     */
    public void setManageHospitalDataInterface(ManageHospitalDataInterface manageHospitalDataInterface) {
        this.manageHospitalDataInterface = manageHospitalDataInterface;
        searchHospitalData();
    }

    private void searchHospitalData() {
        ArrayList<HospitalLHJKBean> hospitalLHJKBeans = LocalCacheManager.getInstance().getHospitalListData();

        if (hospitalLHJKBeans == null || hospitalLHJKBeans.size() == 0) {
            getHospitalList();
            return;
        }
        boolean isFind = false;
        HospitalLHJKBean hospitalLHJKBeanTemp = null;
        // Stops at the first match; isFind is needed because the loop variable holds the last
        // element when nothing matches.
        for (int i = 0; i < hospitalLHJKBeans.size(); i++) {
            hospitalLHJKBeanTemp = hospitalLHJKBeans.get(i);
            if (hospitalLHJKBeanTemp.getOrgName().equals(hospitalName)) {
                isFind = true;
                break;
            }
        }

        if (!isFind) {
            getHospitalList();
            return;
        }
        // A zero coordinate is treated as missing location data, so a cached entry at latitude 0
        // or longitude 0 forces a refetch.
        if (hospitalLHJKBeanTemp.getLatitude() == 0D || hospitalLHJKBeanTemp.getLongitude() == 0D) {
            getHospitalList();
            return;
        }

        if (manageHospitalDataInterface != null) {
            manageHospitalDataInterface.getHospitalData(hospitalLHJKBeanTemp);
        }

    }

    private void getHospitalList() {
        showProgressDialog("加载中", null, null);

        String API_URL = Contants.APIURL.GET_LHJK_LISTHOSPITALS.getUrl();
        RequestEntity<String> entity = new RequestEntity();
        OkHttpUtils.get().url(API_URL).headers(entity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<ArrayList<HospitalLHJKBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // A network error reports null so the caller can stop waiting.
                dismissProgressDialog();
                if (manageHospitalDataInterface != null) {
                    manageHospitalDataInterface.getHospitalData(null);
                }
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<HospitalLHJKBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    processData(response.getRstData());
                }
            }
        });
    }

    private void processData(ArrayList<HospitalLHJKBean> hospitalLHJKBeans) {
        if (hospitalLHJKBeans == null || hospitalLHJKBeans.size() == 0) {
            return;
        }

        ArrayList<HospitalLHJKBean> hospitalLHJKBeansTemp = new ArrayList<>();
        for (int i = 0; i < hospitalLHJKBeans.size(); i++) {
            // Only hospitals whose isReservation is the string "0" are kept, and all others are
            // left out of both the cache and the search.
            if ("0".equals(hospitalLHJKBeans.get(i).getIsReservation())) {
                hospitalLHJKBeansTemp.add(hospitalLHJKBeans.get(i));
            }
        }
        if (hospitalLHJKBeansTemp.size() == 0) {
            return;
        }
        // The filtered list replaces the cache, so later lookups skip the network when the name is
        // found with coordinates.
        LocalCacheManager.getInstance().manageHospitalListData(hospitalLHJKBeansTemp);
        boolean isFind = false;
        HospitalLHJKBean hospitalLHJKBeanTemp = null;
        for (int i = 0; i < hospitalLHJKBeansTemp.size(); i++) {
            hospitalLHJKBeanTemp = hospitalLHJKBeansTemp.get(i);
            if (hospitalLHJKBeanTemp.getOrgName().equals(hospitalName)) {
                isFind = true;
                break;
            }
        }

        // Unlike searchHospitalData, a miss here reports null instead of fetching again, so a
        // lookup makes at most one request.
        if (!isFind) {
            if (manageHospitalDataInterface != null) {
                manageHospitalDataInterface.getHospitalData(null);
            }
            return;
        }
        if (hospitalLHJKBeanTemp.getLatitude() == 0D || hospitalLHJKBeanTemp.getLongitude() == 0D) {
            if (manageHospitalDataInterface != null) {
                manageHospitalDataInterface.getHospitalData(null);
            }
            return;
        }

        if (manageHospitalDataInterface != null) {
            manageHospitalDataInterface.getHospitalData(hospitalLHJKBeanTemp);
        }
    }

    /**
     * Built as non-cancelable, so the user waits until dismissProgressDialog runs from a network
     * callback; the tip text labels an optional button wired to the given listener.
     */
    protected void showProgressDialog(String message, String tip, DialogInterface.OnClickListener cancel) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setButton(tip, cancel);
        progressDialog.show();
    }

    /**
     * Resetting the field to null makes a second dismiss do nothing.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
