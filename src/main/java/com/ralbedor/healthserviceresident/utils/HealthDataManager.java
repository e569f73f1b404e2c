/*
 * Process-wide hub for health readings. The data page pushes them to registered chart pages, and
 * chart pages' "load more" requests go back to a single listener. Callbacks of every interface
 * share one list, and each notify method picks receivers with instanceof. notifyHealthData chooses
 * the interface from the element class the caller passes, so that class must match what the list
 * holds. The list keeps strong references for the singleton's lifetime, so a page that never
 * removes itself keeps receiving data and stays referenced.
 */
package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.vo.healthdata.BOData;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;
import com.ralbedor.healthserviceresident.vo.healthdata.HRData;
import com.ralbedor.healthserviceresident.vo.healthdata.NoiseData;
import com.ralbedor.healthserviceresident.vo.healthdata.RRData;
import com.ralbedor.healthserviceresident.vo.healthdata.TPData;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据的分发：数据页取到数据后通知各个图表页；图表页的“查看更多”通知数据页
 */
public class HealthDataManager {
    /**
     * Eagerly created singleton, so every caller shares the same callback list and listener.
     */
    private static final HealthDataManager instance = new HealthDataManager();

    /**
     * One list for all callback types. Adding the same object twice stores it twice, so it is
     * notified twice. One remove call drops only the first copy.
     */
    private final List<Object> callbacks = new ArrayList<>();
    /**
     * Only one listener is kept. Setting another replaces it, and setting null turns off load-more
     * notices.
     */
    private LoadMoreListener loadMoreListener;

    public static HealthDataManager getInstance() {
        return instance;
    }

    /** 设备数据（手环的血压、心率、体温） */
    public interface IOTInfoCallback {
        /**
         * @param data 数据，无数据时为 null
         * @param type 横轴时间的格式
         */
        void resIOTInfo(ArrayList data, String type);
    }

    /** 以下各项数据的 info：横轴时间的格式 */
    public interface BloodPressureInfoCallback {
        void resBPInfo(ArrayList<BPData> list, String info);
    }

    public interface BloodSugarInfoCallback {
        void resBSInfo(ArrayList<BSData> list, String info);
    }

    public interface BloodOxygenInfoCallback {
        void resBOInfo(ArrayList<BOData> list, String info);
    }

    public interface HeartRateInfoCallback {
        void resHRInfo(ArrayList<HRData> list, String info);
    }

    public interface RespiratoryRateInfoCallback {
        void resRRInfo(ArrayList<RRData> data, String searchTime);
    }

    public interface TemperatureInfoCallback {
        void resTPInfo(ArrayList<TPData> data, String searchTime);
    }

    public interface HeartSpectrumInfoCallback {
        void resNoiseInfo(ArrayList<NoiseData> data, String searchTime);
    }

    /** 图表页要更早的数据 */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    public void addIOTInfoCallback(IOTInfoCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Removes one matching registration. Removing an object that was never added changes nothing.
     */
    public void removeIOTInfoCallback(IOTInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addBloodPressureInfoCallback(BloodPressureInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeBloodPressureInfoCallback(BloodPressureInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addBloodSugarInfoCallback(BloodSugarInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeBloodSugarInfoCallback(BloodSugarInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addBloodOxygenInfoCallback(BloodOxygenInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeBloodOxygenInfoCallback(BloodOxygenInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addHeartRateInfoCallback(HeartRateInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeHeartRateInfoCallback(HeartRateInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addRespiratoryRateInfoCallback(RespiratoryRateInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeRespiratoryRateInfoCallback(RespiratoryRateInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addTemperatureInfoCallback(TemperatureInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeTemperatureInfoCallback(TemperatureInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void addHeartSpectrumInfoCallback(HeartSpectrumInfoCallback callback) {
        callbacks.add(callback);
    }

    public void removeHeartSpectrumInfoCallback(HeartSpectrumInfoCallback callback) {
        callbacks.remove(callback);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Does nothing while no data page has set a listener.
     */
    public void notifyLoadMoreData() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void notifyIOTInfo(ArrayList data, String type) {
        // Iterates over a copy so a callback can add or remove registrations while it is being
        // notified without a ConcurrentModificationException.
        for (Object c : new ArrayList<>(callbacks)) {
            if (c instanceof IOTInfoCallback) {
                ((IOTInfoCallback) c).resIOTInfo(data, type);
            }
        }
    }

    /** 把某项数据发给该项的图表页 */
    @SuppressWarnings("unchecked")
    public void notifyHealthData(Class<?> type, ArrayList data, String info) {
        // Iterates a copy for the same reason as notifyIOTInfo. data is passed unchecked: with
        // type BPData.class, each BloodPressureInfoCallback receives it as ArrayList<BPData>. A
        // list holding other elements only throws ClassCastException when the receiver reads an
        // element. A type with no branch reaches nobody.
        for (Object c : new ArrayList<>(callbacks)) {
            if (type == BPData.class && c instanceof BloodPressureInfoCallback) {
                ((BloodPressureInfoCallback) c).resBPInfo(data, info);
            } else if (type == BSData.class && c instanceof BloodSugarInfoCallback) {
                ((BloodSugarInfoCallback) c).resBSInfo(data, info);
            } else if (type == BOData.class && c instanceof BloodOxygenInfoCallback) {
                ((BloodOxygenInfoCallback) c).resBOInfo(data, info);
            } else if (type == HRData.class && c instanceof HeartRateInfoCallback) {
                ((HeartRateInfoCallback) c).resHRInfo(data, info);
            } else if (type == RRData.class && c instanceof RespiratoryRateInfoCallback) {
                ((RespiratoryRateInfoCallback) c).resRRInfo(data, info);
            } else if (type == TPData.class && c instanceof TemperatureInfoCallback) {
                ((TemperatureInfoCallback) c).resTPInfo(data, info);
            } else if (type == NoiseData.class && c instanceof HeartSpectrumInfoCallback) {
                ((HeartSpectrumInfoCallback) c).resNoiseInfo(data, info);
            }
        }
    }
}
