package com.wellelin.shake2ingress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.wellelin.shake2ingress.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkServiceTest {

	private Application app;
	private Device device;
	private ServiceController<WorkService> worker;
	private final List<String> statuses = new ArrayList<String>();

	@Before
	public void startWorker() throws Exception {
		app = RuntimeEnvironment.getApplication();
		TouchInjectionTest.recordPhone("Pixel");
		app.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("cooldowntime", "1")
				.putString("time_before_screenshot", "0").putString("time_before_glyph", "0")
				.putString("time_for_glyph_command", "0").putString("normalglyphtime", "10")
				.putString("draw_glyph_speed", "6").commit();
		device = new Device(7);
		Screens.clear();
		new File(FileUtil.getDatabasePath() + "logs.txt").delete();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				statuses.add(intent.getStringExtra("workmode"));
			}
		}, new IntentFilter("android.intent.action.MY_WINDOW_RECEIVER"));
		worker = Robolectric.buildService(WorkService.class).create();
	}

	@After
	public void stopWorker() {
		send("stop");
		worker.destroy();
		device.remove();
	}

	private void send(String workmode) {
		app.sendBroadcast(new Intent("android.intent.action.MY_SERVICE_RECEIVER").setPackage(app.getPackageName())
				.putExtra("workmode", workmode));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void waitForStatuses(int count) throws Exception {
		for (int i = 0; i < 400 && statuses.size() < count; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(statuses.toString(), statuses.size() >= count);
	}

	private List<String> logs() {
		return Arrays.asList(FileUtil.readString(FileUtil.getDatabasePath() + "logs.txt", "utf-8").split("\n"));
	}

	private int touchUps() throws Exception {
		int count = 0;
		for (int[] event : device.events()) {
			if (event[1] == 57 && event[2] == -1) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void autoHackTapsEveryCooldownUntilStopped() throws Exception {
		send("start");
		waitForStatuses(2);
		send("stop");
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Hack", "Hack"), statuses);
		assertEquals(Arrays.asList("input tap 842 276", "input tap 842 276"), Device.waitForLog(2));
		assertEquals(statuses, logs());
	}

	@Test
	public void autoGlyphDrawsTheGlyphsOfTwoScreens() throws Exception {
		Screens.serve(Screens.glyph(0, 1, 1, 2));
		Screens.serve(Screens.glyph(3, 4));
		send("autoglyph");
		send("start");
		waitForStatuses(3);
		send("stop");
		assertEquals("Glyph hack", statuses.get(0));
		assertEquals("Glyphs: [[2, 1, 0], [4, 3]]", statuses.get(1));
		assertTrue(statuses.get(2), statuses.get(2).startsWith("Draw: ") && !statuses.get(2).equals("Draw: -1"));
		assertEquals(1 + 2, touchUps());
		assertEquals(statuses, logs());
	}

	@Test
	public void aRoundWhoseGameHasNotStartedDrawsNothing() throws Exception {
		Screens.serve(Screens.filled(Color.WHITE));
		send("autoglyph");
		send("start");
		waitForStatuses(2);
		send("stop");
		assertEquals(Arrays.asList("Glyph hack", "Glyph game not started"), statuses);
		assertEquals(1, touchUps());
	}

	@Test
	public void screenCapTapsTheHackButtonItFinds() throws Exception {
		Bitmap screen = Screens.filled(Color.BLACK);
		Paint button = new Paint();
		button.setColor(Color.rgb(60, 120, 120));
		new Canvas(screen).drawRect(400, 300, 440, 400, button);
		Screens.serve(screen);
		send("hack");
		send("start");
		waitForStatuses(1);
		send("stop");
		assertEquals("Hack at 634", statuses.get(0));
		assertEquals(Arrays.asList("input tap 842 634"), Device.waitForLog(1));
	}

	@Test
	public void glyphTestReportsWithoutDrawing() throws Exception {
		Screens.serve(Screens.glyph(0, 1, 1, 2));
		send("glyphtest");
		send("start");
		waitForStatuses(3);
		assertEquals("debug: 0,0,0,0,0,0", statuses.get(0));
		assertEquals("Recognize glyph point error", statuses.get(1));
		assertEquals("Strokes: [2, 1, 0]", statuses.get(2));
		assertTrue(device.events().isEmpty());
	}

	@Test
	public void touchTestLongPressesAndReportsOpenDev() throws Exception {
		send("touchtest");
		send("start");
		waitForStatuses(1);
		assertTrue(statuses.get(0), statuses.get(0).matches("OpenDev: [1-9][0-9]*"));
		assertEquals(1, touchUps());
		assertEquals(5 + 20 * 3 + 3, device.events().size());
	}
}
