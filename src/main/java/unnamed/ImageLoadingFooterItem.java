package unnamed;

/** The last row of a list of image items that has more pages. */
public final class ImageLoadingFooterItem
{
	final String text;

	public ImageLoadingFooterItem(String text)
	{
		this.text = text;
	}
}
