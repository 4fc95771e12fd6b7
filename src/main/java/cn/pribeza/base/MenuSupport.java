/*
 * Contract for a menu host: default content or fragment switch by index.
 */
package cn.pribeza.base;

public interface MenuSupport {

	public void setDefaultContent();

	public void changeFragment(int index);

}
