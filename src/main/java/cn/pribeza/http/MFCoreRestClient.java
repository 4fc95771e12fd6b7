/*
 * A single static AsyncHttpClient shared by every caller. get forwards the context, url, params
 * and handler to it and returns the RequestHandle, which callers can keep to cancel the request.
 */
package cn.pribeza.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

/**
 * 全局共用的异步 HTTP 客户端
 */
public class MFCoreRestClient {

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static RequestHandle get(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		return client.get(context, url, params, responseHandler);
	}
}
