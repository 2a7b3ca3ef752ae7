/*
 * Applies a new notification interval: it finds the matching label to show as summary, saves the
 * value under interval in the app's default preferences, and for the http push type restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2170928.CheckNewService;
import cn.zhui.client2170928.LocalSettingsActivity;
import cn.zhui.client2170928.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalChangeListener(LocalSettingsActivity activity,ListPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		int i = 0;
		// Searches the first three intervalValues; the index found picks the label, e.g. a match
		// at index 1 shows intervalEntries[1].
		for (i=0;i<3;i++){
			if (activity.intervalValues[i].equals(newValue))
				break;
		}
		this.preference.setSummary(activity.intervalEntries[i]);
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2170928_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String)newValue);
		editor.commit();
		if (activity.getString(R.string.pushtype).equals("http")){
			// Stopping then starting recreates the service; the socket push type gets no restart.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
