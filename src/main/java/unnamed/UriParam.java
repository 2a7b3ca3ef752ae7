package unnamed;

/** What AppUtil.handleUri made of a link: its form, its value, and whether the web view loads it. */
public class UriParam
{
	public boolean openInWebView;
	public UriType type;
	public String value;
}
