package unnamed;

/** A page hook that BaseActivity runs. */
public interface RefreshAction
{
	void onRefresh();
}
