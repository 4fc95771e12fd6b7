/*
 * Shows a navigation drawer whose list is filled by a category request, with a home MainFragment
 * in the content area. The menu list `mlist` is filled when the request's callback calls
 * `setupMenu`. Picking an entry does not swap the fragment. Instead it retitles the screen, closes
 * the drawer and posts a `BaseBean` with the category id and type on the default EventBus. A first
 * Back press shows a toast, and a second press within 1000 ms finishes the activity.
 */
package cn.pribeza.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.pribeza.R;
import cn.pribeza.adapter.SlideMenuAdapter;
import cn.pribeza.base.BaseFragmentActivity;
import cn.pribeza.base.MenuSupport;
import cn.pribeza.bean.BaseBean;
import cn.pribeza.bean.CateData;
import cn.pribeza.bean.CateDataBean;
import cn.pribeza.config.BaseConstans;
import cn.pribeza.config.Constance;
import cn.pribeza.fragment.MainFragment;
import cn.pribeza.http.MFAsyncHttpResponseHandler;
import cn.pribeza.http.MFCoreRestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseFragmentActivity implements
		AdapterView.OnItemClickListener, MenuSupport {
	
	/**
	 * Container view that `setDefaultContent` fills with the home fragment.
	 */
	public static final int CONTENT_ID = R.id.id_fragment_content;
	
	private ListView menuList;
	private DrawerLayout drawerLayout;
	private SlideMenuAdapter menuAdapter;
	
	private FragmentManager manager;
	private FragmentTransaction transaction;
	private MainFragment content;
	/**
	 * Backing list for the drawer, replaced wholesale by `setupMenu`, so `changeFragment` indexes
	 * the same list the adapter shows.
	 */
	private List<CateData> mlist = new ArrayList<CateData>();
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_drawer;
	}

	@Override
	public void setupViews() {
		menuList = (ListView) $(R.id.id_slid_menu);
		drawerLayout = (DrawerLayout) $(R.id.id_layout_drawer);
	}

	@Override
	public void initialized() {
		// Depends on `setupViews` having already assigned `menuList`. The adapter starts on the
		// empty list until the category response arrives.
		menuAdapter = new SlideMenuAdapter(mlist, mContext);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(this);
		// The handler field `cateResponse` is assigned by a field initializer at construction, so
		// it is non-null here.
		MFCoreRestClient.get(this, Constance.getCategory(), null, cateResponse);
		setDefaultContent();
	}
	
	public void setupMenu(List<CateData> list) {
		mlist = list;
		// Keeps the field and the adapter on the same list object.
		menuAdapter.update(list);
	}

	@Override
	public void setDefaultContent() {
		setTopTitle(R.string.home_page);
		manager = getSupportFragmentManager();
		transaction = manager.beginTransaction();
		content = new MainFragment();
		// Starts on the home category id with the news list type.
		content.setArguments(bundleId(BaseConstans.HOME_CID, BaseConstans.NEWS_TYPE));
		transaction.replace(CONTENT_ID, content);
		transaction.commit();
	}
	
	/**
	 * Packs the category id under "cid" and the list type under "news.type" for the fragment's
	 * arguments.
	 */
	private Bundle bundleId(int cid, int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("cid", cid);
		bundle.putInt("news.type", type);
		return bundle;
	}
	
	private MFAsyncHttpResponseHandler cateResponse = new MFAsyncHttpResponseHandler(CateDataBean.class, 
			new MFAsyncHttpResponseHandler.MFAsyncHttpResponseHandlerInterface() {
				
				@Override
				public void fail() {
					
					showShortToast(R.string.getCateFail);
					
				}
				
				@Override
				public void callback(Object obj) {
					
					// The cast matches the `CateDataBean.class` handed to the handler.
					CateDataBean bean = (CateDataBean) obj;
					setupMenu(bean.getData().getData());
					
				}
			});

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.id_topbar_menu:
			toggle();
			break;
		case R.id.id_topbar_more:
			showToast(R.string.more_info);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		changeFragment(position);
		
	}

	/**
	 * Flips the left drawer, so calling it from `changeFragment` closes a drawer that the menu
	 * click came from.
	 */
	public void toggle() {
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			drawerLayout.openDrawer(Gravity.LEFT);
		}
	}
	
	public void changeListSelector(int position) {
		menuList.setSelection(position);
	}

	@Override
	public void changeFragment(int position) {
        // `position` comes straight from the list click and indexes `mlist`.
        setTopTitle(mlist.get(position).getCatename());
		toggle();
		// A `catid` that is not a decimal integer throws `NumberFormatException` here.
		int cid = Integer.parseInt(mlist.get(position).getCatid());
		int type = mlist.get(position).getType();
		
		BaseBean bean  = new BaseBean();
		bean.setCode(cid);
		bean.type = type;
		EventBus.getDefault().post(bean);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only Back triggers the exit logic, and every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
			// 完成连续点击两次退出功能...
			this.exitBy2Click(); 
		
		return false;
		
	}

	/**
	 * Static, so the flag is shared by all instances. It is cleared on the Timer's thread.
	 */
	private static boolean isExit = false; 

	private void exitBy2Click() { 
		// First press: arm the flag and schedule its reset 1000 ms later. A second press before
		// the reset takes the `finish()` branch.
		if (isExit == false) { 
			isExit = true; 
			Toast.makeText(this,"在按一次退出", Toast.LENGTH_SHORT).show(); 
			Timer tExit = new Timer(); 
			tExit.schedule(new TimerTask() { 
				@Override 
				public void run() { 
					isExit = false; 
				} 
			}, 1000); 
		} else { 
			finish(); 
		} 
	}
	
}
