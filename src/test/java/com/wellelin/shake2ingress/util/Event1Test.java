package com.wellelin.shake2ingress.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Event1Test {

	@Test
	public void parsesAGeteventLineInHex() {
		Event1 event = new Event1();
		event.parse("[   12345.678901] 0003 0039 0000002a");
		assertEquals(12345.678901f, event.time, 0.001f);
		assertEquals(3, event.type);
		assertEquals(0x39, event.code);
		assertEquals(42, event.value);

		// The value field is read as signed 32 bits, so ffffffff gives -1 rather than 4294967295.
		event.parse("[   12345.678901] 0003 0039 ffffffff");
		assertEquals(-1, event.value);
	}
}
