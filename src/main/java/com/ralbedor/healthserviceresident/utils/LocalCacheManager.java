/*
 * Keeps app-wide data in local key-value storage so screens can read it without a network round
 * trip. SignIn posts device and user details to the server. It then compares the dictionary and
 * service-area versions the server returns with the fingerprints stored earlier, and any mismatch
 * or missing fingerprint starts a download that overwrites the cached JSON and then the
 * fingerprint. Separately, it keeps a per-login, per-patient list of recently used medical cards
 * in Preferences, and stores or reads a hospital list that callers supply. All methods run through
 * the one shared instance and its single Gson.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.InitData;
import com.ralbedor.healthserviceresident.vo.ReturnDictionary;
import com.ralbedor.healthserviceresident.vo.ReturnServiceArea;
import com.ralbedor.healthserviceresident.vo.ReturnSignIn;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.appointment.MedicalCard;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.netease.nim.demo.config.preference.Preferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LocalCacheManager {

    private final static String DEVICE_TOKEN_UUID = "DEVICE_TOKEN_UUID";
    private static final String DICTIONARY_DATA = "SERVER_DICTIONARY_DATA";

    /**
     * Fingerprint keys hold the server version string matching the data cached under the paired
     * data key; SignIn compares them to decide whether to reload.
     */
    private static final String DICTIONARY_FINGERPRINT = "SERVER_DICTIONARY_FINGERPRINT";
    private static final String SERVICE_AREAS_DATA = "SERVER_AREAS_DATA";
    private static final String SERVICE_AREAS_FINGERPRINT = "SERVER_AREAS_FINGERPRINT";

    private static final String SERVICE_HOSPITAL_DATA = "SERVER_HOSPITAL_DATA";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static LocalCacheManager instance = new LocalCacheManager();

    private Gson gson = new Gson();

    public static LocalCacheManager getInstance() {
        return instance;
    }

    private LocalCacheManager() {
    }

    /**
     * Does nothing until SystemUtils.DEVICE_UUID has been set, since it is sent as the device
     * token. The request and any follow-up downloads are asynchronous, so the caches are refreshed
     * some time after this returns.
     */
    public void SignIn(final Context context) {
        if (SystemUtils.DEVICE_UUID == null) {
            return;
        }

        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        InitData initData = new InitData();
        initData.setOsType("a");
        initData.setOsVersion(Build.VERSION.RELEASE);
        initData.setModel(Build.MODEL);
        initData.setDeviceToken(SystemUtils.DEVICE_UUID);
        initData.setAppName(SystemUtils.getAppName(context));
        initData.setAppVersion("4.9.0");
        initData.setChannelName(Contants.CHANNEL_NAME);
        // With no logged-in user the id is sent as an empty string; otherwise the id is
        // concatenated with "" to turn it into text.
        initData.setUserId(userInfo == null ? "" : userInfo.getUserId() + "");
        RequestEntity<InitData> entity = new RequestEntity();
        // Sent without authentication, so it can run before the user logs in.
        entity.setAuthen(false);
        entity.setReqData(initData);
        OkHttpUtils.postString().url(Contants.APIURL.SIGNIN.getUrl()).headers(entity.getHeader()).content(entity.getBody())
                .build().execute(new JsonCallBack<ResponseEntity<ReturnSignIn>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ResponseEntity<ReturnSignIn> response, RequestCall requestCall) {
                if (response == null || !response.isOK()) {
                    return;
                }
                ReturnSignIn returnSignIn = response.getRstData();
                if (returnSignIn == null) {
                    return;
                }
                // Version checks run only after a successful response that carries data; on errors
                // or a failed status, the cached data and fingerprints stay untouched.
                TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
                String dictionaryVesion = tinyDB.getString(DICTIONARY_FINGERPRINT);
                // For example, stored "12" against server "13" triggers a reload, as does an empty
                // stored fingerprint on first run, while a stored "13" against "13" skips the
                // request.
                if (TextUtils.isEmpty(dictionaryVesion)
                        || !dictionaryVesion.equals(returnSignIn.getDicVer())) {
                    loadDictionary(returnSignIn.getDicVer());
                }
                String serviceAreaVersion = tinyDB.getString(SERVICE_AREAS_FINGERPRINT);
                if (TextUtils.isEmpty(serviceAreaVersion)
                        || !serviceAreaVersion.equals(returnSignIn.getServiceAreasVer())) {
                    loadServiceAreaList(returnSignIn.getServiceAreasVer());
                }
            }
        });

    }

    /**
     * Fetches the whole dictionary and stores it with the version SignIn received, so the next
     * SignIn sees a match and skips the download.
     */
    private void loadDictionary(final String version) {
        RequestEntity entity = new RequestEntity();
        entity.setAuthen(false);
        OkHttpUtils.get().url(Contants.APIURL.GET_LOAD_DICTIONARY.getUrl()).headers(entity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<ReturnDictionary>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ResponseEntity<ReturnDictionary> response, RequestCall requestCall) {
                if (response == null || !response.isOK()) {
                    return;
                }
                ReturnDictionary returnDictionary = response.getRstData();
                TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
                try {
                    if (returnDictionary != null) {
                        tinyDB.putString(DICTIONARY_DATA, gson.toJson(returnDictionary));
                    } else {
                        // A successful response without data clears the cached dictionary, yet the
                        // fingerprint below is still recorded for that version.
                        tinyDB.remove(DICTIONARY_DATA);
                    }
                    // Written after the data, so if storing the data throws, the old fingerprint
                    // remains and the next SignIn tries again.
                    tinyDB.putString(DICTIONARY_FINGERPRINT, version);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Follows the same flow as loadDictionary, but for the service-area list under its own data
     * and fingerprint keys.
     */
    private void loadServiceAreaList(final String version) {
        RequestEntity<InitData> entity = new RequestEntity();
        entity.setAuthen(false);
        OkHttpUtils.get().url(Contants.APIURL.GET_SERVICE_AREA_LIST.getUrl()).headers(entity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<List<ReturnServiceArea>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ResponseEntity<List<ReturnServiceArea>> listResponseEntity, RequestCall requestCall) {
                if (listResponseEntity == null
                        || !listResponseEntity.isOK()) {
                    return;
                }
                List<ReturnServiceArea> serviceAreas = listResponseEntity.getRstData();
                TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
                try {

                    if (serviceAreas != null) {
                        tinyDB.putString(SERVICE_AREAS_DATA, gson.toJson(serviceAreas));
                    } else {
                        tinyDB.remove(SERVICE_AREAS_DATA);
                    }
                    // Recorded last, for the same retry reason as in loadDictionary.
                    tinyDB.putString(SERVICE_AREAS_FINGERPRINT, version);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //最近使用的就诊卡缓存

    /**
     * 从本地缓存中获取被查询人最近使用的就诊卡列表
     */
    public List<MedicalCard> initLocalCache(String patientId) {
        // Starts from an empty list that is returned when no login name is stored or nothing is
        // cached, so callers can add to the result directly.
        List<MedicalCard> list = new ArrayList<MedicalCard>();
        TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
        String userName = tinyDB.getString("userName");
        if (TextUtils.isEmpty(userName)) {
            return list;
        }
        // Cards are kept per stored login name and patient, e.g. name "user1" and patient "42"
        // give the key "user1-42".
        String nameKey = userName + "-" + patientId;

        try {
            String cacheList = Preferences.getString(nameKey, "key_medical_card_list");
            if (TextUtils.isEmpty(cacheList)) {
                return list;
            }
            // Gson builds the list from the stored JSON; if parsing throws, the catch below clears
            // the entry and the empty list is returned.
            list = gson.fromJson(cacheList, new TypeToken<List<MedicalCard>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
            // Drops the unreadable entry so later reads start fresh instead of failing again.
            Preferences.clearString(nameKey, "key_medical_card_list");
        }
        return list;
    }

    /**
     * 将选择的就诊卡存到缓存中
     */
    public void addMedicalCard2LocalCache(String name, String cardId, String patientId) {
        // The new card carries only the card number and the patient name, and duplicate detection
        // compares just these two fields.
        MedicalCard medicalCard = new MedicalCard();
        medicalCard.setCardNo(cardId);
        medicalCard.setPatientName(name);

        List<MedicalCard> mdList = initLocalCache(patientId);
        if (mdList != null) {
            /**
             * 查询是否已经存在该卡了
             */
            for (MedicalCard medicalCards : mdList) {
                // A card already present with the same name and number returns without writing,
                // leaving its position in the list unchanged.
                if (medicalCards.getPatientName().equals(name) && medicalCards.getCardNo().equals(cardId)) {
                    return;
                }
            }
            // The oldest entry, at index 0, is dropped only when there are more than 15; a list of
            // 16 drops one and grows back to 16, so the list stays at 16 cards at most, with the
            // newest last.
            if (mdList.size() > 15) {
                mdList.remove(0);
            }
            mdList.add(medicalCard);
        } else {
            mdList = new ArrayList<>();
            mdList.add(medicalCard);
        }
        // Writes the whole list back, replacing the previous entry for this user and patient.
        saveMedicalCard2LocalCache(mdList, patientId);
    }

    /**
     * Rebuilds the same login-name and patient key as initLocalCache so reads and writes hit the
     * same entry; a null list writes nothing.
     */
    private void saveMedicalCard2LocalCache(List<MedicalCard> mcList, String patientId) {
        if (mcList == null) {
            return;
        }
        TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
        String userName = tinyDB.getString("userName");
        String nameKey = userName + "-" + patientId;
        // Clears before saving so the stored value is exactly the new JSON.
        Preferences.clearString(nameKey, "key_medical_card_list");
        Preferences.saveString(nameKey, "key_medical_card_list", new Gson().toJson(mcList));
    }

    /**
     * Stores the given hospitals as JSON, or removes the entry when the list is null;
     * ManageHospitalData calls this with its filtered list.
     */
    public void manageHospitalListData(ArrayList<HospitalLHJKBean> hospitalList) {
        TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
        try {
            if (hospitalList != null) {
                tinyDB.putString(SERVICE_HOSPITAL_DATA, gson.toJson(hospitalList));
            } else {
                tinyDB.remove(SERVICE_HOSPITAL_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when parsing throws or yields nothing, so callers must check for null as well
     * as for an empty list.
     */
    public ArrayList<HospitalLHJKBean> getHospitalListData() {
        ArrayList<HospitalLHJKBean> hospitalLHJKBeans = null;
        TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
        try {
            String str = tinyDB.getString(SERVICE_HOSPITAL_DATA);
            // Gson creates an ArrayList for a List type, which is why the result fits the
            // ArrayList variable.
            hospitalLHJKBeans = gson.fromJson(str, new TypeToken<List<HospitalLHJKBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hospitalLHJKBeans;
    }

}
