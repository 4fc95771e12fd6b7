/*
 * Bridges the loopj handler to a two-method callback. A successful body is turned into a String
 * and parsed by JsonUtil into the class given at construction, then passed to callback. An empty
 * body, a parse error or an HTTP failure calls fail instead, and a null callback is skipped.
 */
package cn.pribeza.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class MFAsyncHttpResponseHandler extends AsyncHttpResponseHandler{

	private Class<?> cls;
	private MFAsyncHttpResponseHandlerInterface callback;

	public MFAsyncHttpResponseHandler(Class<?> cls,MFAsyncHttpResponseHandlerInterface callback) {
		this.cls = cls;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = StringUtils.byteToString(responseBody);
		if (response == null || response.equals("")) {
			if (callback != null) {
				callback.fail();
			}
		} else {
			// The try also covers callback.callback, so an exception thrown inside it also leads
			// to fail being called.
			try {
				Object obj = JsonUtil.getObject(response, cls);
				if (callback != null) {
					callback.callback(obj);
				}
			} catch (Exception e) {
				if (callback != null) {
					callback.fail();
				}
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
		String response = StringUtils.byteToString(responseBody);
		Log.e("onFailure", "statusCode:" + statusCode + " response:" + response);
		if (callback != null) {
			callback.fail();
		}
	}

	public static interface MFAsyncHttpResponseHandlerInterface {
		public void callback(Object obj);

		public void fail();
	}
}
