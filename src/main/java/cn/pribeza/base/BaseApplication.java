/*
 * Application subclass that initializes the ImageLoader singleton once with the default
 * configuration, before any activity is created.
 */
package cn.pribeza.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 启动时初始化一次 ImageLoader，各适配器的 displayImage 依赖它
 */
public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
