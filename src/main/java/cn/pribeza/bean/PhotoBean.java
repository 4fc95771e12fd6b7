/*
 * Pairs two news items into one list row; news2 may be null.
 */
package cn.pribeza.bean;

public class PhotoBean {

	public News news1;
	public News news2;

	public PhotoBean(News news1, News news2) {
		this.news1 = news1;
		this.news2 = news2;
	}

}
