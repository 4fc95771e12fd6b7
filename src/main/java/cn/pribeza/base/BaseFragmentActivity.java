/*
 * Works like BaseActivity, but on FragmentActivity. mContext is set to this before the layout and
 * hooks run, the menu and more buttons go to onClick, then setupViews and initialized follow. The
 * title can be set from a string resource or from text, and showShortToast and showToast differ
 * only in how long the toast stays.
 */
package cn.pribeza.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.pribeza.R;

/**
 * 带顶栏的 FragmentActivity：按 ActivitySupport 的顺序建立界面，顶栏按钮交给 onClick
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
		ActivitySupport, View.OnClickListener {

	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(getLayoutId());
		$(R.id.id_topbar_menu).setOnClickListener(this);
		$(R.id.id_topbar_more).setOnClickListener(this);
		setupViews();
		initialized();
	}

	public View $(int id) {
		return findViewById(id);
	}

	public void setTopTitle(int resId) {
		setTopTitle(getString(resId));
	}

	public void setTopTitle(String title) {
		((TextView) $(R.id.id_topbar_title)).setText(title);
	}

	public void showShortToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

}
