/*
 * ListView with a pull-down header and an optional pull-up footer, both driven mainly by
 * onTouchEvent. Each MOVE resizes the header's height or the footer's bottom margin by the finger
 * distance divided by the ratio, and the release decides whether to call onRefresh or onLoadMore
 * on the listener. The refreshing and loading flags block new pulls until the owner calls
 * stopRefresh or stopLoadMore. The header is added in the constructor, and the footer is added
 * only the first time pull load is enabled.
 */
package cn.pribeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pribeza.R;

/**
 * 下拉刷新的 ListView：自带的下拉头部是第一行；开启上拉加载后底部可以上拉或点击加载更多
 */
public class XListView extends ListView {

	/** 手指移动距离与头部、底部拉出高度之比 */
	private final static float OFFSET_RADIO = 1.8f;
	/** 底部拉出超过这个高度（px）松手即加载更多 */
	private final static int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * Raw Y of the previous touch event. -1 means no gesture is in progress, so the first MOVE
	 * after a reset contributes a delta of 0.
	 */
	private float lastY = -1;
	private IXListViewListener listener;

	private View headerContent;
	private TextView headerHint, headerTime;
	private ProgressBar headerProgress;
	/** 头部完全拉出的高度，超过它松手即刷新 */
	private int headerHeight;
	/**
	 * While refreshing is true, the header ignores drags and stays at full height until
	 * stopRefresh.
	 */
	private boolean pullRefreshEnable = true, refreshing = false;

	private View footer, footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	/**
	 * Load more stays off until setPullLoadEnable(true), which is also what puts the footer into
	 * the list.
	 */
	private boolean pullLoadEnable = false, loading = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);

		View header = inflater.inflate(R.layout.xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
		// The full height comes from the layout file and is read before the header is collapsed to
		// 0, so the layout value sets the refresh threshold.
		headerHeight = headerContent.getLayoutParams().height;
		setHeaderHeight(0);
		// Added as a non-selectable header, so the header is position 0 and adapter rows start
		// after it.
		addHeaderView(header, null, false);

		footer = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// The footer count check keeps repeated enables from adding the footer twice. Disabling
		// later leaves the footer and its click listener in place.
		if (enable && getFooterViewsCount() == 0) {
			addFooterView(footer, null, false);
			footerContent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/** 结束刷新，收起头部 */
	public void stopRefresh() {
		refreshing = false;
		headerProgress.setVisibility(View.GONE);
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	/** 结束加载更多 */
	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(View.GONE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	private int getHeaderHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative values are clamped to 0, so dragging back up past the top simply hides the
		// header.
		headerContent.getLayoutParams().height = Math.max(height, 0);
		headerContent.requestLayout();
	}

	private int getBottomMargin() {
		return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
	}

	/**
	 * The footer is pulled out by growing its bottom margin, and negative margins are clamped to
	 * 0.
	 */
	private void setBottomMargin(int margin) {
		((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin = Math.max(margin, 0);
		footerContent.requestLayout();
	}

	private void startRefresh() {
		refreshing = true;
		setHeaderHeight(headerHeight);
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null)
			listener.onRefresh();
	}

	private void startLoadMore() {
		// Guards against a second load while one is running, for example a footer tap during a
		// pull-triggered load.
		if (loading)
			return;
		loading = true;
		// The footer snaps back at once; only the progress bar and hint show that loading is in
		// progress.
		setBottomMargin(0);
		footerProgress.setVisibility(View.VISIBLE);
		footerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null)
			listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a MOVE 90 px below the last one gives a deltaY of 90, which grows the
			// header by (int)(90 / 1.8) = 50 px.
			float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header reacts only at the top of the list and only when the finger pulls down or
			// the header is already partly open. An ordinary upward scroll therefore falls through
			// to ListView.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// 顶部下拉：拉出头部
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				headerHint.setText(getHeaderHeight() > headerHeight ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				// Pins the list to the top, so the growing header is not scrolled off screen.
				setSelection(0);
			} else if (pullLoadEnable && !loading && getLastVisiblePosition() == getCount() - 1
					&& (getBottomMargin() > 0 || deltaY < 0)) {
				// 底部上拉：拉出底部
				setBottomMargin(getBottomMargin() - (int) (deltaY / OFFSET_RADIO));
				// Moving up gives a negative deltaY, so subtracting it grows the margin. A 90 px
				// upward move adds 50 px, which is exactly the threshold but not past it, so the
				// hint stays normal.
				footerHint.setText(getBottomMargin() > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		// Any action other than DOWN or MOVE, including UP and CANCEL, ends the gesture.
		default:
			// 松手：够高就刷新或加载，否则收回
			lastY = -1;
			// While a refresh runs, the header keeps its height until stopRefresh. Otherwise, a
			// pull shorter than headerHeight collapses back.
			if (pullRefreshEnable && !refreshing && getHeaderHeight() > headerHeight)
				startRefresh();
			else if (!refreshing)
				setHeaderHeight(0);
			if (pullLoadEnable && getBottomMargin() > PULL_LOAD_MORE_DELTA)
				startLoadMore();
			// The footer margin snaps back to 0 on every release, whether or not loading started.
			setBottomMargin(0);
			break;
		}
		// The event is always passed on, so ListView still scrolls and delivers item clicks.
		return super.onTouchEvent(ev);
	}

	/**
	 * The callbacks run on the touch thread from startRefresh and startLoadMore. The owner must
	 * call stopRefresh or stopLoadMore when its work ends, or further pulls stay blocked.
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
