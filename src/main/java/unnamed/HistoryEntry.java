package unnamed;

/** A page the inner web view visited. */
public class HistoryEntry
{
	public String url;
	public boolean reload;
	public boolean visited;

	public HistoryEntry(String url, boolean reload, boolean visited)
	{
		this.url = url;
		this.reload = reload;
		this.visited = visited;
	}
}
