/*
 * Keeps one shared store of family-member details and a list of listeners that are told when those
 * details change. addContactsCallback registers a listener and, once data is marked as loaded,
 * hands it the cached details right away. notifyContacts sends a code and result to every
 * registered listener, and clearContacts empties the store and notifies with a null result.
 */
package com.ralbedor.healthserviceresident.utils;

import android.os.Handler;

import com.ralbedor.healthserviceresident.vo.DoctorsBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人管理对象
 */
public class FamilyMemberManager {
    public static final int CODE_GET_CONTACT_SUCCESS = 0;//获取联系人列表成功
    public static final int CODE_GET_CONTACT_FAIL = -1;//获取联系人列表失败
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static FamilyMemberManager instance = new FamilyMemberManager();
    private List<FamilyMemberCallBack> contactListenerList = null;
    /**
     * 家庭成员详情
     */
    private GetFamiliesDetailBean familiesDetailBean = null;
    /**
     * 联系人索引表
     */
    private Map<String,DoctorsBean> contactIndexMap = new HashMap();

    private Handler handler = null;//消息处理器
    private Runnable runnable = null;

    private FamilyMemberManager() {

    }

    public static FamilyMemberManager getInstance() {
        return instance;
    }

    private boolean loadedContact = false;//是否已经加载过联系人数据
    private boolean loading=false;//是否正在加载联系人


    /**
     * 接收联系人列表回调
     * @param backLin
     */
    public void addContactsCallback(FamilyMemberCallBack backLin){
        // A listener added after loading gets the cached details immediately and is then also kept
        // for later notifications.
        if(loadedContact){
            backLin.chooseFamilyMember(FamilyMemberManager.CODE_GET_CONTACT_SUCCESS,familiesDetailBean);
        }
        // The list is created lazily and set back to null by clearContactsCallbacks, so adding a
        // listener after a clear recreates it.
        if(contactListenerList==null){
            contactListenerList=new ArrayList<>();
        }
        contactListenerList.add(backLin);
    }

    /**
     * 批量清除掉监听器
     */
    public void clearContactsCallbacks(){
        if(contactListenerList!=null){
            contactListenerList.clear();
            contactListenerList=null;
        }
    }

    /**
     * 删除联系人列表通知监听器
     * @param backLin
     * @return
     */
    public boolean removeContactsCallback(FamilyMemberCallBack backLin){
        if(contactListenerList!=null){
           // Returns false when the listener was never added or the list has already been cleared.
           return contactListenerList.remove(backLin);
        }
        return false;
    }

    /**
     * 通知所有的联系人监听器
     * @param errorCode 错误码
     * @param result 结果
     */
    public void notifyContacts(int errorCode, GetFamiliesDetailBean result){
        if(contactListenerList!=null){
            for (FamilyMemberCallBack contactCallBack:contactListenerList) {
                contactCallBack.chooseFamilyMember(errorCode,result);
            }
        }
    }

    public interface FamilyMemberCallBack{
        void chooseFamilyMember(int errorCode, GetFamiliesDetailBean result);
    }

    public void clearContacts(){
        familiesDetailBean=null;
        // Listeners receive the success code with a null result, so they must handle null details.
        notifyContacts(CODE_GET_CONTACT_SUCCESS,familiesDetailBean);
    }

}
