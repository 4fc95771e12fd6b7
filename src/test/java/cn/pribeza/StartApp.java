/*
 * Reuses AppTest's helpers to wait, read rows and run animations. NATIVE graphics mode makes
 * drawing produce real pixels, and the fixed 360x640 dp qualifier gives the window a definite size
 * for the screenshot.
 */
package cn.pribeza;

import static cn.pribeza.AppTest.row;
import static cn.pribeza.AppTest.settle;
import static cn.pribeza.AppTest.texts;
import static cn.pribeza.AppTest.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pribeza.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.TreeMap;

import portal.PortalStub;

/**
 * README 的启动命令（不在测试里跑）：起门户替身，从启动页 MainActivity 打开应用，
 * 等菜单和首页载入，打印屏幕上的内容，并把屏幕存成 target/screenshot.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		PortalStub.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.id_slid_menu);
		ListView list = (ListView) main.findViewById(R.id.xListView1);
		ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
		// The menu and the list come from separate answers, so both must be present before
		// anything is read.
		waitFor(() -> menu.getCount() > 0 && list.getAdapter() != null);
		// 等轮播图的图片到达
		waitFor(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.id_image)).getDrawable() != null);

		StringBuilder screen = new StringBuilder();
		screen.append("标题: ").append(((TextView) main.findViewById(R.id.id_topbar_title)).getText()).append('\n');
		for (int i = 0; i < menu.getCount(); i++)
			screen.append("菜单: ").append(String.join(" | ", texts(row(menu, i)))).append('\n');
		// A TreeMap keyed by the image tag, which is the page position, prints carousel titles in
		// page order even when pager children are not in that order.
		Map<Object, CharSequence> flashes = new TreeMap<Object, CharSequence>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			flashes.put(page.findViewById(R.id.id_image).getTag(), ((TextView) page.findViewById(R.id.id_flash_des)).getText());
		}
		for (CharSequence title : flashes.values())
			screen.append("轮播: ").append(title).append('\n');
		// Starts after the header rows, so the pull header and the carousel are not printed as
		// list rows.
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++)
			screen.append("列表: ").append(String.join(" | ", texts(row(list, i)))).append('\n');
		System.out.print(screen);

		View decor = main.getWindow().getDecorView();
		// The bitmap matches the window's size as laid out under the configured screen qualifier.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// 先画几帧，让轮播图翻页的动画走完
		settle(main);
		decor.draw(new Canvas(bitmap));
		// Creates target first, so opening the output file does not fail when the folder is
		// missing.
		new File("target").mkdirs();
		// The 100 quality value has no effect for PNG, which is lossless.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("截图: target/screenshot.png");
	}
}
