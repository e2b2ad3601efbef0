// Stand-in for the StandOut library (wei.mark.standout), which no registry here serves: the window flags MultiWindow
// names. The stand-in neither moves, resizes nor decorates windows, so the flags are only carried.
package wei.mark.standout.constants;

public class StandOutFlags {
	public static final int FLAG_WINDOW_FOCUS_INDICATOR_DISABLE = 1;
	public static final int FLAG_BODY_MOVE_ENABLE = 1 << 1;
	public static final int FLAG_WINDOW_HIDE_ENABLE = 1 << 2;
	public static final int FLAG_WINDOW_BRING_TO_FRONT_ON_TAP = 1 << 3;
	public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 4;
	public static final int FLAG_WINDOW_PINCH_RESIZE_ENABLE = 1 << 5;
}
