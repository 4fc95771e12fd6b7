/*
 * Response wrapper whose data field holds a NewsList, with the carousel items under flashs and the
 * entries under news.
 */
package cn.pribeza.bean;

import java.util.List;

/**
 * 栏目新闻列表：轮播图和新闻
 */
public class NewsListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private NewsList data;

	public NewsList getData() {
		return data;
	}

	public class NewsList {
		private List<Flash> flashs;
		private List<News> news;

		public List<Flash> getFlashs() {
			return flashs;
		}

		public List<News> getNews() {
			return news;
		}
	}
}
