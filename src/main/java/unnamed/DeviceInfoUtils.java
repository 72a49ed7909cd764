package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.util.Locale;

/**
 * Device facts sent with an ad request.
 */
public class DeviceInfoUtils {

    /** The IMEI, or "" where the app may not read it (every app from Android 10 on). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // Any failure here, such as a missing permission or a null manager, reads as "".
            return "";
        }
    }

    public static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /** The web view's user agent (the ad server answers for a browser). */
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // Falls back to the JVM's http.agent property, and then to "".
            return System.getProperty("http.agent", "");
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Unlike the other getters here, this call is not wrapped in try/catch.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A package lookup failure gives "".
            return "";
        }
    }

    /** The SIM's country, else the locale's, upper case ("CN"). */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        // A null manager, or a SIM with no country, falls back to the default locale.
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.US keeps upper-casing independent of the device language, for example the Turkish
        // dotted i.
        return country.toUpperCase(Locale.US);
    }
}
