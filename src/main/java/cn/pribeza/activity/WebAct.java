/*
 * Shows the web page for the `News` passed under "action.news_web", as `NewsListAct` sends it. The
 * URL comes from the item's cid, id and type. JavaScript is enabled, and link clicks load inside
 * the same WebView. The progress bar follows the page's load progress. Back steps through the
 * WebView's history before leaving the screen. The WebView is destroyed along with the activity.
 */
package cn.pribeza.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.pribeza.R;
import cn.pribeza.base.BaseActivity;
import cn.pribeza.bean.News;
import cn.pribeza.config.Constance;

@SuppressLint("SetJavaScriptEnabled")
public class WebAct extends BaseActivity {

	private WebView mWeb;
	private ProgressBar load;
	private String url = "";
    
	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	protected void setupViews() {

		mWeb = (WebView) $(R.id.id_webView);
		load = (ProgressBar) $(R.id.id_wait);

	}

	@Override
	protected void initialized() {

		News news = (News) getIntent().getSerializableExtra(
				"action.news_web");
		// The `type` field was set by the sender, because the link differs per list type.
		url = Constance.getWebUrl(news.getCid(), news.getId(), news.type);
		setTopTitle(news.getTitle());
		setMenuToBack();
		mWeb.getSettings().setJavaScriptEnabled(true);
		mWeb.setWebViewClient(new MyWebViewClient());
		mWeb.setWebChromeClient(new MyWebChrome());
		// The clients are set first, so they see the page load from its very first moment.
		mWeb.loadUrl(url);
		 
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.id_topbar_menu:
			this.finish();
			break;
		}

	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading here and returning true keeps every followed link inside this WebView
			// instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}

	}

	private class MyWebChrome extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			Log.i("progress", newProgress + "");
			// Receives values from 0 to 100 as the page loads.
			load.setProgress(newProgress);

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if((keyCode == KeyEvent.KEYCODE_BACK) && mWeb.canGoBack()){  
			mWeb.goBack(); // goBack()表示返回WebView的上一页面     
			return true; 
		}   
		// With no history left, Back gets the activity's default handling.
		return super.onKeyDown(keyCode, event); 
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called after `super.onDestroy()`, releasing the WebView's resources once the activity is
		// torn down.
		mWeb.destroy();
	}
	
}
