package unnamed;

/** A page hook that BaseActivity runs. */
public interface LoadAction
{
	void onUpdate();
}
