package com.wellelin.shake2ingress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ui.Window;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowTest {

	private Application app;
	private ServiceController<MultiWindow> controller;
	private MultiWindow service;
	private final List<String> broadcasts = new ArrayList<String>();

	@Before
	public void showWindowZero() {
		app = RuntimeEnvironment.getApplication();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent.getStringExtra("workmode"));
			}
		}, new IntentFilter("android.intent.action.MY_SERVICE_RECEIVER"));
		controller = Robolectric.buildService(MultiWindow.class).create();
		service = controller.get();
		run(StandOutWindow.getShowIntent(app, MultiWindow.class, 0));
	}

	private void run(Intent intent) {
		service.onStartCommand(intent, 0, 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<View> shownViews() {
		return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private TextView view(int id) {
		return (TextView) service.getWindow(0).findViewById(id);
	}

	private void tapMenu(int id) {
		view(R.id.float_workmode).performClick();
		PopupWindow menu = shadowOf(app).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isShowing());
	}

	@Test
	public void windowZeroIsShownWithItsViews() {
		Window window = service.getWindow(0);
		assertTrue(shownViews().contains(window));
		assertEquals("AutoHack", view(R.id.float_workmode).getText().toString());
		assertEquals("Tap to start", view(R.id.float_info).getText().toString());
		assertNotNull(window.findViewById(R.id.float_pause));
	}

	@Test
	public void menuItemsSetLabelResetPlayAndBroadcastTheMode() {
		View play = service.getWindow(0).findViewById(R.id.float_pause);
		int[] items = {R.id.float_menu_move, R.id.float_menu_autohack, R.id.float_menu_hackkey, R.id.float_menu_glyphtest,
				R.id.float_menu_touchtest};
		String[] labels = {"AutoHack", "AutoGlyph", "ScreenCap", "GlyphTest", "TouchTest"};
		String[] modes = {"autohack", "autoglyph", "hack", "glyphtest", "touchtest"};
		for (int i = 0; i < items.length; i++) {
			play.performClick();
			tapMenu(items[i]);
			assertEquals(labels[i], view(R.id.float_workmode).getText().toString());
			assertEquals("Tap to start", view(R.id.float_info).getText().toString());
			assertEquals(R.drawable.play, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());
			assertEquals(modes[i], broadcasts.get(broadcasts.size() - 1));
		}
	}

	@Test
	public void playAndStopBroadcastAndStatusReachesTheWindow() {
		View play = service.getWindow(0).findViewById(R.id.float_pause);
		play.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("start", broadcasts.get(0));
		assertEquals("Tap to pause", view(R.id.float_info).getText().toString());
		play.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("stop", broadcasts.get(1));
		assertEquals("Tap to start", view(R.id.float_info).getText().toString());

		app.sendBroadcast(new Intent("android.intent.action.MY_WINDOW_RECEIVER").putExtra("workmode", "Hack at 600"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hack at 600", view(R.id.float_info).getText().toString());
	}

	@Test
	public void startIngressLaunchesTheGameWhenInstalled() {
		PackageInfo game = new PackageInfo();
		game.packageName = "com.nianticproject.ingress";
		shadowOf(app.getPackageManager()).installPackage(game);
		ComponentName activity = new ComponentName(game.packageName, "com.nianticproject.ingress.NemesisActivity");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, launcher);

		tapMenu(R.id.float_menu_startingress);
		Intent started = shadowOf(service).getNextStartedActivity();
		assertEquals(game.packageName, started.getComponent().getPackageName());
	}

	@Test
	public void minimizeHidesAndTheHiddenNotificationRestores() throws Exception {
		Window window = service.getWindow(0);
		tapMenu(R.id.float_menu_minimize);
		assertFalse(shownViews().contains(window));
		Notification hidden = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("Shake2Ingress is running", shadowOf(hidden).getContentTitle());

		service.onStartCommand(shadowOf(hidden.contentIntent).getSavedIntent(), 0, 2);
		assertNotNull(window.findViewById(R.id.content).getAnimation());
		assertTrue(shownViews().contains(window));
	}

	@Test
	public void showMainOpensTheActivity() {
		tapMenu(R.id.float_menu_showmain);
		Intent started = shadowOf(service).getNextStartedActivity();
		assertEquals(Shake2IngressActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void persistentNotificationClosesAllWindows() {
		Notification persistent = shadowOf(service).getLastForegroundNotification();
		assertEquals("Click to Close", shadowOf(persistent).getContentText());
		run(shadowOf(persistent.contentIntent).getSavedIntent());
		assertTrue(shownViews().isEmpty());
		assertNull(service.getWindow(0));
		assertTrue(shadowOf(service).isStoppedBySelf());
		controller.destroy();
	}

	@Test
	public void dataReachesAnOpenWindowOnly() {
		Bundle data = new Bundle();
		data.putString("changedText", "hello");
		StandOutWindow.sendData(app, MultiWindow.class, 0, 0, data, MultiWindow.class, 1);
		run(shadowOf(app).getNextStartedService());
		assertEquals("Received data from WidgetsWindow: hello", view(R.id.float_info).getText().toString());

		StandOutWindow.sendData(app, MultiWindow.class, 3, 0, data, MultiWindow.class, 1);
		run(shadowOf(app).getNextStartedService());
		assertEquals("Shake2Ingress received data but Window id: 3 is not open.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void boundClientGetsItsMessageAnswered() throws Exception {
		final List<Message> replies = new ArrayList<Message>();
		Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(Message.obtain(msg));
			}
		});
		Message message = Message.obtain(null, 1);
		message.replyTo = client;
		new Messenger(service.onBind(new Intent(app, MultiWindow.class))).send(message);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, replies.size());
		assertEquals(1, replies.get(0).what);
	}

	@Test
	public void aServiceNeverShownIsDestroyedCleanly() {
		Robolectric.buildService(MultiWindow.class).create().destroy();
	}
}
