/*
 * Holds one shared copy of the signed-in user's doctor teams: it loads them from a per-user JSON
 * cache in Preferences when the class is first used, then refreshes them from the server through
 * loadRemoteContacts. After each load it rebuilds an index from IM account to doctor, covering
 * only teams whose service group is activated. Registered ContactsCallbacks are told of success
 * with the list, or of failure with null. An IOException retries after 5 s through a Handler, an
 * offline device waits for a connectivity broadcast, and each successful fetch is written back to
 * the cache.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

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
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 获取医生列表
 */
public class MyContactManager {

    /**
     * Created eagerly, so the cache is read the first time the class is touched, which needs the
     * application instance to exist by then.
     */
    private static MyContactManager instance = new MyContactManager();

    /**
     * Stays null until the first callback is added, and clearContactsCallbacks sets it back to
     * null, so every reader checks for null first.
     */
    private List<ContactsCallback> contactListenerList = null;
    /**
     * Replaced as a whole on each load or clear, and getContastList hands out this same reference.
     */
    private List<DoctorTeam> contastList = new ArrayList<DoctorTeam>(0);
    /**
     * Keyed by getImId; if one IM account appears in two activated teams, the team processed later
     * wins.
     */
    private Map<String,DoctorsBean> contactIndexMap = new HashMap<>();

    private Handler handler = null;
    private Runnable runnable = null;

    /**
     * Set only by a successful remote fetch, never by the cache, so addContactsCallback replays
     * data only after a real fetch.
     */
    private boolean loadedContact = false;
    /**
     * Stays true from loadRemoteContacts until a response or a non-IO error arrives, so IO retries
     * and offline waits block any new load.
     */
    private boolean loading = false;

    private MyContactManager() {
        initLocalCache();
    }

    public static MyContactManager getInstance() {
        return instance;
    }

