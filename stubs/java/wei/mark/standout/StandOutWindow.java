// Stand-in for the StandOut library (wei.mark.standout), which no registry here serves: a service that shows, hides
// and closes floating windows through the WindowManager, posts their notifications and hands data on to them.
package wei.mark.standout;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.List;

import wei.mark.standout.ui.Window;

public abstract class StandOutWindow extends Service {
	public static final String ACTION_SHOW = "SHOW";
	public static final String ACTION_CLOSE_ALL = "CLOSE_ALL";
	public static final String ACTION_SEND_DATA = "SEND_DATA";
	static final int PERSISTENT_NOTIFICATION_ID = -1;

	private final SparseArray<Window> windows = new SparseArray<Window>();
	private final SparseArray<Window> shown = new SparseArray<Window>();

	public abstract String getAppName();

	public abstract int getAppIcon();

	public abstract void createAndAttachView(int id, FrameLayout frame);

	public abstract StandOutLayoutParams getParams(int id, Window window);

	public String getTitle(int id) {
		return getAppName();
	}

	public int getFlags(int id) {
		return 0;
	}

	public String getPersistentNotificationTitle(int id) {
		return getAppName();
	}

	public String getPersistentNotificationMessage(int id) {
		return "";
	}

	public Intent getPersistentNotificationIntent(int id) {
		return null;
	}

	public int getHiddenIcon() {
		return getAppIcon();
	}

	public String getHiddenNotificationTitle(int id) {
		return getAppName();
	}

	public String getHiddenNotificationMessage(int id) {
		return "";
	}

	public Intent getHiddenNotificationIntent(int id) {
		return null;
	}

	public Animation getShowAnimation(int id) {
		return null;
	}

	public Animation getHideAnimation(int id) {
		return null;
	}

	public List<DropDownListItem> getDropDownItems(int id) {
		return null;
	}

	public boolean onShow(int id, Window window) {
		return false;
	}

	public void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
	}

	public static Intent getShowIntent(Context context, Class<? extends StandOutWindow> cls, int id) {
		return new Intent(context, cls).setAction(ACTION_SHOW).putExtra("id", id);
	}

	public static Intent getCloseAllIntent(Context context, Class<? extends StandOutWindow> cls) {
		return new Intent(context, cls).setAction(ACTION_CLOSE_ALL);
	}

	public static void sendData(Context context, Class<? extends StandOutWindow> toCls, int toId, int requestCode,
			Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
		context.startService(new Intent(context, toCls).setAction(ACTION_SEND_DATA).putExtra("id", toId)
				.putExtra("requestCode", requestCode).putExtra("data", data).putExtra("fromCls", fromCls)
				.putExtra("fromId", fromId));
	}

	@Override
	@SuppressWarnings("unchecked")
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only show, close-all and send-data intents act here; StandOut also handles hide, close
		// and restore intents, which this stub ignores.
		int id = intent.getIntExtra("id", 0);
		if (ACTION_SHOW.equals(intent.getAction())) {
			show(id);
		} else if (ACTION_CLOSE_ALL.equals(intent.getAction())) {
			closeAll();
		} else if (ACTION_SEND_DATA.equals(intent.getAction())) {
			onReceiveData(id, intent.getIntExtra("requestCode", 0), intent.getBundleExtra("data"),
					(Class<? extends StandOutWindow>) intent.getSerializableExtra("fromCls"), intent.getIntExtra("fromId", 0));
		}
		return START_NOT_STICKY;
	}

	public final Window getWindow(int id) {
		return windows.get(id);
	}

	public final boolean isExistingId(int id) {
		return windows.get(id) != null;
	}

	public final synchronized void show(int id) {
		Window window = windows.get(id);
		if (window == null) {
			window = new Window(this, id);
			if (onShow(id, window)) {
				return;
			}
		} else if (shown.get(id) != null) {
			return;
		} else {
			Animation animation = getShowAnimation(id);
			if (animation != null) {
				window.findViewById(R.id.content).startAnimation(animation);
			}
		}
		windows.put(id, window);
		shown.put(id, window);
		getWindowManager().addView(window, getParams(id, window));
		getNotificationManager().cancel(id);
		startForeground(PERSISTENT_NOTIFICATION_ID, notification(getAppIcon(), getPersistentNotificationTitle(id),
				getPersistentNotificationMessage(id), getPersistentNotificationIntent(id)));
	}

	/**
	 * Unlike StandOut, hiding removes the view at once, with no onHide callback and no hide
	 * animation.
	 */
	public final synchronized void hide(int id) {
		Window window = shown.get(id);
		if (window == null) {
			return;
		}
		shown.remove(id);
		getWindowManager().removeView(window);
		getNotificationManager().notify(id, notification(getHiddenIcon(), getHiddenNotificationTitle(id),
				getHiddenNotificationMessage(id), getHiddenNotificationIntent(id)));
	}

	public final synchronized void closeAll() {
		for (int i = 0; i < shown.size(); i++) {
			getWindowManager().removeView(shown.valueAt(i));
		}
		for (int i = 0; i < windows.size(); i++) {
			getNotificationManager().cancel(windows.keyAt(i));
		}
		shown.clear();
		windows.clear();
		stopForeground(true);
		stopSelf();
	}

	private Notification notification(int icon, String title, String message, Intent intent) {
		Notification.Builder builder = new Notification.Builder(this).setSmallIcon(icon).setContentTitle(title)
				.setContentText(message);
		if (intent != null) {
			builder.setContentIntent(PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		}
		return builder.build();
	}

	private WindowManager getWindowManager() {
		return (WindowManager) getSystemService(WINDOW_SERVICE);
	}

	private NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	public static class StandOutLayoutParams extends WindowManager.LayoutParams {
		public int minWidth, minHeight;

		public StandOutLayoutParams(int id, int w, int h, int xpos, int ypos, int minWidth, int minHeight) {
			super(w, h, TYPE_PHONE, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
			x = xpos;
			y = ypos;
			this.minWidth = minWidth;
			this.minHeight = minHeight;
		}
	}

	public static class DropDownListItem {
		public int icon;
		public String description;
		public Runnable action;

		public DropDownListItem(int icon, String description, Runnable action) {
			this.icon = icon;
			this.description = description;
			this.action = action;
		}
	}
}
