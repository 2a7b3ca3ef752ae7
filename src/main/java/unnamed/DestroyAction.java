package unnamed;

/** A page hook that BaseActivity runs. */
public interface DestroyAction
{
	void onDestroy();
}
