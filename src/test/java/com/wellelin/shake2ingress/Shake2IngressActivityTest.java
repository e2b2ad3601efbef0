package com.wellelin.shake2ingress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.TextView;

import com.wellelin.shake2ingress.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Shake2IngressActivityTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private Shake2IngressActivity start() {
		ActivityController<Shake2IngressActivity> controller = Robolectric.buildActivity(Shake2IngressActivity.class).setup();
		return controller.get();
	}

	@Test
	public void startRecordsMetricsStartsWorkerAndShowsWindowZero() {
		Shake2IngressActivity activity = start();

		SharedPreferences sp = activity.getSharedPreferences("Shake2Ingress", Context.MODE_PRIVATE);
		int statusBar = sp.getInt("statusBarHeight", -1), view = sp.getInt("viewHeight", -1),
				navigationBar = sp.getInt("navigationBarHeight", -1);
		assertEquals(320, sp.getInt("widthPixels", 0));
		assertEquals(470, sp.getInt("heightPixels", 0));
		assertEquals(470, statusBar + view + navigationBar);
		assertTrue(statusBar > 0 && navigationBar > 0);
		assertEquals(160, sp.getInt("densityDpi", 0));
		assertEquals(android.os.Build.MODEL, sp.getString("BuildMODEL", null));

		Application app = RuntimeEnvironment.getApplication();
		Intent worker = shadowOf(app).getNextStartedService();
		assertEquals(WorkService.class.getName(), worker.getComponent().getClassName());
		Intent show = shadowOf(app).getNextStartedService();
		assertEquals(MultiWindow.class.getName(), show.getComponent().getClassName());
		assertEquals(0, show.getIntExtra("id", -1));

		assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_settings) instanceof FragmentSettings);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_logs) instanceof FragmentLogs);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_about) instanceof FragmentAbout);
	}

	@Test
	public void aboutShowsTheRecordedMetrics() {
		TextView about = start().findViewById(R.id.textViewAbout);
		String text = about.getText().toString();
		assertTrue(text, text.contains("widthPixels : 320"));
		assertTrue(text, text.contains("heightPixels : 470 = 24 + 398 + 48"));
		assertTrue(text, text.contains("densityDpi : 160"));
		assertTrue(text, text.contains("Version : Shake2Ingress 1.0"));
		assertTrue(text, text.contains("SDK INT : 35"));
	}

	@Test
	public void logsShowLogsTxt() {
		FileUtil.writeString(FileUtil.getDatabasePath() + "logs.txt", "Hack\nGlyph hack\n", "utf-8");
		TextView logs = start().findViewById(R.id.textViewLog);
		assertEquals("Hack\nGlyph hack\n", logs.getText().toString());
	}

	@Test
	public void settingsShowValuesAndSwitchGlyphTimes() {
		PreferenceFragment settings = (PreferenceFragment) start().getFragmentManager().findFragmentById(R.id.fragment_settings);
		assertEquals("300", settings.findPreference("cooldowntime").getSummary());
		assertEquals("A", settings.findPreference("screen_type").getSummary());
		assertEquals(null, settings.findPreference("pref_key_settings3"));
		assertEquals(null, settings.findPreference("time_before_glyph"));
		SharedPreferences stored = settings.getPreferenceManager().getSharedPreferences();
		assertEquals("500", stored.getString("time_before_glyph", null));

		Preference cooldown = settings.findPreference("cooldowntime");
		cooldown.getOnPreferenceChangeListener().onPreferenceChange(cooldown, "60");
		assertEquals("60", cooldown.getSummary());

		Preference complex = settings.findPreference("complexglyphtime"), normal = settings.findPreference("normalglyphtime");
		assertFalse(complex.isEnabled());
		assertTrue(normal.isEnabled());
		CheckBoxPreference isDrawComplex = (CheckBoxPreference) settings.findPreference("isDrawComplex");
		isDrawComplex.getOnPreferenceChangeListener().onPreferenceChange(isDrawComplex, true);
		assertTrue(complex.isEnabled());
		assertFalse(normal.isEnabled());
	}
}
