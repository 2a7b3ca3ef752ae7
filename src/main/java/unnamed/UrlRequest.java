package unnamed;

/** A page the server answers at a URL, and the page kind that shows it; an item page names its item and category. */
public class UrlRequest
{
	public String url;
	public int pageType;
	public String id = "";
	public String category = "";

	public UrlRequest(String url)
	{
		this.url = url;
	}
}
