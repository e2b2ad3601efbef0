package com.wellelin.shake2ingress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.wellelin.shake2ingress.system.RootCommand;
import com.wellelin.shake2ingress.system.ScreenToucherforIngress;
import com.wellelin.shake2ingress.util.GlyphRecognize;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchInjectionTest {

	private Device device;

	/** A 1080x1920 phone at 480 dpi, as Shake2IngressActivity records it, with its touch device event7 of type A. */
	static void recordPhone(String model) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("Shake2Ingress", Context.MODE_PRIVATE).edit().putInt("widthPixels", 1080)
				.putInt("heightPixels", 1920).putInt("statusBarHeight", 72).putInt("viewHeight", 1704)
				.putInt("navigationBarHeight", 144).putInt("densityDpi", 480).putString("BuildMODEL", model).commit();
		context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("event_number", "7")
				.putString("screen_type", "A").commit();
	}

	private ScreenToucherforIngress toucher(String model) {
		recordPhone(model);
		return Robolectric.buildService(WorkService.class).create().get().buildToucher();
	}

	@Before
	public void createDevice() throws Exception {
		device = new Device(7);
	}

	@After
	public void removeDevice() {
		device.remove();
	}

	@Test
	public void clickHackTapsThroughInput() throws Exception {
		toucher("Pixel").clickHack();
		assertEquals(Arrays.asList("input tap 842 276"), Device.waitForLog(1));
	}

	@Test
	public void longPressWritesDownTwentyMovesAndUpAtTheScaledPoint() throws Exception {
		ScreenToucherforIngress toucher = toucher("Pixel");
		toucher.mPhoneInfo.scalex = 0.5;
		toucher.mPhoneInfo.scaley = 2;
		assertTrue(toucher.clickLongPressHack(toucher.getHeightPixelsOfHackButton()) > 0);

		List<int[]> events = device.events();
		assertEquals(5 + 20 * 3 + 3, events.size());
		assertArrayEquals(new int[] {3, 57, 0}, events.get(0));
		assertArrayEquals(new int[] {3, 53, 421}, events.get(1));
		assertArrayEquals(new int[] {3, 54, 552}, events.get(2));
		for (int i = 0; i < 20; i++) {
			assertArrayEquals(new int[] {3, 53, 421}, events.get(5 + 3 * i));
			assertArrayEquals(new int[] {3, 54, 552}, events.get(6 + 3 * i));
		}
		assertArrayEquals(new int[] {3, 57, -1}, events.get(65));
		assertArrayEquals(new int[] {0, 0, 0}, events.get(67));
	}

	@Test
	public void drawGlyphWritesEveryStrokeThroughItsPointsEndingEachGlyph() throws Exception {
		ScreenToucherforIngress toucher = toucher("Pixel");
		assertTrue(toucher.drawGlyph(new ArrayList<String>(Arrays.asList("[2, 1, 0]", "[3, 4]")), 6) > 0);

		List<List<String>> glyphs = new ArrayList<List<String>>();
		List<String> points = new ArrayList<String>();
		int x = 0;
		for (int[] event : device.events()) {
			if (event[1] == 53) {
				x = event[2];
			} else if (event[1] == 54 && !points.contains(x + "," + event[2])) {
				points.add(x + "," + event[2]);
			} else if (event[1] == 57 && event[2] == -1) {
				glyphs.add(points);
				points = new ArrayList<String>();
			}
		}
		assertEquals(2, glyphs.size());
		assertTrue(points.isEmpty());
		assertEquals(point(2), glyphs.get(0).get(0));
		assertTrue(glyphs.get(0).contains(point(1)));
		assertEquals(point(0), glyphs.get(0).get(glyphs.get(0).size() - 1));
		assertEquals(point(3), glyphs.get(1).get(0));
		assertEquals(point(4), glyphs.get(1).get(glyphs.get(1).size() - 1));
	}

	private static String point(int i) {
		return GlyphRecognize.point[i][0] * 2 + "," + GlyphRecognize.point[i][1] * 2;
	}

	@Test
	public void withoutTheDeviceNothingIsWritten() throws Exception {
		device.remove();
		ScreenToucherforIngress toucher = toucher("Pixel");
		assertTrue(toucher.clickLongPressHack(toucher.getHeightPixelsOfHackButton()) <= 0);
		assertTrue(toucher.drawGlyph(new ArrayList<String>(Arrays.asList("[0, 1]")), 6) <= 0);
		assertFalse(device.file.exists());
	}

	@Test
	public void nexus7DrawsThroughTheScriptAndSendevent() throws Exception {
		ScreenToucherforIngress toucher = toucher("Nexus 7");
		assertTrue(toucher.drawGlyph(new ArrayList<String>(Arrays.asList("[0, 1]")), 6) > 0);
		List<String> log = Device.waitForLog(4 + 3 * 2 + 3 + 2);
		assertEquals("sendevent /dev/input/event7 3 57 0", log.get(0));
		assertEquals("sendevent /dev/input/event7 3 57 -1", log.get(log.size() - 2));
		assertTrue(device.events().isEmpty());
	}

	@Test
	public void theDeviceIsGivenToTheAppAloneNotToEveryApp() throws Exception {
		device.file.setWritable(true, false);
		toucher("Pixel");
		String rights = "";
		for (int i = 0; i < 100 && !rights.equals("rw-rw----"); i++) {
			Thread.sleep(50);
			rights = PosixFilePermissions.toString(Files.getPosixFilePermissions(device.file.toPath()));
		}
		assertEquals("rw-rw----", rights);
		assertEquals(android.os.Process.myUid(), Files.getAttribute(device.file.toPath(), "unix:uid"));
	}

	@Test(timeout = 20000)
	public void rootOutputIsReadWholeAndNoOutputIsNoError() throws Exception {
		StringBuilder numbers = new StringBuilder();
		for (int i = 1; i <= 20000; i++) {
			numbers.append(i).append('\n');
		}
		// suOutputExecute names the shell from the app's working directory, the device's root.
		File shell = new File("system/bin/sh");
		shell.getParentFile().mkdirs();
		Files.createSymbolicLink(shell.toPath(), Paths.get("/bin/sh"));
		try {
			assertEquals("", RootCommand.suOutputExecute("true"));
			assertEquals(numbers.toString(), RootCommand.suOutputExecute("seq 20000"));
			assertEquals("done\n", RootCommand.suOutputExecute("seq 20000 >&2; echo done"));
		} finally {
			shell.delete();
			shell.getParentFile().delete();
			shell.getParentFile().getParentFile().delete();
		}
		assertEquals("", new RootCommand().suOutputExecuteBreak());
		RootCommand session = new RootCommand();
		session.RunCommand("seq 10000; sleep 1; seq 10001 20000");
		assertEquals(numbers.toString(), session.suOutputExecuteBreak());
	}
}
