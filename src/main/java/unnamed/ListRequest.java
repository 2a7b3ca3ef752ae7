package unnamed;

/** What a grid, gallery or map page asks the server for: its action and the item drilled into. */
public class ListRequest
{
	public ActionItem action;
	public String itemId = "";

	public ListRequest(ActionItem action)
	{
		this.action = action;
	}
}
