package com.wellelin.shake2ingress.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EulerTest {

	/**
	 * Builds a symmetric 11-point adjacency matrix from point pairs; an odd argument count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static boolean[][] glyph(int... edges) {
		boolean[][] glyph = new boolean[11][11];
		for (int i = 0; i < edges.length; i += 2) {
			glyph[edges[i]][edges[i + 1]] = glyph[edges[i + 1]][edges[i]] = true;
		}
		return glyph;
	}

	@Test
	public void withoutOddPointsThePathClosesOnTheLastPointWithAnEdge() {
		assertEquals("[10, 6, 7, 10]", new Euler(glyph(6, 7, 7, 10, 10, 6)).EulerCalc().toString());
	}

	@Test
	public void withTwoOddPointsThePathRunsBetweenThemBacktrackingFromDeadEnds() {
		boolean[][] glyph = glyph(1, 2, 2, 7, 7, 6, 6, 2);
		assertEquals("[2, 6, 7, 2, 1]", new Euler(glyph).EulerCalc().toString());
		// EulerCalc must leave the caller's edges set.
		assertEquals(true, glyph[1][2]);
	}

	@Test
	public void withFourOddPointsThereIsNoPath() {
		// Point 0 has degree three and points 1, 2 and 3 degree one: four odd points.
		assertEquals("[]", new Euler(glyph(0, 1, 0, 2, 0, 3)).EulerCalc().toString());
	}

	@Test
	public void aDeadEndReachedAtPointTenBacktracksFurther() {
		assertEquals("[8, 1, 3, 8, 0, 10, 5]", new Euler(glyph(0, 10, 0, 8, 5, 10, 3, 8, 1, 8, 1, 3)).EulerCalc().toString());
	}
}
