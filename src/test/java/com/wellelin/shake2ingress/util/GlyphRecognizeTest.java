package com.wellelin.shake2ingress.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlyphRecognizeTest {

	/** A 1080x1920 phone at 480 dpi: the half-size screen is 540 wide, its status bar 36 and its view 852 high. */
	private final GlyphRecognize recognize = new GlyphRecognize(1080, 72, 1704, 480);

	private Bitmap screen(int color) {
		Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// The page test redraws this bitmap after setBitmap and expects the checks to see the
		// change.
		recognize.setBitmap(bitmap);
		return bitmap;
	}

	private static Paint paint(int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStrokeWidth(4);
		return paint;
	}

	@Test
	public void anEdgeNeedsMoreThanHalfItsSamplesLitAndKnownMisreadingsAreDropped() {
		Canvas canvas = new Canvas(screen(Color.BLACK));
		// A dark blue line still counts as lit.
		canvas.drawLine(100, 500, 260, 500, paint(Color.rgb(0, 0, 200)));
		// From x 100 the samples lie at 130, 140 ... 220: a line to 175 lights 5 of them, one to 185 lights 6.
		canvas.drawLine(100, 600, 175, 600, paint(Color.WHITE));
		canvas.drawLine(100, 700, 185, 700, paint(Color.WHITE));
		assertTrue(recognize.isLined(100, 500, 260, 500));
		assertFalse(recognize.isLined(100, 600, 260, 600));
		assertTrue(recognize.isLined(100, 700, 260, 700));

		int[][] point = GlyphRecognize.point;
		canvas.drawLine(point[0][0], point[0][1], point[3][0], point[3][1], paint(Color.CYAN));
		boolean[][] glyph = recognize.getRecognize();
		// The 0-3 line is read as edges through point 10, and the direct 0-3 edge is dropped.
		assertTrue(glyph[0][10] && glyph[10][3] && glyph[3][10]);
		assertFalse(glyph[0][3] || glyph[3][0]);
	}

	@Test
	public void pageChecksReadTheirKeyPixels() {
		screen(Color.BLACK);
		assertTrue(recognize.isStarted());
		assertFalse(recognize.isStoped());
		assertFalse(recognize.isShowingGlyphPage());

		Bitmap bitmap = screen(Color.rgb(20, 30, 40));
		assertFalse(recognize.isStarted());
		assertTrue(recognize.isShowingPortalPage());
		assertFalse(recognize.isShowingMainPage());

		// The glyph page: black in the middle, and brown at the top right, 25 px below the bar at 480 dpi.
		bitmap.eraseColor(Color.BLACK);
		bitmap.setPixel(480, 36 + 25, Color.rgb(50, 30, 5));
		assertTrue(recognize.isShowingGlyphPage());
		bitmap.setPixel(270, 36 + 586, Color.rgb(0, 150, 150));
		bitmap.setPixel(480, 36 + 25, Color.rgb(0, 75, 75));
		assertTrue(recognize.isShowingMainPage());
		// Gives the RGB of the centre key pixel, then of the top-right one.
		assertEquals("debug: 0,150,150,0,75,75", recognize.getColorOf2KeyPoint());
	}

	@Test
	public void glyphCountCountsLitSegmentsOfTheInfoBarsRightHalf() {
		Canvas canvas = new Canvas(screen(Color.BLACK));
		Paint white = paint(Color.WHITE);
		canvas.drawRect(250, 100, 290, 102, white);
		canvas.drawRect(300, 100, 320, 102, white);
		canvas.drawRect(360, 100, 380, 102, white);
		canvas.drawRect(520, 100, 540, 102, white);
		// The segment that crosses the middle counts from the middle on; the one at the edge is dropped.
		assertEquals(3, recognize.getGlyphCount());
	}

	@Test
	public void hackButtonIsTheFirstLongBrightRunUnlessRedComesFirst() {
		Bitmap bitmap = screen(Color.BLACK);
		// A blank screen gives 1, red met before a bright run gives 0, and a found button gives
		// its full-size y.
		assertEquals(1, recognize.getHackButtonY());
		Canvas canvas = new Canvas(bitmap);
		canvas.drawRect(400, 300, 440, 400, paint(Color.rgb(60, 120, 120)));
		// The run starts at 300; 17 below is 317, doubled to the full-size 634.
		assertEquals((300 + 17) * 2, recognize.getHackButtonY());
		canvas.drawRect(400, 200, 440, 210, paint(Color.RED));
		assertEquals(0, recognize.getHackButtonY());
	}

	@Test
	public void point3LocatesTheBoardFromTheCentreColumn() {
		Bitmap bitmap = screen(Color.BLACK);
		Canvas canvas = new Canvas(bitmap);
		Paint white = paint(Color.WHITE);
		// From the bottom: bright, dark from 700 to 600, bright, dark, bright, dark from 500 to 400, bright.
		canvas.drawRect(260, 700, 280, 710, white);
		canvas.drawRect(260, 590, 280, 600, white);
		canvas.drawRect(260, 500, 280, 510, white);
		canvas.drawRect(260, 390, 280, 400, white);
		// 449 and 649 are the middles of the dark rows 400-499 and 600-699.
		assertEquals("debug:449,649", recognize.getPoint3());
		// The radius is their gap, 200: point 0 lies 200 above 449, and point 1 lies at x 270 +
		// 173 = 443.
		assertEquals(449 - 200, GlyphRecognize.point[0][1]);
		assertEquals(270 + (int) (200 * 0.866), GlyphRecognize.point[1][0]);
	}
}
