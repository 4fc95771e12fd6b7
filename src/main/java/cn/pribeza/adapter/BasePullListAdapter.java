/*
 * Binds a list of mixed items to list rows, picking the row layout from each item's runtime class:
 * category names, news rows with an optional thumbnail, or photo rows of two tiles.
 * getItemViewType gives the type, and getView uses it both to build a row and to fill one. The
 * first time a row is built, its views are found once and kept in a holder stored as the view's
 * tag. Tapping a photo tile opens WebAct with that tile's News, stamped with this adapter's
 * itemType.
 */
package cn.pribeza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pribeza.R;
import cn.pribeza.activity.WebAct;
import cn.pribeza.bean.Cate;
import cn.pribeza.bean.News;
import cn.pribeza.bean.PhotoBean;
import cn.pribeza.bean.Sections;
import cn.pribeza.config.Options;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class BasePullListAdapter extends IBaseAdapter {

	/**
	 * These codes double as ListView view-type ids, so they must stay below VIEW_TYPE_COUNT; VIDEO
	 * (4) is never returned by getItemViewType here.
	 */
	public interface Type {
		int CATE = 1;
		int NEWS = 2;
		int PHOTO = 3;
		int VIDEO = 4;
	}

	/**
	 * Replaces the backing list and redraws; only Cate, News or PhotoBean items get a filled row.
	 */
	public void update(List<Sections> mlist) {

		this.mlist = mlist;
		notifyDataSetChanged();

	}

	/**
	 * Five slots cover codes 0 to 4: the fallback 0 plus the four Type constants.
	 */
	public final int VIEW_TYPE_COUNT = 5;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options = Options.getListOptions();
	/**
	 * Copied into each clicked News's type field before WebAct starts; set from the constructor
	 * argument.
	 */
	private int itemType = 1;

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {

		// The instanceof checks map each class to its Type code; any other class falls through to
		// 0.
		Object o = getItem(position);

		if (o instanceof Cate) {
			return Type.CATE;
		} else if (o instanceof News) {

			return Type.NEWS;
		} else if (o instanceof PhotoBean) {
			return Type.PHOTO;
		}

		return 0;

	}

	public BasePullListAdapter(List<?> mlist, Context mContext, int type) {
		super(mlist, mContext);
		this.itemType = type;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);

		ViewHolder viewHolder = null;

		// ListView recycles views per view type, so a non-null convertView carries a holder built
		// for this same type.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			if (type == Type.CATE) {
				convertView = inflater.inflate(R.layout.item_section_layout,
						null);

				viewHolder.textView_1 = (TextView) convertView
						.findViewById(R.id.id_cateName);

			} else if (type == Type.NEWS) {
				convertView = inflater.inflate(R.layout.item_list, null);

				viewHolder.textView_1 = (TextView) convertView
						.findViewById(R.id.id_mainText);
				viewHolder.textView_2 = (TextView) convertView
						.findViewById(R.id.id_timeText);
				viewHolder.textView_3 = (TextView) convertView
						.findViewById(R.id.id_readCountText);
				viewHolder.imageView_1 = (ImageView) convertView
						.findViewById(R.id.id_list_image);

			} else if (type == Type.PHOTO) {
				convertView = inflater.inflate(
						R.layout.item_list_video_image, null);
				
				viewHolder.textView_1 = (TextView) convertView
						.findViewById(R.id.id_list_image_des);
				viewHolder.textView_2 = (TextView) convertView
						.findViewById(R.id.id_list_image_des_2);
				
				viewHolder.imageView_1 = (ImageView) convertView
						.findViewById(R.id.id_list_image);
				viewHolder.imageView_2 = (ImageView) convertView
						.findViewById(R.id.id_list_image_2);

			}

			// Storing the holder as the tag lets recycled rows skip findViewById in the else
			// branch.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}

		if (type == Type.CATE) {

			Cate cate = (Cate) getItem(position);
			viewHolder.textView_1.setText(cate.getCatname());

		} else if (type == Type.NEWS) {

			News news = (News) getItem(position);
			viewHolder.textView_1.setText(news.getTitle());

			viewHolder.textView_2.setText(news.getNum());
			// Cleared on every bind so a recycled row shows no leftover count.
			viewHolder.textView_3.setText("");

			// A null or empty URL hides the thumbnail with GONE; visibility is set both ways
			// because a recycled row may have had either state.
			if (news.getImg() != null && !news.getImg().equals("")) {
				viewHolder.imageView_1.setVisibility(View.VISIBLE);
				imageLoader.displayImage(news.getImg(), viewHolder.imageView_1,
						options);
			} else {
				viewHolder.imageView_1.setVisibility(View.GONE);
			}

		} else if (type == Type.PHOTO) {
			// A PhotoBean fills one row with two items; on the last row of an odd count news2 is
			// null and its tile is hidden.
			PhotoBean bean = (PhotoBean) getItem(position);
			imageLoader.displayImage(bean.news1.getImg(),
					viewHolder.imageView_1, options);

			// Set on every bind, since a recycled row may have shown a second tile for an earlier
			// item.
			viewHolder.imageView_2.setVisibility(bean.news2 == null ? View.INVISIBLE : View.VISIBLE);
			viewHolder.textView_2.setVisibility(bean.news2 == null ? View.INVISIBLE : View.VISIBLE);
			imageLoader.displayImage(bean.news2 == null ? null : bean.news2.getImg(),
					viewHolder.imageView_2, options);
			
			viewHolder.textView_1.setText(bean.news1.getTitle());
			viewHolder.textView_2.setText(bean.news2 == null ? "" : bean.news2.getTitle());

			// Each tile's News goes into its tag for the shared listener; when news2 is null the
			// tile is invisible, and an invisible view gets no taps.
			viewHolder.imageView_1.setTag(bean.news1);
			viewHolder.imageView_2.setTag(bean.news2);

			viewHolder.imageView_1.setOnClickListener(imageOnclick);
			viewHolder.imageView_2.setOnClickListener(imageOnclick);

		} 
		
		return convertView;
	}

	/**
	 * One listener serves every tile: it reads the News from the tapped view's tag, overwrites its
	 * type, and passes it serialized under "action.news_web" to WebAct.
	 */
	private View.OnClickListener imageOnclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			News news = (News) v.getTag();
			Bundle bundle = new Bundle();
			news.type = itemType;
			bundle.putSerializable("action.news_web", news);
			Intent intent = new Intent(mContext, WebAct.class);
			intent.putExtras(bundle);
			mContext.startActivity(intent);
		}
	};
}
