/*
 * Reports whether a network is connected through the library helper, and finds a non-loopback IPv4
 * address by scanning every network interface.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;

/**
 * 网络状态
 */
public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    /** 本机的 IPv4 地址（第一个非回环地址），没有则为回环地址 */
    public static String getIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The first match in enumeration order wins. Interface up state is not
                    // checked, and IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no interface has such an address or when listing the interfaces threw.
        return "127.0.0.1";
    }
}
