/*
 * Shows CateData items as menu rows of a name and an image. On its first use a row's views are
 * cached in a holder tag. Rows are refilled on every call, and update swaps the list and redraws.
 */
package cn.pribeza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pribeza.R;
import cn.pribeza.bean.CateData;
import cn.pribeza.config.Options;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SlideMenuAdapter extends IBaseAdapter {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options = Options.getListOptions();

	public SlideMenuAdapter(List<CateData> mlist, Context mContext) {
		super(mlist, mContext);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CateData data = (CateData) getItem(position);

		ViewHolder viewHolder = null;

		// Only a fresh row is inflated; a recycled one reuses the holder found in its tag.
		if (convertView == null) {

			viewHolder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_slide_menu, null);

			viewHolder.textView_1 = (TextView) convertView
					.findViewById(R.id.id_item_text1);
			viewHolder.imageView_1 = (ImageView) convertView
					.findViewById(R.id.id_item_image1);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}

		// Text and image are set on every call, because a recycled row still shows its previous
		// item.
		viewHolder.textView_1.setText(data.getCatename());
		imageLoader.displayImage(data.getImg(), viewHolder.imageView_1, options);

		return convertView;

	}

	public void update(List<CateData> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}

}
