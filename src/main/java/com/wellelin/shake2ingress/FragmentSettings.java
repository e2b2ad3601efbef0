/*
 * Builds the settings screen from the preference_main XML and stores it in the "Settings" shared
 * preferences file. Each PrefListener writes a preference's current value into its summary through
 * a {v} placeholder and keeps it updated on change. CheckPrefListener switches which of the two
 * glyph-time entries is enabled. After the listeners are attached, onCreate removes two whole
 * categories and three entries from the screen, so those options are not shown.
 */
package com.wellelin.shake2ingress;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.util.Log;

public class FragmentSettings extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource so the loaded preferences read and write the
		// "Settings" file and not the default one.
		getPreferenceManager().setSharedPreferencesName("Settings");
		addPreferencesFromResource(R.xml.preference_main);

		//为了显示当前的选项,我们需要设置pre的summary,获取实时的数据
		new PrefListener("cooldowntime");
		// The listeners are attached while every key is still on the screen; after the removals
		// below, findPreference would no longer reach those entries, and the constructor would
		// fail on null.
		new PrefListener("time_before_screenshot");
		new PrefListener("time_before_glyph");
		new PrefListener("draw_glyph_speed");
		new PrefListener("time_for_glyph_command");
		new PrefListener("event_number");
		new PrefListener("screen_type");
		new PrefListener("complexglyphtime");
		new PrefListener("normalglyphtime");

		new CheckPrefListener("isDrawComplex");

		//获取PreferenceCategory
		PreferenceCategory mPrefPreferenceCategory = (PreferenceCategory) findPreference("pref_key_settings3");
		//从PreferenceScreen中删除该PreferenceCategory
		getPreferenceScreen().removePreference(mPrefPreferenceCategory);

		//删除PreferenceCategory内的Preference
		((PreferenceCategory) findPreference("pref_key_settings4")).removePreference(findPreference("time_for_glyph_command"));
		((PreferenceCategory) findPreference("pref_key_settings4")).removePreference(findPreference("time_before_screenshot"));
		((PreferenceCategory) findPreference("pref_key_settings4")).removePreference(findPreference("time_before_glyph"));
		//获取PreferenceCategory
		PreferenceCategory mPrefPreferenceCategory1 = (PreferenceCategory) findPreference("pref_key_settings4");
		//从PreferenceScreen中删除该PreferenceCategory
		getPreferenceScreen().removePreference(mPrefPreferenceCategory1);


		// Sets the starting enabled state from the stored checkbox value, the same rule
		// onPreferenceChange applies later. Checked enables complexglyphtime, unchecked enables
		// normalglyphtime.
		CheckBoxPreference settingActivityCheckBoxPreference = ((CheckBoxPreference)findPreference("isDrawComplex"));
		if(settingActivityCheckBoxPreference.isChecked()){
			findPreference("complexglyphtime").setEnabled(true);
			findPreference("normalglyphtime").setEnabled(false);
		}else{
			findPreference("complexglyphtime").setEnabled(false);
			findPreference("normalglyphtime").setEnabled(true);
		}

	}

	/**
	 * Keeps the two glyph-time entries mutually exclusive. The preference must have a summary in
	 * the XML, because the constructor calls toString on it. For a checkbox, the constructor takes
	 * the else branch and only logs, so the starting state comes from onCreate; each later toggle
	 * arrives here.
	 */
	public class CheckPrefListener implements Preference.OnPreferenceChangeListener {
		private String format=null;
		public CheckPrefListener(String key) {
			Preference preference = findPreference(key);
			format = preference.getSummary().toString();
			if (EditTextPreference.class.isInstance(preference)) {
				EditTextPreference etp = (EditTextPreference) preference;
				onPreferenceChange(preference, etp.getText());
			} else if (ListPreference.class.isInstance(preference)) {
				ListPreference lp = (ListPreference) preference;
				onPreferenceChange(preference, lp.getValue());
			}else{
				Log.e("SettingActivity", "不支持的Preference类型2");
			}
			preference.setOnPreferenceChangeListener(this);
		}
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// Compared as text, so any value whose string is not exactly "true" enables
			// normalglyphtime.
			if(newValue.toString().equals("true")){
				findPreference("complexglyphtime").setEnabled(true);
				findPreference("normalglyphtime").setEnabled(false);
			}else{
				findPreference("complexglyphtime").setEnabled(false);
				findPreference("normalglyphtime").setEnabled(true);
			}
			return true;
		}
	};

	/**
	 * Shows a preference's value in its summary. The XML summary is kept as a template, and every
	 * {v} in it is replaced by the value, e.g. "Wait {v} ms" with "500" becomes "Wait 500 ms".
	 * Only EditText and List preferences are filled in at once; the others log and keep the raw
	 * template until their first change.
	 */
	public class PrefListener implements Preference.OnPreferenceChangeListener {
		private String format=null;
		public PrefListener(String key) {
			Preference preference = findPreference(key);
			format = preference.getSummary().toString();
			if (EditTextPreference.class.isInstance(preference)) {
				EditTextPreference etp = (EditTextPreference) preference;
				onPreferenceChange(preference, etp.getText());
			} else if (ListPreference.class.isInstance(preference)) {
				ListPreference lp = (ListPreference) preference;
				onPreferenceChange(preference, lp.getValue());
			}else{
				Log.e("SettingActivity", "不支持的Preference类型");
			}
			preference.setOnPreferenceChangeListener(this);
		}
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// Returning true lets the new value be saved; a null value, e.g. an EditTextPreference
			// that was never set, shows as the text "null".
			preference.setSummary(format.replace("{v}", newValue==null?"null":newValue.toString()));
			return true;
		}
	};
}
