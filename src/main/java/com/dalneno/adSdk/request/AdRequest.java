package com.dalneno.adSdk.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import unnamed.JsonParser;

/**
 * 请求广告配置API
 * 获取到广告列表json数据后，回调给上层。
 */
public class AdRequest {

	public interface OnGetAdListener {
		void onGetAd(boolean success, String msg, RequestResult result);
	}

	/**
	 * Endpoint for every ad-config request; it is public and non-final, so whatever value it holds
	 * when requestAd runs is the URL used, unless the property below is set.
	 */
	public static String AD_CONFIG_URL = "https://api.adsdk.example/v1/a";

	/** The system property {@value}, when set, replaces AD_CONFIG_URL (e.g. a server on this machine). */
	public static final String AD_SERVER_URL_PROPERTY = "ad.server.url";
	
	// reserved 未使用
	public void requestAd(Context context, final OnGetAdListener listener, int reserved, int adCount, String adPid, int width, int height) {
		String url = System.getProperty(AD_SERVER_URL_PROPERTY, AD_CONFIG_URL);
		final RequestData requestData = new RequestData();
		requestData.init(context, adPid, width, height);
		requestData.imp.adCount = adCount;
		// The body is produced lazily in getBody, so the JSON reflects requestData as it stands
		// when the queue sends the request.
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				// Success passed to the listener comes from the parsed result, not from the HTTP
				// status alone.
				RequestResult result = RequestResult.loadData(s);
				listener.onGetAd(result.hasSuccess(), result.msg, result);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				RequestResult result = new RequestResult();
				// Network or HTTP failures are reported with code 1 and the error's message as
				// msg, which may be null.
				result.code = 1;
				result.msg = volleyError.getMessage();
				listener.onGetAd(false, result.msg, result);
			}
		}) {
			@Override
			public byte[] getBody() throws AuthFailureError {
				return new JsonParser().toJson(requestData).getBytes();
			}
			@Override
			public String getBodyContentType() {
				return "application/json";
			}
		};
		// The shared queue must already have been set up through RequestManager.init, or
		// addRequest cannot enqueue.
		RequestManager.getInstance().addRequest(request);
	}
}
