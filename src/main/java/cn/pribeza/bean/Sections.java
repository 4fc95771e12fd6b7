/*
 * Pairs a section's Cate title with its list of News entries.
 */
package cn.pribeza.bean;

import java.util.List;

/**
 * 一个版块：标题和它的新闻
 */
public class Sections {

	private Cate cate;
	private List<News> news;

	public Cate getCate() {
		return cate;
	}

	public List<News> getNews() {
		return news;
	}
}
