/*
 * Base for list adapters that keeps the backing list, the context and an inflater built from it.
 * Count, item and id are answered straight from the list, and getView is left to subclasses.
 * ViewHolder is a shared set of view slots for recycled rows.
 */
package cn.pribeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 列表适配器基类：持有数据、上下文和 inflater
 */
public abstract class IBaseAdapter extends BaseAdapter {

	protected List<?> mlist;
	protected Context mContext;
	protected LayoutInflater inflater;

	public IBaseAdapter(List<?> mlist, Context mContext) {
		this.mlist = mlist;
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
	}

	/** 换成新数据并刷新 */
	public void setNewItem(List<?> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so a given item's id can change after setNewItem.
		return position;
	}

	public static class ViewHolder {
		public TextView textView_1;
		public TextView textView_2;
		public TextView textView_3;
		public ImageView imageView_1;
		public ImageView imageView_2;
	}
}
