/*
 * Contract for activities: a layout id, view setup and initialization.
 */
package cn.pribeza.base;

public interface ActivitySupport {

	public int getLayoutId();

	public void setupViews();

	public void initialized();

}
