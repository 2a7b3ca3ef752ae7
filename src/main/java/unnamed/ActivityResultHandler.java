package unnamed;

/** A page hook that BaseActivity runs. */
public interface ActivityResultHandler
{
	void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
}