    /**
     * 读取本地缓存联系人
     */
    private void initLocalCache() {
        // The cache is stored per user under the TinyDB "userName"; with no stored name, nothing
        // is read and the list stays empty.
        String userName = new TinyDB(MyApplication.newInstance()).getString("userName");

        if (!TextUtils.isEmpty(userName)) {
            try {
                String contactsJsonString = Preferences.getString(userName, "key_contact_name_list");
                if (!TextUtils.isEmpty(contactsJsonString)) {
                    contastList = new Gson().fromJson(contactsJsonString, new TypeToken<List<DoctorTeam>>() {
                    }.getType());
                    buildContactIndex();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A cache that fails to parse is deleted, so the next start doesn't hit the same
                // error again.
                Preferences.clearString(userName, "key_contact_name_list");
            }
        }
    }

    /**
     * Clears the index first so removed doctors don't linger. It skips null teams and teams whose
     * service group is missing or not activated, and gives each doctor a back-reference to its
     * team.
     */
    private void buildContactIndex() {
        contactIndexMap.clear();
        if (contastList == null || contastList.isEmpty()){
            return;
        }
        for (DoctorTeam team:contastList){
            if (team == null || team.getServiceGroup() == null || !team.getServiceGroup().isActivited()){
                continue;
            }
            List<DoctorsBean> doctorsBeans = team.getDoctors();
            if (doctorsBeans == null ){
                continue;
            }
            for (DoctorsBean bean:doctorsBeans){
                if (bean == null){
                    continue;
                }
                bean.setDoctorTeam(team);
                contactIndexMap.put(bean.getImId(), bean);
            }
        }

    }

    public DoctorsBean getContactByIm(String imAccount){
        return contactIndexMap.get(imAccount);
    }
    public  boolean isContactForIm(String imAccount){
        return contactIndexMap.get(imAccount) != null;
    }

    /**
     * A null list deletes the cached entry for the current user; any other list is stored as JSON
     * under the same key that initLocalCache reads.
     */
    private void saveContact2LocalCache(List<DoctorTeam> contastList) {
        if (contastList == null) {
            Preferences.clearString(new TinyDB(MyApplication.newInstance()).getString("userName"), "key_contact_name_list");
        } else {
            String contactsJsonString = new Gson().toJson(contastList);
            Preferences.saveString(new TinyDB(MyApplication.newInstance()).getString("userName"), "key_contact_name_list", contactsJsonString);
        }
    }

    public boolean isLoadedContact() {
        return loadedContact;
    }

    public List<DoctorTeam> getContastList() {
        return contastList;
    }

    /**
     * 添加获取联系人回调
     *
     * @param callback 回调句柄
     */
    public void addContactsCallback(ContactsCallback callback) {

        // A late subscriber gets the current list at once and is then registered for later
        // updates; addContactsCallbackOnly registers without this replay.
        if (loadedContact) {
            callback.contactsDataBack(CODE_GET_CONTACT_SUCCESS, contastList);
        }

        if (null == contactListenerList)
            contactListenerList = new ArrayList<ContactsCallback>();
        contactListenerList.add(callback);
    }

    public void addContactsCallbackOnly(ContactsCallback callback) {
        if (null == contactListenerList)
            contactListenerList = new ArrayList<ContactsCallback>();
        contactListenerList.add(callback);
    }

    public void clearContactsCallbacks() {
        if (contactListenerList != null) {
            contactListenerList.clear();
            contactListenerList = null;
        }
    }

    /**
     * 移除相关回调
     */
    public boolean removeContactsCallback(ContactsCallback callback) {
        if (contactListenerList != null)
            return contactListenerList.remove(callback);
        return false;
    }

    /**
     * 广播
     *
     * @param code         消息码值
     * @param contactsList 联系人数据列表
     */
    private void notifyContacts(int code, List<DoctorTeam> contactsList) {
        // The listener list is iterated directly, so a callback must not add or remove listeners
        // from inside contactsDataBack.
        if (contactListenerList != null) {
            for (ContactsCallback contactsCallback : contactListenerList) {
                contactsCallback.contactsDataBack(code, contactsList);
            }
        }
    }

    /**
     * Does nothing unless a user is logged in, and ignores a call made while a load is running. It
     * resets loadedContact so replays stop until fresh data arrives.
     */
    public void loadRemoteContacts() {
        if (!UserSession.getInstance().isLogin()) {
            loading = false;
            return;
        }

        if (loading)
            return;

        loading = true;
        loadedContact = false;

        // new Handler() binds to the calling thread's Looper, so this method must run on a Looper
        // thread such as the main thread. It must run before getRemoteContacts, whose IO retry
        // posts through this handler.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                getRemoteContacts();
            }
        };
        getRemoteContacts();
    }

    private void getRemoteContacts() {
        if (!UserSession.getInstance().isLogin()) {
            loading = false;
            return;
        }
        // With no network, the method registers for connectivity changes and returns, and loading
        // stays true until networkChangeReceiver calls back in.
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())){
            IntentFilter intentFilter =new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            MyApplication.newInstance().registerReceiver(networkChangeReceiver,intentFilter);
            return;
        }
        // Used only for the elapsed-time log in onResponse.
        final Date curDate = new Date(System.currentTimeMillis());
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_LISTCONTACTS.getUrl())
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<DoctorTeam>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Only an IOException is retried, after 5000 ms, with loading still true;
                        // any other error ends the load and tells listeners it failed.
                        if (e instanceof IOException) {
                            handler.postDelayed(runnable, 5000);
                        } else {
                            loading = false;
                            notifyContacts(CODE_GET_CONTACT_FAIL, null);
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<DoctorTeam>> response, RequestCall requestCall) {
                        Log.e("getRemoteContacts", (System.currentTimeMillis() - curDate.getTime()) + "");
                        loading = false;
                        if (response.isOK()) {
                            contastList = response.getRstData();
                            // A null result becomes an empty list, so listeners and getContastList
                            // never receive null after a success.
                            if (contastList == null){
                                contastList = new ArrayList<DoctorTeam>(0);
                            }
                            // Sets the flag and the index before notifying, so listeners that call
                            // getContactByIm already see the new data; the cache is written last.
                            loadedContact = true;
                            buildContactIndex();
                            notifyContacts(CODE_GET_CONTACT_SUCCESS, contastList);
                            //获取最新后更新本地缓存
                            saveContact2LocalCache(contastList);
                        } else {
                            notifyContacts(CODE_GET_CONTACT_FAIL, null);
                        }
                    }
                });
    }
    /**
     * Only the list is replaced and announced as a successful empty result; the IM index and the
     * stored cache keep their previous contents.
     */
    public void clearContacts(){
        contastList = new ArrayList<DoctorTeam>(0);
        notifyContacts(CODE_GET_CONTACT_SUCCESS, contastList);
    }
    /**
     * Unregisters itself on the first broadcast that finds a connection, then retries the fetch
     * once.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtil.isNetworkConnected(context)){
                context.unregisterReceiver(this);
                getRemoteContacts();
            }
        }
    };
    public interface ContactsCallback {
        public void contactsDataBack(int code, List<DoctorTeam> contactList);
    }

    /**
     * Status codes passed to contactsDataBack; on failure the list argument is null.
     */
    public final static int CODE_GET_CONTACT_SUCCESS = 0;
    public final static int CODE_GET_CONTACT_FAIL = -1;
}
