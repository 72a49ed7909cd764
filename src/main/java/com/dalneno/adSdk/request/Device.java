/*
 * Gathers device, network, screen, carrier and location details into public fields that go out as
 * the device part of an ad request. init fills the fields from Android services and helper
 * utilities. The static helpers getNT, mobileNetworkType, isWap and loadRslt can also be called on
 * their own. copy and the copy constructor let one filled instance serve as a template for later
 * requests. Most lookup failures are caught and turned into default, empty or null values instead
 * of being thrown.
 */
package com.dalneno.adSdk.request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

import unnamed.DeviceInfoUtils;
import unnamed.OaidHelper;

public class Device {
	/**
	 * The TYPE_* strings are the network codes sent in nt. They differ from the MOBILE_* ints
	 * further down, which only carry mobileNetworkType's result into getNT.
	 */
	public static final String TYPE_UNKNOWN = "0";
	public static final String TYPE_WIFI = "1";
	public static final String TYPE_MOBILE_2G = "1";
	public static final String TYPE_MOBILE_3G = "2";
	public static final String TYPE_MOBILE_4G = "3";
	public static final String TYPE_MOBILE_UNKNOWN = "0";

	public String imei = "";
	public String androidId;
	public String brand;
	public String ua;
	public String lan;
	public String dm;
	public String imsi = "";
	public String nt = TYPE_UNKNOWN;  // 客户端联网类型
	public String rslt; // 分辨率
	public String sdkVer;  // sdk版本
	public String osv; // 操作系统版本
	public String osvCode; // 操作系统版本code
	public int carrier;  // 移动运营商 0:未知 1:中国移动 2:中国联通或中国电信
	public int platform = 4; // 平台
	public int adt = 0;  // 广告类型
	public int timezone = 480;  // 时区
	public String packageName;
	public String appVer;  // appVersion
	public Geo geo;  // 地理位置
	public String oaid;  // oaid
	public int orientation = 1; // 屏幕方向  1-竖屏   2-横屏
	public String density;  // 像素密度  1.5/2/3
	/**
	 * Neither init nor copy sets sendtime or orientation; RequestData.init stamps both on each
	 * per-request copy. copy also leaves platform at its default of 4.
	 */
	public long sendtime;
	public String cc; // 国家码
	public static class Geo {
		public int accu;
		public String lat;
		public String lon;
	}

