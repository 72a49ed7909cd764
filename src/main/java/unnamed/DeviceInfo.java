package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * What the phone is: maker, model, language and Android version.
 */
public class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        // Language code only (for example "zh"), without the country.
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        // The release string (for example "10"), not the API level.
        return Build.VERSION.RELEASE;
    }
}
