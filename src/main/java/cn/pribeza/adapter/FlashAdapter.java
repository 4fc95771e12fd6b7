package cn.pribeza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pribeza.R;
import cn.pribeza.bean.Flash;
import cn.pribeza.config.Options;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the carousel that fakes endless scrolling by reusing a fixed set of views.
 */
public class FlashAdapter extends PagerAdapter {

	/** ViewPager 里每个 item 的视图集合 */
	private List<View> mListviews;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options = Options.getListOptions();
	View.OnClickListener imageOnclick;
	
	int count;

	/**
	 * 初始化ViewPager的item
	 * */
	@SuppressLint("InflateParams")
	public FlashAdapter(List<Flash> flashs, Context context,
			View.OnClickListener imageOnclick) {

		// Views are built once, here; a new list of flashes needs a new adapter.
		count = flashs.size();
		mListviews = new ArrayList<View>();// 实例化
		this.imageOnclick = imageOnclick;
		
		for (int i = 0; i < flashs.size(); i++) {

			View view = LayoutInflater.from(context).inflate(
					R.layout.image_view, null);

			ImageView image = (ImageView) view.findViewById(R.id.id_image);

			image.setOnClickListener(imageOnclick);
			// The tag is the index into the flashes list, which the click listener uses to find
			// the item.
			image.setTag(Integer.valueOf(i));

			imageLoader.displayImage(flashs.get(i).getUrl(), image, options);

			TextView des = (TextView) view.findViewById(R.id.id_flash_des);
			des.setText(flashs.get(i).getTitle());

			mListviews.add(view);
		}

	}

	@Override
	public int getCount() {
		// Reports a huge page count so paging looks endless; position % count maps each page to a
		// real view. One or two views can't fill a page and both its neighbours, so they get a
		// page each.
		return count < 3 ? count : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the shared view for this index; with three or more, no two live pages share one.
		container.removeView(mListviews.get(position % count));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Added at index 0 and returned as the page key, so isViewFromObject can compare by
		// identity.
		container.addView(mListviews.get(position % count), 0);
		return mListviews.get(position % count);
	}

}
