/*
 * Converts latitude/longitude pairs between GCJ-02, BD-09 and an approximate WGS-84, always taking
 * and returning latitude first. The BD-09 conversion treats the point as plane coordinates, nudges
 * its polar radius and angle, then shifts it by fixed amounts. The WGS-84 path computes the GCJ-02
 * offset with two polynomial-plus-sine series and subtracts it once, without iterating. All
 * methods are static and keep no state.
 */
package com.ralbedor.healthserviceresident.utils;

/**
 * 坐标系转换
 */
public class GPSUtil {
    /**
     * Degree-to-radian factor multiplied by 3000, used only for the small sine and cosine nudges
     * in gcj02_To_Bd09.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * 火星坐标系（GCJ-02）转百度坐标系（BD-09），返回 {纬度, 经度}
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        // The polar radius of (lon, lat) is nudged by a latitude-dependent term and the angle by a
        // longitude-dependent term. Converting back then adds 0.006 to latitude and 0.0065 to
        // longitude.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /**
     * 火星坐标系（GCJ-02）转 WGS-84，返回 {纬度, 经度}：减去 WGS-84 到 GCJ-02 的偏移（近似）
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        // The offset is evaluated at the GCJ-02 point itself rather than at the unknown WGS-84
        // point, so the result is close to the true point but not exact.
        double[] offset = gcjOffset(lat, lon);
        return new double[]{lat - offset[0], lon - offset[1]};
    }

    private static double[] gcjOffset(double lat, double lon) {
        // Both series are evaluated relative to (105, 35) in (lon, lat). Their raw values are
        // turned into degrees by the scaling steps below, which use A, EE and the point's
        // latitude.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Unlike dLat, dLon's divisor includes cos(radLat), so the same raw value gives a larger
        // longitude offset at higher latitudes.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    /**
     * Fixed polynomial plus sine series. x and y are the longitude and latitude offsets from (105,
     * 35) that gcjOffset passes in.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
