package com.wellelin.shake2ingress.system;

/**
 * The touch device: its number N in /dev/input/eventN, its type (A, A2, B, B2, C or D), the tracking id sent as
 * code 57 and the scales from screen to panel coordinates.
 */
public class PhoneInfo {
	public int eventNO;
	public String eventType;
	public int value57 = 0;
	public double scalex = 1.0;
	public double scaley = 1.0;

	public PhoneInfo(int eventNO, String eventType) {
		this.eventNO = eventNO;
		this.eventType = eventType;
	}
}
