/*
 * Image display settings; getListOptions builds a new options object on every call instead of
 * sharing one.
 */
package cn.pribeza.config;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载选项
 */
public class Options {

	/** 列表图片：缓存在内存和磁盘 */
	public static DisplayImageOptions getListOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();
	}
}
