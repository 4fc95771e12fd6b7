/*
 * Wraps a list of CateData two levels deep: the bean holds one _cateData, and that holds the list,
 * with plain getters and setters at both levels.
 */
package cn.pribeza.bean;

import java.util.ArrayList;
import java.util.List;

public class CateDataBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private _cateData data;

	public CateDataBean() {
	}

	public CateDataBean(_cateData data) {
		setData(data);
	}

	public _cateData getData() {
		return data;
	}

	public void setData(_cateData data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing CateDataBean to be
	 * created.
	 */
	public class _cateData {
		private List<CateData> data;

		public _cateData() {
		}

		public _cateData(ArrayList<CateData> data) {
			setData(data);
		}

		public List<CateData> getData() {
			return data;
		}

		public void setData(List<CateData> data) {
			this.data = data;
		}
	}
}
