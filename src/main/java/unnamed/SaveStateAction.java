package unnamed;

/** A page hook that BaseActivity runs. */
public interface SaveStateAction
{
	void onSaveState(android.os.Bundle outState);
}
