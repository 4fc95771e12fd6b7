/*
 * News entry in which cid, id and title have setters, so an entry can be built by hand, while num
 * and img are read-only. BaseBean makes it Serializable and adds the public type field.
 */
package cn.pribeza.bean;

/**
 * 一条新闻
 */
public class News extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String cid;
	private String id;
	private String title;
	private String num;
	private String img;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNum() {
		return num;
	}

	public String getImg() {
		return img;
	}
}
