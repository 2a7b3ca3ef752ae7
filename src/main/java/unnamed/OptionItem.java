package unnamed;

import cn.zhui.client2170928.OptionListActivity;

public final class OptionItem
{
	String title = "";
	int value = 0;

	public OptionItem(OptionListActivity optionlistactivity, String s, int i)
	{
		this.title = s;
		this.value = i;

	}
}
