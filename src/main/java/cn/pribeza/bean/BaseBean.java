/*
 * Serializable base, so subclasses can travel in Intent extras; it holds code behind accessors and
 * a public type field.
 */
package cn.pribeza.bean;

import java.io.Serializable;

/**
 * 实体基类：code 为编号（栏目切换时是 cid），type 为新闻类型
 */
public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;

	public int type;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
