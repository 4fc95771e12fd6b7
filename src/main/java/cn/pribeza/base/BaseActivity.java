/*
 * Base activity with a top bar. onCreate sets the subclass layout and wires the bar's menu and
 * more buttons to this activity's onClick. It then calls setupViews and initialized in that order,
 * so both hooks can already look up views. $ is a short findViewById, and the helpers set the bar
 * title, relabel the menu button, show a toast and launch another activity with extras.
 */
package cn.pribeza.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.pribeza.R;

/**
 * 带顶栏的 Activity：子类给出布局、找控件、初始化，顶栏按钮交给 onClick
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	protected abstract int getLayoutId();

	protected abstract void setupViews();

	protected abstract void initialized();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		$(R.id.id_topbar_menu).setOnClickListener(this);
		$(R.id.id_topbar_more).setOnClickListener(this);
		setupViews();
		initialized();
	}

	public View $(int id) {
		return findViewById(id);
	}

	public void setTopTitle(String title) {
		((TextView) $(R.id.id_topbar_title)).setText(title);
	}

	/** 菜单按钮改作返回按钮 */
	public void setMenuToBack() {
		((TextView) $(R.id.id_topbar_menu)).setText("返回");
	}

	public void showShortToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
