package cn.pribeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pribeza.activity.MainActivity;
import cn.pribeza.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("首页", ((TextView) main.findViewById(R.id.id_topbar_title)).getText().toString());
		assertNotNull((DrawerLayout) main.findViewById(R.id.id_layout_drawer));
		assertNotNull((ListView) main.findViewById(R.id.id_slid_menu));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_fragment_content) instanceof MainFragment);
	}
}
