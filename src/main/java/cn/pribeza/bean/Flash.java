/*
 * Carousel item holding cid, id, title and url; unlike News, it does not extend BaseBean.
 */
package cn.pribeza.bean;

/**
 * 轮播图的一张图
 */
public class Flash {

	private String cid;
	private String id;
	private String title;
	private String url;

	public String getCid() {
		return cid;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
