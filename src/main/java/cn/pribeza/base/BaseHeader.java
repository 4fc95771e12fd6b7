/*
 * Builds a carousel header: a ViewPager of flash images above a row of indicator dots.
 * loadViewPager must run before changeCursor, page events or taps, since it stores the flashes and
 * count, builds the dots, and makes this object both the page listener and the image click
 * listener. Page selection maps position modulo count to a dot. A tap reads the image's index tag,
 * copies that Flash into a News and opens WebAct. The handler is only stored here.
 */
package cn.pribeza.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pribeza.R;
import cn.pribeza.activity.WebAct;
import cn.pribeza.adapter.FlashAdapter;
import cn.pribeza.bean.Flash;
import cn.pribeza.bean.News;

import java.util.List;

public class BaseHeader implements ViewPager.OnPageChangeListener, View.OnClickListener {

	View headerView;
	ViewPager viewPager;
	FlashAdapter adapter;
	Context context;
	LayoutInflater inflater;
	private ImageView[] dots;
	ImageView flashCursorImage;
	/**
	 * count is the number of loaded flashes; index is the page changeCursor last moved to.
	 */
	int count,index = 0;
	/**
	 * Index 1 marks the current dot, index 0 all the others.
	 */
	final int[] CURSOR_IMAGE_ID = { R.drawable.blue_ball, R.drawable.white_ball };
	public List<Flash> datas;
	
	public Handler handler;
	
	/**
	 * Copied into News.type for each opened item; replaced by loadViewPager's argument.
	 */
	public int type = 1;
	
	
	
	@SuppressLint("InflateParams")
	public BaseHeader(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.item_carousei, null);
		viewPager = (ViewPager) headerView.findViewById(R.id.id_viewPager);
		
	}

	public View getHeaderView() {
		return headerView;
	}

	//加载viewPager数据
	public void loadViewPager(List<Flash> flashs, Handler handler,int type) {
		datas = flashs;
		count = flashs.size();
		this.initDots();
		viewPager.setCurrentItem(this.index);
		viewPager.setOnPageChangeListener(this);
		
		// Passing this as the click listener routes image taps to onClick, using the index tag
		// FlashAdapter sets on each image.
		adapter = new FlashAdapter(flashs, this.context, this);
		viewPager.setAdapter(adapter);

		this.handler = handler;
		this.type = type;

	}
	
	/**
	 * Moves to the next page, for use by a timer. The % wraps after the last page when there are
	 * two flashes; from three on getCount is Integer.MAX_VALUE.
	 */
	public void changeCursor(){
		
		// With zero or one flash there is no other page to move to.
		if (count>1) {
			index = viewPager.getCurrentItem();
			index = (index + 1) % adapter.getCount();
			viewPager.setCurrentItem(index);
		}
		
	}

	/**
	 * 初始化点的容器
	 */
	public void initDots() {
		
		LinearLayout dotsContent = (LinearLayout) this.headerView.findViewById(R.id.id_carousei_dots_content);
		// Clears dots from an earlier load so reloading doesn't add a second row; resetting dots
		// to null makes changeDots a no-op when there is only one flash.
		dotsContent.removeAllViews();
		dots = null;
		if(count>1){
			
			dots = new ImageView[count];
			for (int i = 0; i < count; i++) {
				
				ImageView dot =new ImageView(this.context);
				
				dot.setPadding(0, 0, 10, 0);
				// The first dot starts as current, matching page 0.
				if (i == 0) {
					dot.setImageResource(CURSOR_IMAGE_ID[1]);
				} else {
					dot.setImageResource(CURSOR_IMAGE_ID[0]);
				}
				dots[i] = dot;
				dotsContent.addView(dots[i]);
			}
			
		}

	}

	private void changeDots(int number) {
		// 只有一张图时没有创建指示点
		if (dots == null) {
			return;
		}
		for (int i = 0; i < dots.length; i++) {
			if (i == number) {
				dots[i].setImageResource(CURSOR_IMAGE_ID[1]);
			} else {
				dots[i].setImageResource(CURSOR_IMAGE_ID[0]);
			}
		}
		System.out.println("change dots number:" + number);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		System.out.println("selected " + position);
		// Maps the virtual page to a real flash: with four flashes, page 9 lights dot 9 % 4 = 1.
		changeDots(position % count);
	}

	@Override
	public void onClick(View v) {
		
		// The tag is the list index FlashAdapter set, so it indexes datas, the same list the
		// adapter got.
		int i = (Integer) v.getTag();
		
		Flash f = datas.get(i);
		
		Bundle bundle = new Bundle();
		// Only title, cid and id are copied over; the News travels under the same
		// "action.news_web" key the list adapter uses.
		News news = new News();
		
		news.setTitle(f.getTitle());
		news.setCid(f.getCid());
		news.setId(f.getId());
		news.type = this.type;
		
		bundle.putSerializable("action.news_web", news);
		Intent intent = new Intent(context, WebAct.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		
	}
}
