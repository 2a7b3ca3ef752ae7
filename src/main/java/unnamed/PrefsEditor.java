package unnamed;

import android.content.SharedPreferences;

/** Reads and writes single values of a preferences file; each write is committed at once. */
public final class PrefsEditor
{
	private SharedPreferences prefs;

	public PrefsEditor(SharedPreferences prefs)
	{
		this.prefs = prefs;
	}

	public String getString(String key)
	{
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key)
	{
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value)
	{
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}
}
