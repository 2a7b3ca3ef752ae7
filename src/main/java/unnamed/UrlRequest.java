package unnamed;

/** A page the server answers at a URL, and the page kind that shows it; an item page names its item and category. */
public class UrlRequest
{
	public String url;
	/** The server answers its searches as a module page. */
	public int pageType = 1;
	public String id = "";
	public String category = "";

	public UrlRequest(String url)
	{
		this.url = url;
	}
}
