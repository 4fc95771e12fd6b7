package cn.pribeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pribeza.activity.MainActivity;
import cn.pribeza.activity.WebAct;
import cn.pribeza.bean.News;
import cn.pribeza.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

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

	PortalStub portal;

	@Before
	public void setUp() throws Exception {
		portal = PortalStub.start();
		// 像触屏手机一样处在触摸模式
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/** 跑主线程，直到 done 成立（HTTP 的回答在主线程上到达） */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** 启动 MainActivity，等菜单和首页列表都载入 */
	static MainActivity startMain() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.id_slid_menu);
		ListView list = (ListView) main.findViewById(R.id.xListView1);
		waitFor(() -> menu.getCount() > 0 && list.getAdapter() != null);
		return main;
	}

	/** 一个视图里所有非空的文字 */
	static List<String> texts(View v) {
		List<String> texts = new ArrayList<String>();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			texts.add(((TextView) v).getText().toString());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return texts;
	}

	/** 列表第 position 行（含头部）的视图 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void drag(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	static int dot(ViewGroup dots, int i) {
		return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	static String title(android.app.Activity act) {
		return ((TextView) act.findViewById(R.id.id_topbar_title)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		MainActivity main = startMain();
		assertEquals("首页", title(main));
		assertNotNull((DrawerLayout) main.findViewById(R.id.id_layout_drawer));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_fragment_content) instanceof MainFragment);

		ListView menu = (ListView) main.findViewById(R.id.id_slid_menu);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < menu.getCount(); i++)
			names.addAll(texts(row(menu, i)));
		assertEquals(Arrays.asList("首页", "国内", "国际", "图片", "视频"), names);

		// 下拉头部、轮播图，然后是两个版块各四条新闻
		ListView list = (ListView) main.findViewById(R.id.xListView1);
		assertEquals(2 + 2 * 5, list.getCount());
		assertEquals(Arrays.asList("城市地铁新线今日开通", "1203"), texts(row(list, 3)));
		assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.id_list_image).getVisibility());
		assertEquals(View.GONE, row(list, 4).findViewById(R.id.id_list_image).getVisibility());
		assertEquals(Arrays.asList("国际航线恢复加密", "765"), texts(row(list, 8)));
	}

	@Test
	public void carousel() throws Exception {
		MainActivity main = startMain();
		ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
		ViewGroup dots = (ViewGroup) main.findViewById(R.id.id_carousei_dots_content);
		assertEquals(3, dots.getChildCount());
		// 载入后轮播立即翻到第二页，此后每 2 秒翻一页，指示点跟着走
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.white_ball, dot(dots, 1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(2, pager.getCurrentItem());
		assertEquals(R.drawable.blue_ball, dot(dots, 1));
		assertEquals(R.drawable.white_ball, dot(dots, 2));

		// 点当前的图打开那条新闻
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.id_image);
			if (image.getTag().equals(2))
				image.performClick();
		}
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebAct.class.getName(), intent.getComponent().getClassName());
		News news = (News) intent.getSerializableExtra("action.news_web");
		assertEquals("古城墙修缮工程完工", news.getTitle());
		assertEquals("3005", news.getId());
	}

	@Test
	public void pullToRefresh() throws Exception {
		MainActivity main = startMain();
		ListView list = (ListView) main.findViewById(R.id.xListView1);
		int[] reloads = { 0 };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				reloads[0]++;
			}
		});
		TextView hint = (TextView) main.findViewById(R.id.xlistview_header_hint_textview);
		// 从轮播图下方往下拉
		drag(list, 250, 450);
		assertEquals("正在加载…", hint.getText().toString());
		waitFor(() -> reloads[0] > 0 && hint.getText().toString().equals("下拉刷新"));
		assertEquals(0, main.findViewById(R.id.xlistview_header_content).getLayoutParams().height);
		assertEquals("上次更新时间：刚刚", ((TextView) main.findViewById(R.id.xlistview_header_time)).getText().toString());
	}

	@Test
	public void failures() throws Exception {
		portal.down = true;
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			waitFor(() -> ShadowToast.shownToastCount() == 2);
			assertTrue(ShadowToast.showedToast("获取栏目失败"));
			assertTrue(ShadowToast.showedToast("获取数据失败"));
			assertEquals(View.GONE, main.findViewById(R.id.id_wait).getVisibility());
			assertEquals(0, ((ListView) main.findViewById(R.id.id_slid_menu)).getCount());
		} finally {
			portal.down = false;
		}
	}
}
