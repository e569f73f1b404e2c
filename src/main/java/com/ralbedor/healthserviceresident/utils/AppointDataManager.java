/*
 * Process-wide event hub for the appointment screens, kept in one instance. It holds three
 * independent listener lists: requests to load doctors for a date, arrival of the doctor list, and
 * requests to show the booking rules. Each notify method calls every registered listener in add
 * order on the caller's thread. Listeners stay referenced until removed, so each add needs a
 * matching remove.
 */
package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDoctor;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号各界面之间的数据通知：按日期查医生、医生列表结果、显示预约规则
 */
public class AppointDataManager {

    /**
     * Created at class load, so getInstance needs no locking.
     */
    private static final AppointDataManager INSTANCE = new AppointDataManager();

    private final List<GetDoctorsCallback> getDoctorsCallbacks = new ArrayList<>();
    private final List<ProcessDoctorsCallback> processDoctorsCallbacks = new ArrayList<>();
    private final List<ShowAppointRuleCallback> showAppointRuleCallbacks = new ArrayList<>();

    public static AppointDataManager getInstance() {
        return INSTANCE;
    }

    public void addGetDoctorsCallback(GetDoctorsCallback callback) {
        // Duplicates are kept, so a listener added twice is called twice.
        getDoctorsCallbacks.add(callback);
    }

    public void removeGetDoctorsCallback(GetDoctorsCallback callback) {
        // Removes one occurrence.
        getDoctorsCallbacks.remove(callback);
    }

    /** 请求某日（null 为全部日期）的出诊医生 */
    public void notifyGetDoctors(String selectDate) {
        // Iterating a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (GetDoctorsCallback callback : new ArrayList<>(getDoctorsCallbacks)) {
            callback.callGetDoctors(selectDate);
        }
    }

    public void addProcessDoctorsCallback(ProcessDoctorsCallback callback) {
        processDoctorsCallbacks.add(callback);
    }

    public void removeProcessDoctorsCallback(ProcessDoctorsCallback callback) {
        processDoctorsCallbacks.remove(callback);
    }

    /** 医生列表到达（null 为请求失败） */
    public void notifyProcessDoctors(List<ScheduleLHJKDoctor> list) {
        for (ProcessDoctorsCallback callback : new ArrayList<>(processDoctorsCallbacks)) {
            callback.processDoctors(list);
        }
    }

    public void addShowAppointRuleCallback(ShowAppointRuleCallback callback) {
        showAppointRuleCallbacks.add(callback);
    }

    public void removeShowAppointRuleCallback(ShowAppointRuleCallback callback) {
        showAppointRuleCallbacks.remove(callback);
    }

    public void notifyShowAppointRule() {
        for (ShowAppointRuleCallback callback : new ArrayList<>(showAppointRuleCallbacks)) {
            callback.showAppointRule();
        }
    }

    public interface GetDoctorsCallback {
        void callGetDoctors(String selectDate);
    }

    public interface ProcessDoctorsCallback {
        void processDoctors(List<ScheduleLHJKDoctor> list);
    }

    public interface ShowAppointRuleCallback {
        void showAppointRule();
    }
}
