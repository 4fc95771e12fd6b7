/*
 * Getter-only side menu entry with id, name and image fields; getType exposes the inherited public
 * type field.
 */
package cn.pribeza.bean;

/**
 * 侧滑菜单的一个栏目
 */
public class CateData extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String catid;
	private String catename;
	private String img;

	public String getCatid() {
		return catid;
	}

	public String getCatename() {
		return catename;
	}

	public String getImg() {
		return img;
	}

	public int getType() {
		return type;
	}
}
