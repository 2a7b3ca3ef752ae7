/*
 * Loads the local_settings preference screen. It gives each of its five preferences a summary from
 * its current value, then a change listener built with this activity and that preference. The two
 * check boxes show a receive or closed text, the interval shows its entry's label, and the start
 * and end hours show the hour followed by the o'clock text. The interval labels and values are
 * read into public arrays for use beyond onCreate.
 */
package cn.zhui.client2170928;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/** The settings kept on the device (the cn.zhui.client2170928_preferences file), each with its value as summary. */
public class LocalSettingsActivity extends PreferenceActivity
{
	public String[] intervalEntries;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setSummary(getString(notification.isChecked() ? R.string.is_receive : R.string.is_receive_closed));
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label of the stored value, or null when no value matches, which
		// clears the summary.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// A stored 22 gives "22" followed by the o'clock text.
		start.setSummary(start.getValue() + getString(R.string.o_clock));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.o_clock));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.is_receive : R.string.is_receive_closed));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
