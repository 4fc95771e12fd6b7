/*
 * Base content fragment. onCreateView stores the host activity, inflates the layout named by
 * getLayoutId, then runs setupViews and initialized in that order. Because root is set first, $
 * lookups inside those hooks already work, and the toast and launch helpers use the stored
 * activity as context.
 */
package cn.pribeza.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 内容 Fragment：按 ActivitySupport 的顺序建立界面
 */
public abstract class BaseFragment extends Fragment implements ActivitySupport {

	protected Activity act;
	private View root;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		act = getActivity();
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		root = inflater.inflate(getLayoutId(), container, false);
		setupViews();
		initialized();
		return root;
	}

	public View $(int id) {
		return root.findViewById(id);
	}

	public void showShortToast(int resId) {
		Toast.makeText(act, resId, Toast.LENGTH_SHORT).show();
	}

	public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(act, cls);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}

}
