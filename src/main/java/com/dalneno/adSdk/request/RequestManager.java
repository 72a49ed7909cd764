/*
 * Keeps one process-wide Volley queue in a lazily loaded holder class. init must be called with a
 * context before addRequest, because the queue is only created there.
 */
package com.dalneno.adSdk.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager<T> {

	public RequestQueue requestNormalQueue;

	private RequestManager() {
	}

	public static class RequestManagerHolder {
		public static RequestManager requestManager = new RequestManager();
	}

	public static RequestManager getInstance() {
		return RequestManagerHolder.requestManager;
	}

	public void addRequest(Request<T> request) {
		resetRetrySetting(request);
		requestNormalQueue.add(request);
	}

	public RequestQueue getRequestNormalQueue() {
		return requestNormalQueue;
	}

	public void init(Context context) {
		if (requestNormalQueue == null) {
			requestNormalQueue = Volley.newRequestQueue(context);
		}
	}

	public void resetRetrySetting(Request<T> request) {
		// A 5000 ms timeout, zero retries and a backoff multiplier of 1 give each request a single
		// attempt.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
	}
}
