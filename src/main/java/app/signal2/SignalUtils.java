/*
 * Static helpers for showing signal data: rating a dBm reading into a SignalQuality by network
 * type, formatting a distance, and the great-circle distance between two coordinates. It also
 * holds channel-range tables that map a channel number to a band and frequency.
 */
package app.signal2;

import java.util.Locale;

import gauge.SignalQuality;
import util.NetworkTypeUtils;

public abstract class SignalUtils {
    // Each row: band, first channel, last channel, frequency in MHz
    public static final int[][] bandThresholds = {
            {1, 0, 599, 2100},
            {3, 1200, 1949, 1800},
            {8, 3450, 3799, 900},
            {28, 9210, 9659, 700}
    };

    /**
     * Same row layout as bandThresholds.
     */
    public static final int[][] altBandThresholds = {
            {1, 10562, 10838, 2100},
            {8, 2937, 3088, 900}
    };

    /**
     * Thresholds are checked from strongest down, so the first one met wins. For example, an LTE
     * reading of -80 dBm fails -70, passes -90 and gives GOOD, while -105 falls through to POOR.
     */
    public static SignalQuality qualityFor(int networkType, int dbm) {
        switch (NetworkTypeUtils.ordinal(networkType)) {
            case 1: // WCDMA
                if (dbm >= -85) return SignalQuality.EXCELLENT;
                if (dbm >= -95) return SignalQuality.GOOD;
                if (dbm >= -100) return SignalQuality.FAIR;
                return SignalQuality.POOR;
            case 2: // LTE and NR
            case 3:
                if (dbm >= -70) return SignalQuality.EXCELLENT;
                if (dbm >= -90) return SignalQuality.GOOD;
                if (dbm >= -100) return SignalQuality.FAIR;
                return SignalQuality.POOR;
            default: // GSM (0) and others
                if (dbm >= -70) return SignalQuality.EXCELLENT;
                if (dbm >= -85) return SignalQuality.GOOD;
                if (dbm >= -100) return SignalQuality.FAIR;
                return SignalQuality.POOR;
        }
    }

    public static String formatDistance(double meters) {
        // Below 1000 the value is rounded to whole metres, so 999.6 yields "1000 m". From 1000 up
        // it is shown in kilometres with one decimal, so 1500 gives "1.5 km". Locale.US keeps the
        // decimal separator a dot.
        if (meters < 1000) {
            return Math.round(meters) + " m";
        }
        return String.format(Locale.US, "%.1f km", meters / 1000.0);
    }

    /**
     * Haversine formula on a sphere, with inputs in degrees. For example, one degree of latitude
     * at equal longitude comes to about 111195 m.
     */
    public static double haversineMeters(double lat1, double lon1, double lat2, double lon2) {
        final int R = 6371000; // Earth radius in meters
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return R * c;
    }
}
