/*
 * Holds one menu entry's display title and the integer value that identifies it; the activity
 * argument is not kept.
 */
package unnamed;

import cn.zhui.client2170928.OptionListActivity;

/**
 * 菜单项实体类
 *
 */
public final class OptionItem
{
	/**
     * 标题
     */
	public String title = "";
	/**
     * 菜单项的标识值
     */
	public int value = 0;

	public OptionItem(OptionListActivity optionlistactivity, String title, int value)
	{
		this.title = title;
		this.value = value;

	}
}
