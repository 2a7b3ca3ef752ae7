/*
 * Saves the vibrate checkbox as a boolean under vibrate in the app's default preferences and
 * switches the summary to the on or off text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2170928.LocalSettingsActivity;
import cn.zhui.client2170928.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The is_receive and is_receive_closed texts used for background notifications serve as
		// the on and off labels here.
		this.preference.setSummary(((Boolean)newValue) ? activity.getString(R.string.is_receive) : activity.getString(R.string.is_receive_closed));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2170928_preferences", Context.MODE_PRIVATE).edit();
		// commit writes synchronously, so the value is on disk before the preference change is
		// accepted.
		editor.putBoolean("vibrate", (Boolean)newValue);
		editor.commit();
		return true;
	}
}
