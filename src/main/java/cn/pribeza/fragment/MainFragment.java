/*
 * Shows one section's content as a pull-to-refresh list, headed by an auto-advancing carousel.
 * loadData picks a URL from the current type and cid and sends it through the one shared response
 * handler. On success that handler stores the flash and section lists, builds or refreshes the
 * adapter, and restarts the carousel timer. section2list flattens the sections into rows, and
 * tapping a row opens a list screen or a web screen. An EventBus event naming another cid clears
 * the rows and reloads; setupViews registers for these events and onDestroy unregisters.
 */
package cn.pribeza.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cn.pribeza.R;
import cn.pribeza.activity.NewsListAct;
import cn.pribeza.activity.WebAct;
import cn.pribeza.adapter.BasePullListAdapter;
import cn.pribeza.base.BaseFragment;
import cn.pribeza.base.BaseHeader;
import cn.pribeza.bean.BaseBean;
import cn.pribeza.bean.Cate;
import cn.pribeza.bean.Flash;
import cn.pribeza.bean.News;
import cn.pribeza.bean.PhotoBean;
import cn.pribeza.bean.SectionData;
import cn.pribeza.bean.Sections;
import cn.pribeza.config.BaseConstans;
import cn.pribeza.config.Constance;
import cn.pribeza.http.MFAsyncHttpResponseHandler;
import cn.pribeza.http.MFCoreRestClient;
import cn.pribeza.ui.XListView;

import com.loopj.android.http.RequestHandle;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示主类
 */
@SuppressLint({ "InflateParams", "HandlerLeak" })
public class MainFragment extends BaseFragment implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener {
	XListView pullList;
	/** 头部广播的值 */
	final int HEAD_CHANGE = 1 << 8;
	/** 头部 */
	BaseHeader header;
	// Null until the first successful load; the success callback uses this to choose between
	// setupList and refresh.
	BasePullListAdapter adapter;
	private List<Flash> flashs = new ArrayList<Flash>();
	private List<Sections> sections = new ArrayList<Sections>();

	/**
	 * 当前板块id
	 */
	int cid;
	int type;
	/** 广播间隔时间 */
	int carouseiTime = 2000;
	/** 是否开启轮播图 */
	boolean isRunning = false;
	/** 加载框 */
	ProgressBar wait;
	/** 还没回来的请求 */
	RequestHandle request;

	// Shared by every load; loadData cancels the request before it, so a late reply from an
	// earlier cid can't update the list.
	private MFAsyncHttpResponseHandler mainResponse = new MFAsyncHttpResponseHandler(
			SectionData.class,
			new MFAsyncHttpResponseHandler.MFAsyncHttpResponseHandlerInterface() {

				// Any failure ends the pull-refresh state and hides the spinner; the rows already
				// shown stay as they were.
				@Override
				public void fail() {

					onLoad();
					showShortToast(R.string.getDataFail);
					if (wait.isShown())
						wait.setVisibility(View.GONE);
				}

				// Runs once the body has parsed as SectionData. Both lists are replaced wholesale;
				// the first reply builds the adapter and later replies reuse it.
				@Override
				public void callback(Object obj) {
					SectionData data = (SectionData) obj;
					SectionData.Data base = data.getData();
					flashs = base.getFlash();
					sections = base.getSections();
					if (adapter == null) {
						setupList(flashs, sections);
					} else {
						refresh();
					}
					// The carousel is restarted only here, because loadData stopped it before
					// sending, so a failed load leaves it stopped.
					startTimerTask();
					onLoad();
				}
			});

	@Override
	public int getLayoutId() {
		return R.layout.fragment_content;
	}

	@Override
	public void setupViews() {
		// While registered, onEventMainThread receives BaseBean events; onDestroy balances this
		// call.
		EventBus.getDefault().register(this);
		pullList = (XListView) $(R.id.xListView1);

		header = new BaseHeader(act);

		/** 打开下拉刷新事件 */
		pullList.setPullRefreshEnable(true);
		/** 去除上拉加载 */
		pullList.setPullLoadEnable(false);
		/** 刷新监听事件 */
		pullList.setXListViewListener(this);
		wait = (ProgressBar) $(R.id.id_wait);

		// The spinner is the empty view, so it shows whenever the adapter has no rows, including
		// right after an event clears them.
		pullList.setEmptyView(wait);
		pullList.addHeaderView(header.getHeaderView());
		/** 列表的监听事件 */
		pullList.setOnItemClickListener(this);
	}

