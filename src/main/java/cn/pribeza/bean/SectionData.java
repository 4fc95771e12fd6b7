/*
 * Response wrapper for a column front page: data holds the carousel items under flash and the
 * titled sections under sections.
 */
package cn.pribeza.bean;

import java.util.List;

/**
 * 栏目首页：轮播图和各版块
 */
public class SectionData extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Data data;

	public Data getData() {
		return data;
	}

	public class Data {
		private List<Flash> flash;
		private List<Sections> sections;

		public List<Flash> getFlash() {
			return flash;
		}

		public List<Sections> getSections() {
			return sections;
		}
	}
}
