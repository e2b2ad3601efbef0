package com.wellelin.shake2ingress;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.wellelin.shake2ingress.system.PhoneInfo;
import com.wellelin.shake2ingress.system.RootCommand;
import com.wellelin.shake2ingress.system.ScreenToucherforIngress;
import com.wellelin.shake2ingress.util.FileUtil;
import com.wellelin.shake2ingress.util.GlyphRecognize;

import java.util.ArrayList;

/**
 * Runs the mode chosen in the floating window: MultiWindow broadcasts the mode and start/stop, and each result goes
 * back to the window and into logs.txt.
 */
public class WorkService extends Service {

	private MsgReceiver msgReceiver;
	String workmode = "autohack";
	volatile Thread workThread;

	@Override
	public void onCreate() {
		super.onCreate();
		PreferenceManager.setDefaultValues(this, "Settings", MODE_PRIVATE, R.xml.preference_main, false);

		msgReceiver = new MsgReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.MY_SERVICE_RECEIVER");
		registerReceiver(msgReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		stopWork();
		unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private class MsgReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent intent) {
			String workmode1 = intent.getStringExtra("workmode");
			if (workmode1 == null) {
				return;
			}
			stopWork();
			if (workmode1.equals("start")) {
				final String mode = workmode;
				workThread = new Thread(new Runnable() {

					@Override
					public void run() {
						work(mode);
					}
				});
				workThread.start();
			} else if (!workmode1.equals("stop")) {
				workmode = workmode1;
			}
		}
	}

	private void stopWork() {
		if (workThread != null) {
			workThread.interrupt();
			workThread = null;
		}
	}

	void work(String mode) {
		ScreenToucherforIngress toucher = buildToucher();
		GlyphRecognize recognize = new GlyphRecognize(getMetric("widthPixels"), getMetric("statusBarHeight"),
				getMetric("viewHeight"), getMetric("densityDpi"));
		int cooldowntime = getSetting("cooldowntime") * 1000;
		if (mode.equals("autohack")) {
			do {
				toucher.clickHack();
				mySendBroadcast("Hack");
			} while (sleep(cooldowntime));
		} else if (mode.equals("autoglyph")) {
			do {
				toucher.clickLongPressHack();
				mySendBroadcast("Glyph hack");
				glyphRound(toucher, recognize);
			} while (sleep(cooldowntime));
		} else if (mode.equals("hack")) {
			do {
				recognize.setBitmap(capture());
				int pixels = recognize.getHackButtonY();
				if (pixels > 1) {
					toucher.clickHack(pixels);
					mySendBroadcast("Hack at " + pixels);
				} else {
					mySendBroadcast("No hack button: " + pixels);
				}
			} while (sleep(cooldowntime));
		} else if (mode.equals("glyphtest")) {
			recognize.setBitmap(capture());
			mySendBroadcast(recognize.getColorOf2KeyPoint());
			mySendBroadcast(recognize.getPoint3());
			recognize.getRecognize();
			mySendBroadcast("Strokes: " + recognize.GlyphtoStrokes());
		} else if (mode.equals("touchtest")) {
			mySendBroadcast("OpenDev: " + toucher.clickLongPressHack(toucher.getHeightPixelsOfHackButton()));
		}
	}

	void glyphRound(ScreenToucherforIngress toucher, GlyphRecognize recognize) {
		if (!sleep(getSetting("time_before_screenshot"))) {
			return;
		}
		recognize.setBitmap(capture());
		if (!recognize.isStarted()) {
			mySendBroadcast("Glyph game not started");
			return;
		}
		int count = recognize.getGlyphCount();
		int glyphtime = getSetting(getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("isDrawComplex", false)
				? "complexglyphtime" : "normalglyphtime");
		ArrayList<String> glyphs = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			recognize.getRecognize();
			glyphs.add(recognize.GlyphtoStrokes());
			if (i + 1 < count) {
				if (!sleep(glyphtime)) {
					return;
				}
				recognize.setBitmap(capture());
			}
		}
		mySendBroadcast("Glyphs: " + glyphs);
		if (sleep(getSetting("time_before_glyph"))) {
			mySendBroadcast("Draw: " + toucher.drawGlyph(glyphs, getSetting("draw_glyph_speed")));
			sleep(getSetting("time_for_glyph_command"));
		}
	}

	ScreenToucherforIngress buildToucher() {
		SharedPreferences sp = getSharedPreferences("Shake2Ingress", Context.MODE_WORLD_READABLE);
		PhoneInfo phoneInfo = new PhoneInfo(getSetting("event_number"),
				getSharedPreferences("Settings", MODE_PRIVATE).getString("screen_type", "A"));
		return new ScreenToucherforIngress(this, getMetric("widthPixels"), getMetric("heightPixels"),
				getMetric("statusBarHeight"), getMetric("viewHeight"), getMetric("densityDpi"),
				sp.getString("BuildMODEL", ""), phoneInfo);
	}

	private int getMetric(String key) {
		return getSharedPreferences("Shake2Ingress", Context.MODE_WORLD_READABLE).getInt(key, 0);
	}

	private int getSetting(String key) {
		return Integer.parseInt(getSharedPreferences("Settings", MODE_PRIVATE).getString(key, "0"));
	}

	/**
	 * Takes a screenshot through the root shell, at half the screen's size as GlyphRecognize reads it.
	 */
	private Bitmap capture() {
		String path = FileUtil.getDatabasePath() + "screenshot.png";
		RootCommand.suExecute("screencap -p " + path);
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
	}

	/**
	 * Waits, and tells whether the work goes on: false once it is stopped.
	 */
	private boolean sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			return false;
		}
		return workThread == Thread.currentThread();
	}

	public void mySendBroadcast(String message) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MY_WINDOW_RECEIVER");
		intent.setPackage(getPackageName());
		intent.putExtra("workmode", message);
		sendBroadcast(intent);
		FileUtil.writeString(FileUtil.getDatabasePath() + "logs.txt", message + "\n", "utf-8", true);
	}
}
