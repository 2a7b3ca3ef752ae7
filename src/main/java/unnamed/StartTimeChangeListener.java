/*
 * Saves the chosen start hour under starttime in the app's default preferences file and shows it
 * as the preference summary.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2170928.LocalSettingsActivity;
import cn.zhui.client2170928.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimeChangeListener(LocalSettingsActivity activity,ListPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The value is shown as text with the o_clock string appended, e.g. "8" followed by that
		// string.
		this.preference.setSummary((String)newValue+activity.getString(R.string.o_clock));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2170928_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String)newValue);
		editor.commit();
		// true also lets the ListPreference store the value itself.
		return true;
	}
}
