package com.ralbedor.healthserviceresident.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据的分发：设备数据页取到数据后通知各个图表页
 */
public class HealthDataManager {
    private static final HealthDataManager instance = new HealthDataManager();

    private final List<IOTInfoCallback> iotInfoCallbacks = new ArrayList<>();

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

    public void addIOTInfoCallback(IOTInfoCallback callback) {
        iotInfoCallbacks.add(callback);
    }

    public void removeIOTInfoCallback(IOTInfoCallback callback) {
        iotInfoCallbacks.remove(callback);
    }

    public void notifyIOTInfo(ArrayList data, String type) {
        for (IOTInfoCallback callback : new ArrayList<>(iotInfoCallbacks)) {
            callback.resIOTInfo(data, type);
        }
    }
}
