/*
 * Robolectric tests that drive the real activities from MainActivity against PortalStub. setUp
 * starts the portal for each test, and activities are launched through Robolectric controllers.
 * waitFor then pumps the main looper until the asynchronous HTTP answers have been applied. The
 * helpers read rows through the adapter, collect visible texts, simulate taps, drags and back
 * presses, and run the drawer animation by drawing frames. The tests cover the home screen,
 * carousel, pull to refresh, network failures, response parsing, the side menu, column lists, the
 * story web view, photo tiles, the more button and exit.
 */
package cn.pribeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pribeza.activity.MainActivity;
import cn.pribeza.activity.NewsListAct;
import cn.pribeza.activity.WebAct;
import cn.pribeza.bean.CateDataBean;
import cn.pribeza.bean.News;
import cn.pribeza.config.Constance;
import cn.pribeza.fragment.MainFragment;
import cn.pribeza.http.MFAsyncHttpResponseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalStub;

/**
 * 每个功能一个测试：经由真实的类和门户替身，像用户那样从 MainActivity 操作
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Tests set its down and slow fields to make the portal fail or answer late, and clear them
	 * again in finally blocks.
	 */
	PortalStub portal;

	@Before
	public void setUp() throws Exception {
		// The portal is started before each test, so every activity created afterwards can reach
		// it.
		portal = PortalStub.start();
		// 像触屏手机一样处在触摸模式
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/** 跑主线程，直到 done 成立（HTTP 的回答在主线程上到达） */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of idle plus a 20 ms sleep give about 10 seconds of real time before
		// failing. The sleep lets background HTTP threads post their results to the main looper.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	static void idleFor(long millis) {
		// Advances the paused main looper's clock and runs delayed posts that fall due, such as
		// the carousel's page turns, without any real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** 启动 MainActivity，等菜单和首页列表都载入 */
	static ActivityController<MainActivity> startMain() throws InterruptedException {
		// setup() takes the activity through create, start and resume, so its startup requests are
		// already under way when the wait begins.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ListView menu = (ListView) controller.get().findViewById(R.id.id_slid_menu);
		// The menu rows and the home list come from separate answers, so the wait needs both.
		waitFor(() -> menu.getCount() > 0 && list(controller.get()).getAdapter() != null);
		return controller;
	}

	/** 打开 act 刚启动的那个界面，等它的列表载入 */
	static <T extends Activity> ActivityController<T> next(Activity act, Class<T> cls) throws InterruptedException {
		// Robolectric does not launch the next activity itself. The intent is taken from the
		// shadow, checked against cls, and replayed into a new controller.
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		// The helper waits for the list adapter only for NewsListAct; other screens are returned
		// right after setup.
		if (cls == NewsListAct.class)
			waitFor(() -> list(controller.get()).getAdapter() != null);
		return controller;
	}

	static ListView list(Activity act) {
		return (ListView) act.findViewById(R.id.xListView1);
	}

	/** 一个视图里所有非空的文字 */
	static List<String> texts(View v) {
		// Depth-first walk in which a view's own text comes before its children's. A news row with
		// a title and a count gives [title, count].
		List<String> texts = new ArrayList<String>();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			texts.add(((TextView) v).getText().toString());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return texts;
	}

	/** 列表第 position 行（含头部）的视图 */
	static View row(ListView list, int position) {
		// Builds the row fresh through the adapter with no convertView, so rows outside the screen
		// can be read too. Positions include the header rows.
		return list.getAdapter().getView(position, null, list);
	}

	static void tap(ListView list, int position) {
		// The position is passed as both position and id to performItemClick, which calls the
		// list's item click listener.
		list.performItemClick(row(list, position), position, position);
	}

	static void drag(View v, float fromY, float toY) {
		// Sends DOWN, then five MOVE events 20 ms apart that split the distance evenly, then UP at
		// toY. For example, 250 to 450 moves in 40 px steps.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	static void back(Activity act) {
		// A full press, key down followed by key up, as a hardware back key would send.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** 抽屉只在绘制时动画：边走时间边画 */
	static void settle(Activity act) {
		View decor = act.getWindow().getDecorView();
		// Off-screen bitmap the size of the window, used only as a drawing target.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// 20 rounds of 50 ms give one second of animation time, with a frame drawn after each
		// step.
		for (int i = 0; i < 20; i++) {
			idleFor(50);
			decor.draw(canvas);
		}
	}

	static int dot(ViewGroup dots, int i) {
		// Reads which drawable resource the dot's image was created from, so tests can compare it
		// with white_ball or blue_ball.
		return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	static String title(Activity act) {
		return ((TextView) act.findViewById(R.id.id_topbar_title)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		MainActivity main = startMain().get();
		assertEquals("首页", title(main));
		assertNotNull((DrawerLayout) main.findViewById(R.id.id_layout_drawer));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_fragment_content) instanceof MainFragment);

		ListView menu = (ListView) main.findViewById(R.id.id_slid_menu);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < menu.getCount(); i++)
			names.addAll(texts(row(menu, i)));
		// Menu rows are compared in order, so positions 3 and 4 are the picture and video columns
		// used in later tests.
		assertEquals(Arrays.asList("首页", "国内", "国际", "图片", "视频"), names);

		// 下拉头部、轮播图，然后两个版块：标题是栏目名，各四条新闻，没图的行藏起图片
		ListView list = list(main);
		assertEquals(2 + 2 * 5, list.getCount());
		// Positions 0 and 1 are the pull header and the carousel, 2 is the first section title, 3
		// to 6 hold its news and 7 is the next title.
		assertEquals(Arrays.asList("国内"), texts(row(list, 2)));
		assertEquals(Arrays.asList("城市地铁新线今日开通", "1203"), texts(row(list, 3)));
		assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.id_list_image).getVisibility());
		assertEquals(View.GONE, row(list, 4).findViewById(R.id.id_list_image).getVisibility());
		assertEquals(Arrays.asList("国际"), texts(row(list, 7)));
		assertEquals(Arrays.asList("国际航线恢复加密", "765"), texts(row(list, 8)));
	}

	@Test
	public void carousel() throws Exception {
		MainActivity main = startMain().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
		ViewGroup dots = (ViewGroup) main.findViewById(R.id.id_carousei_dots_content);
		// One indicator dot per carousel item, three in this answer.
		assertEquals(3, dots.getChildCount());
		// 载入后轮播立即翻到第二页，此后每 2 秒翻一页，指示点跟着走
		assertEquals(1, pager.getCurrentItem());
		// White marks the current page and blue the others. Dot 1 is white while page 1 is shown
		// and turns blue once page 2 is current.
		assertEquals(R.drawable.white_ball, dot(dots, 1));
		idleFor(2000);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(R.drawable.blue_ball, dot(dots, 1));
		assertEquals(R.drawable.white_ball, dot(dots, 2));

		// 点轮播图的标题条（列表的头部行）不打开什么；点当前的图打开那条新闻
		tap(list(main), 1);
		assertNull(shadowOf(main).getNextStartedActivity());
		// Pager children include neighbouring pages, so the current page is found by its image
		// tag, which equals the page position 2, rather than by child index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.id_image);
			if (image.getTag().equals(2))
				image.performClick();
		}
		WebAct web = next(main, WebAct.class).get();
		assertEquals("古城墙修缮工程完工", title(web));
		// The loaded url carries the flash's cid and id and the home column's type 1.
		assertEquals(Constance.ROOT + "show&cid=30&id=3005&type=1", shadowOf((WebView) web.findViewById(R.id.id_webView)).getLastLoadedUrl());
	}

	@Test
	public void pullToRefresh() throws Exception {
		MainActivity main = startMain().get();
		ListView list = list(main);
		// The count lives in an array so that the anonymous observer can increment it.
		int[] reloads = { 0 };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				reloads[0]++;
			}
		});
		TextView hint = (TextView) main.findViewById(R.id.xlistview_header_hint_textview);
		View header = main.findViewById(R.id.xlistview_header_content);
		// 从轮播图下方往下拉：拉得不够高就收回，不刷新
		drag(list, 250, 300);
		assertEquals(0, header.getLayoutParams().height);
		assertEquals("下拉刷新", hint.getText().toString());
		// 拉过头部高度再松手就刷新，载入后收起
		drag(list, 250, 450);
		// Drag from 250 to 450: each 40 px step adds (int)(40 / 1.8) = 22 px, 110 px in total.
		// That passes the full height, so the release starts a refresh.
		assertEquals("正在加载…", hint.getText().toString());
		waitFor(() -> reloads[0] > 0 && hint.getText().toString().equals("下拉刷新"));
		assertEquals(0, header.getLayoutParams().height);
		assertEquals("上次更新时间：刚刚", ((TextView) main.findViewById(R.id.xlistview_header_time)).getText().toString());
		// Exactly one data change shows that one pull caused one reload.
		assertEquals(1, reloads[0]);
	}

	@Test
	public void failures() throws Exception {
		// With the portal down, both startup requests fail. Each shows its own toast, and the menu
		// is left empty.
		portal.down = true;
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Waits for two toasts, one for each failed request.
			waitFor(() -> ShadowToast.shownToastCount() == 2);
			assertTrue(ShadowToast.showedToast("获取栏目失败"));
			assertTrue(ShadowToast.showedToast("获取数据失败"));
			assertEquals(View.GONE, main.findViewById(R.id.id_wait).getVisibility());
			assertEquals(0, ((ListView) main.findViewById(R.id.id_slid_menu)).getCount());
		} finally {
			// Runs in finally, so the portal answers again even if an assertion above fails.
			portal.down = false;
		}
	}

	@Test
	public void emptyOrBrokenAnswerFails() {
		List<Object> got = new ArrayList<Object>();
		// The handler is called directly, with no network. An empty body and a truncated JSON body
		// must each end in fail. A well-formed body must reach callback with the parsed object.
		MFAsyncHttpResponseHandler handler = new MFAsyncHttpResponseHandler(CateDataBean.class,
				new MFAsyncHttpResponseHandler.MFAsyncHttpResponseHandlerInterface() {
					@Override
					public void callback(Object obj) {
						got.add(obj);
					}

					@Override
					public void fail() {
						got.add("fail");
					}
				});
		handler.onSuccess(200, null, new byte[0]);
		handler.onSuccess(200, null, "{\"data\":".getBytes(StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("fail", "fail"), got);
		// Matches the nested data.data list of CateDataBean, with one entry whose catid is 7.
		handler.onSuccess(200, null, "{\"data\":{\"data\":[{\"catid\":\"7\"}]}}".getBytes(StandardCharsets.UTF_8));
		assertEquals("7", ((CateDataBean) got.get(2)).getData().getData().get(0).getCatid());
	}

	@Test
	public void menu() throws Exception {
		MainActivity main = startMain().get();
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.id_layout_drawer);
		ListView menu = (ListView) main.findViewById(R.id.id_slid_menu);
		View menuButton = main.findViewById(R.id.id_topbar_menu);
		// The top-bar menu button toggles the drawer: the first click opens it and the second
		// closes it.
		menuButton.performClick();
		// The drawer animates only while it is drawn, so frames are drawn here before its state is
		// checked.
		settle(main);
		assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
		menuButton.performClick();
		settle(main);
		assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

		// 点图片、视频栏目：标题换成栏目名，抽屉关上，内容按 picture / video 两个一行重载
		String[][] columns = { { "图片", "雪后故宫", "秋日胡杨林" }, { "视频", "新闻联播片段", "航拍长江" } };
		for (int i = 0; i < columns.length; i++) {
			menuButton.performClick();
			settle(main);
			// Positions 3 and 4 follow the menu order checked in start.
			tap(menu, 3 + i);
			settle(main);
			assertEquals(columns[i][0], title(main));
			assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
			String first = columns[i][1];
			// 2 header rows plus one title row and two rows of paired tiles. Checking the first
			// tile's text as well means the wait passes only once this column's answer has
			// replaced the previous one.
			waitFor(() -> list(main).getCount() == 2 + 3 && texts(row(list(main), 3)).get(0).equals(first));
			assertEquals(Arrays.asList(columns[i][0]), texts(row(list(main), 2)));
			assertEquals(Arrays.asList(columns[i][1], columns[i][2]), texts(row(list(main), 3)));
		}
		// 视频三条、两张轮播图：最后一行只有一张
		assertEquals(Arrays.asList("非遗手艺人"), texts(row(list(main), 4)));
		// 图片的回答还没到就换回视频：晚到的回答不盖掉视频
		portal.slow = "40";
		try {
			// The taps go through the adapter, so the drawer does not need to be open.
			tap(menu, 3);
			tap(menu, 4);
			waitFor(() -> list(main).getCount() == 2 + 3);
			// A real sleep followed by an idle gives the late picture answer time to arrive and be
			// handled before the check.
			Thread.sleep(500);
			idleFor(100);
			assertEquals("新闻联播片段", texts(row(list(main), 3)).get(0));
		} finally {
			portal.slow = null;
		}
		// 视频栏目的轮播图打开的新闻带视频类型
		ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
		pager.getChildAt(0).findViewById(R.id.id_image).performClick();
		// The News passed under action.news_web carries type 3 for the video column.
		assertEquals(3, ((News) shadowOf(main).getNextStartedActivity().getSerializableExtra("action.news_web")).type);
	}

	@Test
	public void columnList() throws Exception {
		MainActivity main = startMain().get();
		// Row 2 is the first section title on the home list; tapping it opens that column's list.
		tap(list(main), 2);
		ActivityController<NewsListAct> controller = next(main, NewsListAct.class);
		NewsListAct act = controller.get();
		assertEquals("国内", title(act));
		assertEquals("返回", ((TextView) act.findViewById(R.id.id_topbar_menu)).getText().toString());

		// 第一页五条；点轮播图的头部行不打开什么；拉到底再上拉，第二页接在后面
		ListView list = list(act);
		// 2 header rows, 5 news rows and the load-more footer.
		assertEquals(2 + 5 + 1, list.getCount());
		assertEquals("城市地铁新线今日开通", texts(row(list, 2)).get(0));
		tap(list, 1);
		assertNull(shadowOf(act).getNextStartedActivity());
		// Scrolls to the footer so the upward drag can pull it out. Each 60 px step adds (int)(60
		// / 1.8) = 33 px of margin, 165 px in all, past the 50 px threshold.
		list.setSelection(list.getCount() - 1);
		idleFor(100);
		drag(list, 400, 100);
		// The second page adds two news under the first five, giving 2 + 7 + 1 rows.
		waitFor(() -> list.getCount() == 2 + 7 + 1);
		assertEquals("城市地铁新线今日开通", texts(row(list, 2)).get(0));
		assertEquals("乡村公路通到家门口", texts(row(list, 7)).get(0));
		// 下拉刷新又从第一页载入
		list.setSelection(0);
		idleFor(100);
		drag(list, 250, 450);
		// A refresh goes back to five news, because it reloads the first page in place of the
		// list.
		waitFor(() -> list.getCount() == 2 + 5 + 1);

		// 轮播图每 2 秒翻一页；返回键关掉界面，轮播随之停下
		ViewPager pager = (ViewPager) act.findViewById(R.id.id_viewPager);
		int page = pager.getCurrentItem();
		idleFor(2000);
		assertEquals(page + 1, pager.getCurrentItem());
		// The menu button, relabelled back, finishes the activity.
		act.findViewById(R.id.id_topbar_menu).performClick();
		assertTrue(act.isFinishing());
		controller.pause().stop().destroy();
		// After destroy, four seconds, or two carousel periods, must pass without a page turn.
		idleFor(4000);
		assertEquals(page + 1, pager.getCurrentItem());
	}

	@Test
	public void story() throws Exception {
		MainActivity main = startMain().get();
		// Row 4 is the second news of the first section.
		tap(list(main), 4);
		WebAct web = next(main, WebAct.class).get();
		assertEquals("秋粮收购进度过半", title(web));
		WebView view = (WebView) web.findViewById(R.id.id_webView);
		ShadowWebView shadow = shadowOf(view);
		assertEquals(Constance.ROOT + "show&cid=30&id=3002&type=1", shadow.getLastLoadedUrl());

		// 进度条跟着页面；链接留在 WebView 里；返回键先退回上一页，再关掉
		shadow.getWebChromeClient().onProgressChanged(view, 60);
		// The chrome client is driven by hand to 60 percent, and the wait bar must show the same
		// value.
		assertEquals(60, ((ProgressBar) web.findViewById(R.id.id_wait)).getProgress());
		String link = Constance.ROOT + "show&cid=30&id=3003&type=1";
		// A true result together with the shadow's last url equal to the link shows that the
		// client loaded the link in this same view.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals(link, shadow.getLastLoadedUrl());
		// Robolectric 的 WebView 不渲染页面，也不记历史：记下载入过的两页
		shadow.pushEntryToHistory(Constance.ROOT + "show&cid=30&id=3002&type=1");
		shadow.pushEntryToHistory(link);
		// With two history entries, the first back calls goBack once and keeps the activity open.
		// After that the view cannot go back, so the second back finishes the activity.
		back(web);
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());
		back(web);
		assertTrue(web.isFinishing());
	}

	@Test
	public void photoTile() throws Exception {
		MainActivity main = startMain().get();
		View menuButton = main.findViewById(R.id.id_topbar_menu);
		menuButton.performClick();
		settle(main);
		// Position 3 in the menu is the picture column.
		tap((ListView) main.findViewById(R.id.id_slid_menu), 3);
		waitFor(() -> list(main).getCount() == 2 + 3);
		// 图片栏目的列表页：picture_list 两个一行，点右边那张
		tap(list(main), 2);
		NewsListAct act = next(main, NewsListAct.class).get();
		assertEquals("图片", title(act));
		// Row 3 is the first pair of tiles, right under the title row at position 2.
		View line = row(list(act), 3);
		assertEquals(Arrays.asList("港口夜景", "候鸟南飞"), texts(line));
		// 五张：最后一行只有一张；点一行里图片以外的地方不打开什么
		assertEquals(Arrays.asList("黄山云海"), texts(row(list(act), 4)));
		// Only the tile images open a story; a click on the row itself does nothing.
		tap(list(act), 3);
		assertNull(shadowOf(act).getNextStartedActivity());
		line.findViewById(R.id.id_list_image_2).performClick();
		WebAct web = next(act, WebAct.class).get();
		assertEquals("候鸟南飞", title(web));
		// type=2 in the url comes from the picture column.
		assertEquals(Constance.ROOT + "show&cid=40&id=4004&type=2", shadowOf((WebView) web.findViewById(R.id.id_webView)).getLastLoadedUrl());
		web.findViewById(R.id.id_topbar_menu).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void more() throws Exception {
		MainActivity main = startMain().get();
		// The more button only shows a toast.
		main.findViewById(R.id.id_topbar_more).performClick();
		assertEquals("更多内容敬请期待", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exit() throws Exception {
		ActivityController<MainActivity> controller = startMain();
		MainActivity main = controller.get();
		// The first back press only warns with a toast; a second press finishes the activity.
		back(main);
		assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());

		// 界面销毁后轮播不再翻页
		ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
		// Destroys the activity before reading the page, then four seconds of idle time must leave
		// the page unchanged.
		controller.pause().stop().destroy();
		int page = pager.getCurrentItem();
		idleFor(4000);
		assertEquals(page, pager.getCurrentItem());
	}
}
