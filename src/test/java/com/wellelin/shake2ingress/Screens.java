package com.wellelin.shake2ingress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.wellelin.shake2ingress.util.GlyphRecognize;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screens of the phone that TouchInjectionTest.recordPhone records (1080x1920 at 480 dpi), drawn at half size as
 * GlyphRecognize reads them, and served to the screencap stand-in at full size.
 */
class Screens {
	static final File DIR = new File(System.getenv("SCREENCAP_DIR"));

	static Bitmap filled(int color) {
		Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** A glyph game's screen: two glyphs counted in the info bar, and the given edges as pairs of points. */
	static Bitmap glyph(int... edges) {
		new GlyphRecognize(1080, 72, 1704, 480);
		Bitmap bitmap = filled(Color.BLACK);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		canvas.drawRect(300, 99, 320, 104, paint);
		canvas.drawRect(360, 99, 380, 104, paint);
		paint.setColor(Color.CYAN);
		paint.setStrokeWidth(4);
		int[][] point = GlyphRecognize.point;
		for (int i = 0; i < edges.length; i += 2) {
			canvas.drawLine(point[edges[i]][0], point[edges[i]][1], point[edges[i + 1]][0], point[edges[i + 1]][1], paint);
		}
		return bitmap;
	}

	static void clear() {
		DIR.mkdirs();
		for (File file : DIR.listFiles()) {
			file.delete();
		}
	}

	/** Serves the screen, after those saved before it, to screencap. */
	static void serve(Bitmap half) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(DIR, DIR.list().length + ".png"));
		Bitmap.createScaledBitmap(half, 1080, 1920, false).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