	/** 初始化一些数据 */
	@Override
	public void initialized() {
		// A missing cid defaults to 0. A missing type reads as 0, which is neither photo nor
		// video, so loadData requests the section URL.
		cid = getArguments().getInt(BaseConstans.CID, 0);
		type = getArguments().getInt(BaseConstans.TYPE);
		loadData(cid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// 减去XListView自带的头部和轮播图头部；头部行本身的类型不是 1 或 2
		switch (parent.getAdapter().getItemViewType(position)) {
		case BasePullListAdapter.Type.CATE:
			Cate cate = (Cate) adapter.getItem(position - 2);
			// The fragment's current type is copied onto the item before it goes into the Bundle
			// for the next screen.
			cate.type = type;
			bundle.putSerializable(BaseConstans.ACTION_NEWS_LIST, cate);
			startActivityForResult(NewsListAct.class, bundle, 0);
			break;
		case BasePullListAdapter.Type.NEWS:
			News news = (News) adapter.getItem(position - 2);
			news.type = type;
			bundle.putSerializable(BaseConstans.ACTION_NEWS_WEB, news);
			startActivityForResult(WebAct.class, bundle, 0);
			break;

		default:
			break;
		}

	}

	/***
	 * 获取数据
	 */
	public void loadData(int cid) {
		finishTimerTask();
		if (request != null)
			request.cancel(true);
		// Photo asks for page 1 of pictures and video asks for the video URL. Every other type,
		// including 1 and an unset 0, asks for the section URL. All replies parse as SectionData.
		if (type == BaseConstans.PHOTO_TYPE) {
			request = MFCoreRestClient.get(act, Constance.getPicture(cid, 1), null,
					mainResponse);
		} else if (type == BaseConstans.VIDEO_TYPE) {
			request = MFCoreRestClient
					.get(act, Constance.getVideo(cid), null, mainResponse);
		} else {
			request = MFCoreRestClient.get(act, Constance.getSection(cid), null,
					mainResponse);
		}

	}

	/***
	 * 设置新的ViewPager和ListView
	 * 
	 * @param flashs
	 * @param sections
	 */
	private synchronized void setupList(List<Flash> flashs,
			List<Sections> sections) {
		// Builds a new adapter on each call, replacing any earlier one; the header gets the same
		// handler that drives the carousel.
		header.loadViewPager(flashs, handler, type);
		adapter = new BasePullListAdapter(section2list(sections), act, type);
		pullList.setAdapter(adapter);
	};

	/** 刷新数据ViewPager和listView */
	private synchronized void refresh() {
		header.loadViewPager(flashs, handler, type);
		// Keeps the existing adapter and only swaps in the new rows.
		adapter.setNewItem(section2list(sections));
	};

	/** 将解析数据转换成一个简单的 listview可以适配的list */
	private List<Object> section2list(List<Sections> mlist) {
		// The output is flat: each section adds its Cate row followed by its news rows, which are
		// PhotoBean pairs for photo and video. Each section's news list must be non-null.
		List<Object> list = new ArrayList<Object>();
		if (type == BaseConstans.PHOTO_TYPE || type == BaseConstans.VIDEO_TYPE) {
			for (int i = 0; i < mlist.size(); i++) {
				list.add(mlist.get(i).getCate());
				// Steps by two; an odd news count leaves the last pair without news2.
				for (int j = 0; j < mlist.get(i).getNews().size(); j = j + 2) {
					// With five news items, j takes 0, 2 and 4, giving the pairs (0,1), (2,3) and
					// (4,null): three rows after the Cate.
					News news1 = mlist.get(i).getNews().get(j);
					News news2 = j + 1 < mlist.get(i).getNews().size() ? mlist.get(i).getNews().get(j + 1) : null;
					news1.type = type;
					if (news2 != null)
						news2.type = type;
					PhotoBean bean = new PhotoBean(news1, news2);
					list.add(bean);
				}
			}
			return list;
		}

		for (int i = 0; i < mlist.size(); i++) {
			list.add(mlist.get(i).getCate());
			for (int j = 0; j < mlist.get(i).getNews().size(); j++) {
				list.add(mlist.get(i).getNews().get(j));
			}
		}
		return list;
	}

	// 获取一个Activity随时间变化的Handler
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only HEAD_CHANGE (256) is acted on; any other message is ignored.
			switch (msg.what) {
			case HEAD_CHANGE:
				header.changeCursor();
				break;
			}
		};
	};

	// 定时器任务
	private Runnable run = new Runnable() {
		@Override
		public void run() {
			// Each run moves the header on once and schedules itself again after carouseiTime ms
			// (2000 by default), so the loop continues until removeCallbacks stops it.
			handler.sendEmptyMessage(HEAD_CHANGE);
			System.out.println("this runable runing");
			handler.postDelayed(this, carouseiTime);
		}
	};

	public void startTimerTask() {
		// Removed first, so two loads answering in turn never start a second loop.
		handler.removeCallbacks(run);
		// post runs the first tick at once rather than after a delay.
		handler.post(run);
		isRunning = true;
	}

	public void finishTimerTask() {
		handler.removeCallbacks(run);
		isRunning = false;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads the current cid with the current type.
		loadData(cid);
	}

	// Left empty because pull-load is turned off in setupViews.
	@Override
	public void onLoadMore() {

	}

	private void onLoad() {
		// Ends both pull states, whichever one was active, and updates the refresh-time label.
		pullList.stopRefresh();
		pullList.stopLoadMore();
		pullList.setRefreshTime("刚刚");
	}

	/***
	 * 当有事件总线发送过来的值时 处理
	 * 
	 * @param bean
	 */
	public void onEventMainThread(BaseBean bean) {
		// Only a different cid causes a switch; an event with the same cid is ignored even if its
		// type differs. type is set first so the rows and the URL follow it. setupList with empty
		// lists clears the rows, so the spinner shows during the load.
		if (cid != bean.getCode()) {
			cid = bean.getCode();
			type = bean.type;
			setupList(new ArrayList<Flash>(), new ArrayList<Sections>());
			loadData(cid);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistered after super.onDestroy; the carousel loop stops with the screen.
		EventBus.getDefault().unregister(this);
		finishTimerTask();
	}
}
