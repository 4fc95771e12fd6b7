/*
 * Shared keys and codes: some string keys name Bundle arguments and extras, and the int codes 1, 2
 * and 3 choose news, photo or video handling.
 */
package cn.pribeza.config;

public interface BaseConstans {
	public final static String CATE = "cate";
	public final static String CID = "cid";
	public final static String NEWS = "news";
	/**
	 * 新闻列表 传输Cate数据
	 */
	public final static String ACTION_NEWS_LIST = "action.newsList";
	/**
	 * 值为int
	 */
	public final static String TYPE = "news.type";
	public final static int NEWS_TYPE = 1;
	public final static int PHOTO_TYPE = 2;
	public final static int VIDEO_TYPE = 3;

	public final static String ACTION_NEWS_WEB = "action.news_web";
	public final static String ACTION_TYPE = "action.type";
	public final static int HOME_CID = 28;
}