	/**
	 * Returns TYPE_UNKNOWN for a null context, no active network or a disconnected one. Wi-Fi
	 * gives TYPE_WIFI, and mobile goes through mobileNetworkType: for example, LTE gives MOBILE_4G
	 * (4), which becomes TYPE_MOBILE_4G ("3"). Any exception, such as from a null
	 * ConnectivityManager, is printed and the value found so far is returned.
	 */
	public static String getNT(Context context) {
		if (context == null)
			return TYPE_UNKNOWN;
		String type = TYPE_UNKNOWN;
		ConnectivityManager cManager;
		try {
			cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cManager.getActiveNetworkInfo();
			if (networkInfo == null)
				return type;
			if (!networkInfo.isConnected())
				return type;
			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_WIFI) {
				type = TYPE_WIFI;
			} else if (nType == ConnectivityManager.TYPE_MOBILE) {
				int mNetType = mobileNetworkType(context);
				switch (mNetType) {
					case MOBILE_2G:
						type = TYPE_MOBILE_2G;
						break;
					case MOBILE_3G:
						type = TYPE_MOBILE_3G;
						break;
					case MOBILE_4G:
						type = TYPE_MOBILE_4G;
						break;
					// When the radio type is not recognized, a WAP APN still makes this report
					// TYPE_MOBILE_2G.
					case MOBILE_UNKNOWN:
						if (isWap(context)) {
							type = TYPE_MOBILE_2G;
						} else {
							type = TYPE_MOBILE_UNKNOWN;
						}
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}

	/**
	 * Copies field by field, but geo is shared by reference, so changing the copy's Geo also
	 * changes the source's.
	 */
	public void copy(Device device){
		imei = device.imei;	adt = device.adt;
		androidId = device.androidId;
		brand = device.brand;
		carrier = device.carrier;
		dm = device.dm;
		lan = device.lan;											   imsi = device.imsi;
		nt = device.nt;				 osv = device.osv;
		osvCode = device.osvCode;	 rslt = device.rslt;
		sdkVer = device.sdkVer;	timezone = device.timezone;
		ua = device.ua;
		packageName = device.packageName;
		appVer = device.appVer;
		cc = device.cc;
		oaid = device.oaid;
		density = device.density;
		geo = device.geo;
	}

	/**
	 * Returns true only when the active network is not Wi-Fi and its extra info contains "wap". A
	 * null extra info throws inside the try and gives false, and so does any other failure.
	 */
	public static boolean isWap(Context context) {
		if (context == null) {
			return false;
		}
		try {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connMgr == null) {
				return false;
			}
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo == null) {
				return false;
			}
			if ("wifi".equals(networkInfo.getTypeName().toLowerCase())) {
				return false;
			}
			String apn = networkInfo.getExtraInfo();
			if (apn.contains("wap")) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static final int MOBILE_2G = 2;
	public static final int MOBILE_3G = 3;
	public static final int MOBILE_4G = 4;
	public static final int MOBILE_UNKNOWN = 1;

	// 获取移动网络的网络类型
	public static int mobileNetworkType(Context context) {
		// Expects a non-null context, since getSystemService is called on it directly. A null
		// TelephonyManager, or any radio type not listed below, gives MOBILE_UNKNOWN.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null)
			return MOBILE_UNKNOWN;
		switch (tm.getNetworkType()) {
			// 2
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return MOBILE_2G;

			// 3
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				return MOBILE_3G;

			// 4
			case TelephonyManager.NETWORK_TYPE_LTE:
				return MOBILE_4G;

			default:
				return MOBILE_UNKNOWN;
		}
	}

	/**
	 * In landscape the height comes first, so 1920x1080 landscape metrics give "1080*1920", the
	 * same string a portrait 1080x1920 screen gives.
	 */
	public static String loadRslt(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int orient = context.getResources().getConfiguration().orientation;
		// 横屏
		if (orient == Configuration.ORIENTATION_LANDSCAPE) {
			return dm.heightPixels + "*" + dm.widthPixels;
		}
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public Device() {
	}

	public Device(Device device) {
		copy(device);
	}
	
	/**
	 * Replaces each field from a fresh lookup and needs a non-null context, since getPackageName
	 * and getResources are called on it directly. loadImsi also resets and sets carrier. lan is
	 * fixed at "zh_CN" rather than read from the device locale.
	 */
	public void init(Context context) {
		imei = DeviceInfoUtils.getImei(context);
		nt = getNT(context);
		lan = "zh_CN";
		rslt = loadRslt(context);
		sdkVer = "1.3.12";
		osvCode = DeviceInfoUtils.getOsVersionCode() + "";
		osv = DeviceInfoUtils.getOsVersion();
		loadImsi(context);
		loadImei(context);
		dm = DeviceInfoUtils.getModel();
		brand = DeviceInfoUtils.getBrand();
		ua = DeviceInfoUtils.getUserAgent(context);
		androidId = DeviceInfoUtils.getAndroidId(context);
		packageName = context.getPackageName();
		appVer = DeviceInfoUtils.getAppVersion(context);  // appVersion
		cc = DeviceInfoUtils.getCountryCode(context);  // 国家码
		oaid = OaidHelper.getOaid(context);
		density = getDensity(context);
		geo = getGeo(context);
	}

	/**
	 * Returns the display density as text, for example "2.0" for a density of 2, or "" if the
	 * lookup throws.
	 */
	public String getDensity(Context context) {
		try {
			return String.valueOf(context.getResources().getDisplayMetrics().density);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 获取地理位置信息
	public Geo getGeo(Context context) {
		Geo geo = new Geo();
		try {
			// From API 23 on, if neither fine nor coarse location is granted, this returns null
			// without touching LocationManager. Below API 23 it goes straight to the lookup.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
					ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
							!= PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
							!= PackageManager.PERMISSION_GRANTED)) {
				Log.e("xxx", "location: not permission");
				return null;
			}
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// Only enabled providers are listed. Network is preferred, then GPS, then passive.
			List<String> list = locationManager.getProviders(true);
			String locationProvider = null;
			if (list.contains(LocationManager.NETWORK_PROVIDER)) {
				locationProvider = LocationManager.NETWORK_PROVIDER;
			} else if (list.contains(LocationManager.GPS_PROVIDER)) {
				locationProvider = LocationManager.GPS_PROVIDER;
			} else if (list.contains(LocationManager.PASSIVE_PROVIDER)) {
				locationProvider = LocationManager.PASSIVE_PROVIDER;
			}
			if (locationProvider == null) {
				Log.e("xxx", "location: provider is null");
				return null;
			}
			// Uses only the last cached fix, so no new location is requested, and null is returned
			// when nothing is cached.
			Location location = locationManager.getLastKnownLocation(locationProvider);
			if (location == null) {
				Log.e("xxx", "location: it is null " + " locationProvider:" + locationProvider);
				return null;
			}
			geo.lat = String.valueOf(location.getLatitude());
			geo.lon = String.valueOf(location.getLongitude());
			// Accuracy is cut to whole meters, so 12.7 becomes 12.
			geo.accu = (int) location.getAccuracy();
			return geo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void loadImei(Context context) {
		imei = DeviceInfoUtils.getImei(context);
	}

	@SuppressLint("MissingPermission")
	public void loadImsi(Context context) {
		// carrier is reset first, so an empty, short or unreadable IMSI leaves it at 0. If
		// getSubscriberId throws, imsi keeps its earlier value.
		carrier = 0;
		try {
			imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getSubscriberId();
			if (TextUtils.isEmpty(imsi)) {
				return;
			}
			if (imsi.length() <= 5) {
				return;
			}
			// Matches on the first five digits: for example, "46000..." gives 1 and "46001..."
			// gives 2.
			if (imsi.startsWith("46000")
					|| imsi.startsWith("46002")
					|| imsi.startsWith("46007")) {
                // 中国移动运行商
				carrier = 1;
			} else if (imsi.startsWith("46001")) {
                // 中国联通运行商
				carrier = 2;
			} else if (imsi.startsWith("46003")) {
                // 中国电信运行商
				carrier = 2;
			} else {
                // 其他运行商
				carrier = 0;
			}
		} catch (Exception e) {
			Log.e("xxx", e.toString());
		}
	}
}
