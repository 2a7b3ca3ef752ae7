package unnamed;

/** The last row of a list of image items that has more pages. */
public final class LoadingFooterItem2
{
	final String text;

	public LoadingFooterItem2(String text)
	{
		this.text = text;
	}
}
