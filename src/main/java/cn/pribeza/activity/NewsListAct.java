/*
 * Lists the news of one category, taken from the `Cate` extra "action.newsList", with a flash
 * carousel in the list header. `loadData` stops the carousel, then requests the endpoint for the
 * category's type with `mainResponse` as the handler. That handler merges the result into `news`
 * and `flashs`, builds the adapter once and refreshes it afterwards, then restarts the carousel.
 * The carousel runs as the Runnable `run`, which sends message 0 to `handler` every `carouseiTime`
 * ms. `page` is reset by pull-to-refresh and increased by load-more.
 */
package cn.pribeza.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cn.pribeza.R;
import cn.pribeza.adapter.BasePullListAdapter;
import cn.pribeza.base.BaseActivity;
import cn.pribeza.base.BaseHeader;
import cn.pribeza.bean.Cate;
import cn.pribeza.bean.Flash;
import cn.pribeza.bean.News;
import cn.pribeza.bean.NewsListBean;
import cn.pribeza.bean.PhotoBean;
import cn.pribeza.config.BaseConstans;
import cn.pribeza.config.Constance;
import cn.pribeza.http.MFAsyncHttpResponseHandler;
import cn.pribeza.http.MFCoreRestClient;
import cn.pribeza.ui.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class NewsListAct extends BaseActivity implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener {

	XListView pullList;
	ProgressBar wait;
	BaseHeader header;
	Cate cate;
	int cid = 0;
	int type = 0;
	int page = 1;
	List<News> news = new ArrayList<News>();
	List<Flash> flashs = new ArrayList<Flash>();
	BasePullListAdapter adapter = null;
	/**
	 * Carousel step interval in milliseconds.
	 */
	int carouseiTime = 2000;
	boolean isRunning = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_list;
	}

	@Override
	protected void setupViews() {

		// The list type taken from `cate` here decides the endpoint, the row layout and the
		// paging.
		cate = (Cate) getIntent().getSerializableExtra("action.newsList");
		cid = Integer.parseInt(cate.getCid());
		type = cate.type;
		pullList = (XListView) $(R.id.xListView1);
		header = new BaseHeader(this);
		header.type = type;
		pullList.setPullRefreshEnable(true);
		pullList.setPullLoadEnable(true);
		pullList.setXListViewListener(this);
		wait = (ProgressBar) $(R.id.id_wait);
		// The progress bar shows while the list has no rows.
		pullList.setEmptyView(wait);
		pullList.addHeaderView(header.getHeaderView());
		pullList.setOnItemClickListener(this);

	}

	@Override
	protected void initialized() {
		setTopTitle(cate.getCatname());
		setMenuToBack();
		loadData();
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.id_topbar_menu:
			this.finish();
			break;
		}
		
	}

	private MFAsyncHttpResponseHandler mainResponse = new MFAsyncHttpResponseHandler(
			NewsListBean.class, new MFAsyncHttpResponseHandler.MFAsyncHttpResponseHandlerInterface() {

				@Override
				public void fail() {

					onLoad();
					showShortToast(R.string.getDataFail);
					// Hides the spinner, since a failed first load leaves the list empty and the
					// spinner would stay up.
					if (wait.isShown())
						wait.setVisibility(View.GONE);

				}

				@Override
				public void callback(Object object) {

					NewsListBean bean = (NewsListBean) object;
					NewsListBean.NewsList data = bean.getData();
					// An empty or missing flash list keeps the previous carousel instead of
					// clearing it.
					if (data.getFlashs() != null && data.getFlashs().size() > 0)
						flashs = data.getFlashs();
					// Load more appends the next page of a type 1 list; types 2 and 3 have no pages.
					if (data.getNews() != null && data.getNews().size() > 0) {
						if (page > 1 && type == BaseConstans.NEWS_TYPE)
							news.addAll(data.getNews());
						else
							news = data.getNews();
					}
					// The adapter exists only after the first successful response, and later
					// responses go through `refresh`.
					if (adapter == null)
						setupList(flashs, news);
					else
						refresh();
					startTimerTask();
					onLoad();

				}
			});

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 0:

				// Message 0 is the carousel tick posted by `run`.
				header.changeCursor();

				break;

			}
		};

	};

	private void setupList(List<Flash> flashs, List<News> news) {

		header.loadViewPager(flashs, handler, type);
		adapter = new BasePullListAdapter(News2list(news), this, type);
		pullList.setAdapter(adapter);

	}
	
	private void refresh() {
		header.loadViewPager(flashs, handler, type);
		adapter.setNewItem(News2list(news));
	}

	private List<Object> News2list(List<News> mlist) {

		List<Object> list = new ArrayList<Object>();

		// Pairs items two by two; an odd count leaves the last pair without a second item.
		if (type == BaseConstans.PHOTO_TYPE || type == BaseConstans.VIDEO_TYPE) {
			// For example, 5 items give pairs (0,1), (2,3) and (4,null), which is 3 rows.
			for (int i = 0; i < mlist.size(); i += 2) {
				PhotoBean bean = new PhotoBean(mlist.get(i), i + 1 < mlist.size() ? mlist.get(i + 1) : null);
				list.add(bean);
			}
			return list;
		} else {
			list.addAll(mlist);
			return list;
		}

	}

	public void loadData() {

		finishTimerTask();
		// A type matching none of the three cases sends no request, so the refresh and load-more
		// indicators stay running. Only the news endpoint takes `page`.
		switch (type) {
		case BaseConstans.NEWS_TYPE:
			MFCoreRestClient.get(this, Constance.getList(cid, page),
					null, mainResponse);
			break;
		case BaseConstans.PHOTO_TYPE:
			MFCoreRestClient.get(this, Constance.getPictureList(cid),
					null, mainResponse);
			break;
		case BaseConstans.VIDEO_TYPE:
			MFCoreRestClient.get(this, Constance.getVideoList(cid),
					null, mainResponse);
			break;

		}

	}

	private void onLoad() {
		pullList.stopRefresh();
		pullList.stopLoadMore();
		pullList.setRefreshTime("刚刚");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Bundle bundle = new Bundle();
		// The headers, the footer and the two-a-row lines (whose tiles open their own items) hold
		// no News.
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof News))
			return;
		News newsItem = (News) item;
		// Carries the list type into `WebAct`, which needs it to build the page URL.
		newsItem.type = type;
		bundle.putSerializable("action.news_web", newsItem);
		startActivity(WebAct.class, bundle);

	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// Also increments for photo and video lists, whose responses replace the list.
		page++;
		loadData();
	}

	public void startTimerTask() {
		// Removing first keeps repeated calls from starting a second loop. The immediate post runs
		// one tick now, then `run` reposts itself every 2000 ms.
		handler.removeCallbacks(run);
		handler.post(run);
		isRunning = true;
	}
	
	public void finishTimerTask() {
		handler.removeCallbacks(run);
		isRunning = false;
	}
	
	private Runnable run = new Runnable() {
		
		@Override
		public void run() {
			// Runs on the main thread, because `handler` is created on the activity's thread.
			handler.sendEmptyMessage(0);
			System.out.println("this runable runing");
			handler.postDelayed(this, carouseiTime);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the self-reposting Runnable, which would otherwise keep ticking the header after
		// the screen is gone.
		finishTimerTask();
	}
	
}
