/*
 * Sends a POST to a URL the caller supplies and reports the JSON reply through a ClickCallback. It
 * passes code 1 with dstlink and clickid when the reply parses with ret 0 and a data object, and
 * code 2 with an empty string otherwise.
 */
package com.dalneno.adSdk.request;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.Keep;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import unnamed.ClickCallback;
import unnamed.JsonParser;

public class GdtClickRequest {

	public static void requestAd(Context context, final String url, Point point, final ClickCallback callback) {
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				try {
					GdtClickResult result =  new JsonParser().fromJson(s, GdtClickResult.class);
					// A parse exception, a nonzero ret or a missing data object all fall through
					// to the code 2 callback below, just as a network error does.
					if (result.ret == 0 && result.data != null) {
						String[] params = new String[]{result.data.dstlink, result.data.clickid};
						callback.callback(1, params);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				callback.callback(2, "");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				callback.callback(2, "");
			}
		});
		RequestManager.getInstance().addRequest(request);
	}

	@Keep
	public static class GdtClickResult {
		public int ret;

		public class GdtClickResultData {
			public String dstlink;
			public String clickid;
		}

		public GdtClickResultData data;
	}

}
