package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Asks the opened page to offer the other actions of a group or of an item in its menu bar. */
public class DialogRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

	public boolean show;
	public ItemGroup group;
	public MenuItem item;

	public DialogRequest(boolean show, ItemGroup group, MenuItem item)
	{
		this.show = show;
		this.group = group;
		this.item = item;
	}

	public ArrayList<ActionItem> getActions()
	{
		if (group != null)
			return group.items;
		if (item != null)
			return item.actions;
		return new ArrayList<ActionItem>();
	}
}
