package unnamed;

/** A page the server answers at a URL, and the page kind that shows it. */
public class UrlRequest
{
	public String url;
	public int pageType;

	public UrlRequest(String url)
	{
		this.url = url;
	}
}
