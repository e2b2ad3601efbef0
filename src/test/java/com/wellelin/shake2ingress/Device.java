package com.wellelin.shake2ingress;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-ins of the phone: the touch device file /dev/input/event<n> and the log that stubs/bin's input and
 * sendevent write to ($DEVICE_LOG).
 */
class Device {
	static final File LOG = new File(System.getenv("DEVICE_LOG"));
	final File file;

	Device(int number) throws Exception {
		file = new File("/dev/input/event" + number);
		file.getParentFile().mkdirs();
		file.delete();
		file.createNewFile();
		LOG.delete();
	}

	void remove() {
		file.delete();
	}

	/** Each struct input_event written so far, as {type, code, value}. */
	List<int[]> events() throws Exception {
		ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.nativeOrder());
		List<int[]> events = new ArrayList<int[]>();
		while (buffer.remaining() >= 24) {
			buffer.position(buffer.position() + 16);
			events.add(new int[] {buffer.getShort() & 0xffff, buffer.getShort() & 0xffff, buffer.getInt()});
		}
		return events;
	}

	/** Waits for the root shell to have run the stand-ins until the log holds the line count given. */
	static List<String> waitForLog(int lines) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (LOG.exists() && Files.readAllLines(LOG.toPath()).size() >= lines) {
				return Files.readAllLines(LOG.toPath());
			}
			Thread.sleep(50);
		}
		fail("the device log has fewer than " + lines + " lines");
		return null;
	}
}
