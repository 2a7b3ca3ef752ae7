/*
 * Turns background notifications on or off from a checkbox preference: the pushtype string
 * resource picks which service is started or stopped, the summary text is updated, and the choice
 * is saved as bgnotification in the app's default preferences file. Returning true lets the
 * checkbox keep the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2170928.CheckNewService;
import cn.zhui.client2170928.LocalSettingsActivity;
import cn.zhui.client2170928.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// commit writes synchronously, so the saved flag is on disk before the change is accepted.
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2170928_preferences", Context.MODE_PRIVATE).edit();
		if ((Boolean)newValue){
			// pushtype "http" uses CheckNewService and "socket" uses TuisongService; any other
			// value starts no service but still saves the setting.
			if (activity.getString(R.string.pushtype).equals("http")){
				activity.startService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.pushtype).equals("socket")){
				activity.startService(new Intent(activity, TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.is_receive));			
			editor.putBoolean("bgnotification",true);
			editor.commit();
		}else{
			if (activity.getString(R.string.pushtype).equals("http")){
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.pushtype).equals("socket")){
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.is_receive_closed));
			editor.putBoolean("bgnotification",false);
			editor.commit();
		}
		return true;
	}
}
