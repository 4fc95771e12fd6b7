/*
 * Getter-only bean: cid and catname receive their values when JSON is parsed into it.
 */
package cn.pribeza.bean;

/**
 * 版块标题：cid 为栏目id，catname 为栏目名
 */
public class Cate extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String cid;
	private String catname;

	public String getCid() {
		return cid;
	}

	public String getCatname() {
		return catname;
	}
}
