package cn.pribeza.config;

public class Constance {
	/** 跟路径，可由系统属性 portal.root 改指别处 */
	public static final String ROOT = System.getProperty("portal.root", "http://wap.portal.example/m/mindex.php?action=");
	/** 新闻栏目 */
	public static final String CATEGROY = "category";
	/** 新闻版块 */
	public static final String SECTION = "section";
	/** 版块新闻列表 */
	public static final String LIST = "list";
	/** 显示新闻内容 */
	public static final String SHOW = "show";
	/** 新闻内容 */
	public final static String NEWS_SHOW = "news_show";
	/**
	 * Query keys carry their own "=", and N joins pairs, so builders just concatenate key, value
	 * and N.
	 */
	public final static String CID = "cid=";
	public final static String ID = "id=";
	public final static String TYPE = "type=";
	public final static String PAGE = "page=";
	public final static String LINKID = "linkid=";
	public final static String N = "&";

	/** 新闻图片列表 */
	public static final String PIC_LIST = "picture_list";
	/** 新闻图片内容 */
	public static final String PICTURE = "picture";
	/** 视频新闻列表 */
	public static final String VIDEO_LIST = "video_list";
	/** 视频新闻内容 */
	public static final String VIDEO = "video";

	/*** 得到新闻的栏目 包含栏目id */
	public static String getCategory() {
		return ROOT + CATEGROY;
	}

	/**
	 * 根据cid得到版块 如：热点新闻为字符串 代数值 分类是一个标签或者一个列表 含有分类的新闻为版块
	 * 
	 * @param cid
	 * @return
	 */
	public static String getSection(int cid) {
		// Example: cid 5 gives ROOT + "section&cid=5".
		return ROOT + SECTION + N + CID + cid;
	}

	/**
	 * 根据 cid和page获取新闻列表
	 * 
	 * @param cid
	 * @param page
	 * @return
	 */
	public static String getList(int cid, int page) {
		// Example: cid 5, page 2 gives ROOT + "list&cid=5&page=2".
		return ROOT + LIST + N + CID + cid + N + PAGE + page;
	}

	/**
	 * 根据cid和id获取新闻展示 新闻列表 包括 cid page id linkid 字段
	 * 
	 * @param cid
	 * @param id
	 * @return
	 */
	public static String getNewsShow(int cid, String id) {
		// id is appended without URL encoding, so it must already be a valid query value.
		return ROOT + NEWS_SHOW + N + CID + cid + N + ID + id;
	}

	/**
	 * 得到web 展示的url
	 * 
	 * @param cid
	 * @param id
	 * @param type
	 * @return
	 */
	public static String getWebUrl(String cid, String id, int type) {
		// cid is a String here, unlike the other builders, and is appended as given.
		return ROOT + SHOW + N + CID + cid + N + ID + id + N + TYPE + type;
	}

	/**
	 * 根据cid得到图片新闻
	 * 
	 * @param cid
	 * @param currentPage
	 * @return
	 */
	public static String getPicture(int cid, int currentPage) {
		// Despite the name, this returns the "picture" action with a page parameter; the list
		// action is getPictureList.
		return ROOT + PICTURE + N + CID + cid + N + PAGE + currentPage;
	}

	public static String getPictureList(int cid) {
		return ROOT + PIC_LIST + N + CID + cid;
	}

	/**
	 * 根据cid得到视频新闻
	 * 
	 * @param cid
	 * @return
	 */
	public static String getVideo(int cid) {
		// Takes no page, so video requests always return a single result set.
		return ROOT + VIDEO + N + CID + cid;
	}

	public static String getVideoList(int cid) {
		return ROOT + VIDEO_LIST + N + CID + cid;
	}
}
