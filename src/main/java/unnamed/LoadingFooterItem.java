package unnamed;

/** The last row of a list of map items that has more pages. */
public final class LoadingFooterItem
{
	final String text;

	public LoadingFooterItem(String text)
	{
		this.text = text;
	}
}
