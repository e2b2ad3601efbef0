/*
 * Runs a small floating window through the StandOut library: the overrides give its title, size,
 * flags, animations and notifications, and onShow wires up its controls. The mode menu and the
 * play/stop button send mode names or "start"/"stop" as MY_SERVICE_RECEIVER broadcasts limited to
 * this package. Replies come back as MY_WINDOW_RECEIVER broadcasts, and their "workmode" text is
 * shown in infoText. isWorking keeps the button icon, the info text and the next command in step.
 * A bound client can also exchange Messenger messages through the static handler.
 */
package com.wellelin.shake2ingress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.Window;

public class MultiWindow extends StandOutWindow {

	/**
	 * Registered on the first onShow and unregistered in onDestroy; null means it has not been
	 * registered.
	 */
	private MsgReceiver msgReceiver;
	
	@Override
	public String getAppName() {
		return "Shake2Ingress";
	}

	@Override
	public int getAppIcon() {
		return R.drawable.ic_stat_name2;
	}

	@Override
	public String getTitle(int id) {

		// E.g. window id 3 gives "Shake2Ingress 3".
		return getAppName() + " " + id;
	}

	@Override
	public void createAndAttachView(int id, FrameLayout frame) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.float_window, frame, true);

	}

	@Override
	public StandOutLayoutParams getParams(int id, Window window) {

		// 110 by 60 dp in device pixels; at density 2.0 this is 220 by 120.
		int mwidth = DipToPixels(getApplicationContext(), 110);
		int mheight = DipToPixels(getApplicationContext(), 60);

		// Opens at x 100, y 200 in pixels; the last two arguments are the minimum size, set equal
		// to the opening size.
		return new StandOutLayoutParams(id, mwidth, mheight,100, 200, mwidth, mheight);

	}

	@Override
	public int getFlags(int id) {
		// Lets the body be dragged, pinch-resized and hidden, keeps it inside the screen edges and
		// brings it forward on tap, with the focus indicator turned off.
		return StandOutFlags.FLAG_WINDOW_FOCUS_INDICATOR_DISABLE
			| StandOutFlags.FLAG_BODY_MOVE_ENABLE
			| StandOutFlags.FLAG_WINDOW_HIDE_ENABLE
			| StandOutFlags.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP
			| StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
			| StandOutFlags.FLAG_WINDOW_PINCH_RESIZE_ENABLE;
	}

	@Override
	public String getPersistentNotificationTitle(int id) {
		return getAppName();
	}

	@Override
	public String getPersistentNotificationMessage(int id) {

		return "Click to Close";
	}

	@Override
	public Intent getPersistentNotificationIntent(int id) {
		// Tapping the persistent notification closes every window of this service.
		return StandOutWindow.getCloseAllIntent(getApplicationContext(), MultiWindow.class);
	}

	@Override
	public int getHiddenIcon() {
		return android.R.drawable.ic_menu_info_details;
	}

	@Override
	public String getHiddenNotificationTitle(int id) {
		return getAppName() + " is running";
	}

	@Override
	public String getHiddenNotificationMessage(int id) {
		return "Click to restore\u02be";
	}

	@Override
	public Intent getHiddenNotificationIntent(int id) {
		// Tapping the hidden-window notification shows that same window id again.
		return StandOutWindow.getShowIntent(this, getClass(), id);
	}


	@Override
	public Animation getShowAnimation(int id) {
		// Only a window that already exists, such as one being restored from hidden, slides in; a
		// new id uses the library's default animation.
		if (isExistingId(id)) {
			return AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		} else {
			return super.getShowAnimation(id);
		}
	}

	@Override
	public Animation getHideAnimation(int id) {
		return AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
	}


	@Override
	public List<DropDownListItem> getDropDownItems(int id) {
		List<DropDownListItem> items = new ArrayList<DropDownListItem>();
		items.add(new DropDownListItem(android.R.drawable.ic_menu_help, "About", new Runnable() {

			@Override
			public void run() {
				Toast.makeText(MultiWindow.this, getAppName() +
					" is a demonstration of StandOut.", Toast.LENGTH_SHORT).show();
			}
		}));
		items.add(new DropDownListItem(android.R.drawable.ic_menu_preferences, "Settings", new Runnable() {

			@Override
			public void run() {
				Toast.makeText(MultiWindow.this, "There are no settings.",
					Toast.LENGTH_SHORT).show();
			}
		}));
		return items;
	}


	@Override
	public void onReceiveData(int id, int requestCode, Bundle data,
	                          Class<? extends StandOutWindow> fromCls, int fromId) {
		// Only request code 0 is handled: it reads a "changedText" string from the bundle and
		// writes it into the window's float_info view.
		switch (requestCode) {
			case 0:
				Window window = getWindow(id);
				// The target window may already be closed; a toast reports this instead of failing
				// on a null view.
				if (window == null) {
					String errorText = String.format(Locale.US,
						"%s received data but Window id: %d is not open.", getAppName(), id);
					Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
					break;
				}

				String changedText = data.getString("changedText");
				TextView status = (TextView)window.findViewById(R.id.float_info);
				status.setTextSize(20);
				status.setText("Received data from WidgetsWindow: " + changedText);
				break;

			default:
				Log.d("MultiWindow", "Unexpected data received.");
				break;
		}
	}

	/**
	 * Set in onShow and used by the click handlers and MsgReceiver; null until a window has been
	 * shown.
	 */
	TextView infoText ;
	ImageView pauseButton ;
	String workmode = "Hack";
	/**
	 * True after "start" is sent; false after "stop" or any mode change. The pause button reads it
	 * to choose the next command.
	 */
	boolean isWorking = false;

	@Override
	public boolean onShow(int id, final Window window) {

		// Keeps a later onShow, e.g. after a restore from hidden, from registering a second
		// receiver.
		if (msgReceiver == null) {
			msgReceiver = new MsgReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.MY_WINDOW_RECEIVER");
			registerReceiver(msgReceiver,intentFilter);
		}

		FrameLayout frameLayout = (FrameLayout)window.findViewById(R.id.content);

		final TextView workmodeText = (TextView) frameLayout.findViewById(R.id.float_workmode);
		infoText = (TextView) frameLayout.findViewById(R.id.float_info);
		workmodeText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Inflated fresh on each tap with no parent; the popup is focusable and gets a
				// background below, so a touch outside closes it.
				final View contentView  = ((LayoutInflater) getBaseContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.float_menu1, null);
				final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

				// Each item relabels the mode text, sends its mode name and resets the run state;
				// the labels differ from the view ids, e.g. float_menu_move selects "AutoHack" and
				// sends "autohack".
				final LinearLayout float_menu_move = (LinearLayout) contentView.findViewById(R.id.float_menu_move);
				float_menu_move.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						workmodeText.setText("AutoHack");
						mySendBroadcast("autohack");

						// A mode change always returns to the stopped state, so the next button
						// tap sends "start" for the new mode.
						pauseButton.setImageResource(R.drawable.play);
						isWorking = false;
						infoText.setText("Tap to start");

						popupWindow.dismiss();
					}
				});

				final LinearLayout float_menu_autohack = (LinearLayout) contentView.findViewById(R.id.float_menu_autohack);
				float_menu_autohack.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						workmodeText.setText("AutoGlyph");
						mySendBroadcast("autoglyph");

						pauseButton.setImageResource(R.drawable.play);
						isWorking = false;
						infoText.setText("Tap to start");

						popupWindow.dismiss();

					}
				});

				final LinearLayout float_menu_hackkey = (LinearLayout) contentView.findViewById(R.id.float_menu_hackkey);
				float_menu_hackkey.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						workmodeText.setText("ScreenCap");
						mySendBroadcast("hack");

						pauseButton.setImageResource(R.drawable.play);
						isWorking = false;
						infoText.setText("Tap to start");

						popupWindow.dismiss();
					}
				});

				final LinearLayout float_menu_glyphtest = (LinearLayout) contentView.findViewById(R.id.float_menu_glyphtest);
				float_menu_glyphtest.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						workmodeText.setText("GlyphTest");
						mySendBroadcast("glyphtest");

						pauseButton.setImageResource(R.drawable.play);
						isWorking = false;
						infoText.setText("Tap to start");

						popupWindow.dismiss();
					}
				});

				final LinearLayout float_menu_touchtest = (LinearLayout) contentView.findViewById(R.id.float_menu_touchtest);
				float_menu_touchtest.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						workmodeText.setText("TouchTest");
						mySendBroadcast("touchtest");

						pauseButton.setImageResource(R.drawable.play);
						isWorking = false;
						infoText.setText("Tap to start");

						popupWindow.dismiss();
					}
				});

				final LinearLayout float_menu_startingress = (LinearLayout) contentView.findViewById(R.id.float_menu_startingress);
				float_menu_startingress.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						// Null when the named package is not installed; nothing is started then,
						// and the menu still closes.
						Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.nianticproject.ingress");
							if (launchIntent != null) {
							launchIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
							startActivity(launchIntent);//null pointer check in case package name was not found

						}

						popupWindow.dismiss();
					}
				});

				final LinearLayout float_menu_minimize = (LinearLayout) contentView.findViewById(R.id.float_menu_minimize);
				float_menu_minimize.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						// Hides the window with id 0.
						hide(0);

						popupWindow.dismiss();
					}
				});


				final LinearLayout float_menu_showmain = (LinearLayout) contentView.findViewById(R.id.float_menu_showmain);
				float_menu_showmain.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						intent.setClass(MultiWindow.this, Shake2IngressActivity.class);
						// NEW_TASK is needed because the start comes from a service and not an
						// activity; CLEAR_TOP brings back an existing Shake2IngressActivity and
						// does not stack another.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

						popupWindow.dismiss();
					}
				});

				popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.background1));
				popupWindow.showAsDropDown(workmodeText);
			}
		});

		pauseButton = (ImageView) frameLayout.findViewById(R.id.float_pause);
		pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The icon shows what the next tap will do: the stop icon while running, the play
				// icon while stopped.
				if(isWorking){
					pauseButton.setImageResource(R.drawable.play);
					isWorking = false;
					mySendBroadcast("stop");
					infoText.setText("Tap to start");
				}else{
					pauseButton.setImageResource(R.drawable.stop);
					isWorking = true;
					mySendBroadcast("start");
					infoText.setText("Tap to pause");
				}

			}
		});

		return false; //true不显示 ，false显示
	}

	@Override
	public void onDestroy() {
		cMessenger = null;
		// Unregisters only if onShow registered the receiver; unregistering one that was never
		// registered throws.
		if (msgReceiver != null) {
			unregisterReceiver(msgReceiver);
		}
	    super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
	    return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
	    return;
	}

	/**
	 * Static, so it is shared by all instances; it holds the replyTo Messenger of the last client
	 * that sent message 1.
	 */
	private static Messenger cMessenger;
	private static Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// what 1 is a request: it answers with a what-1 message whose bundle carries "time" =
			// "abc", sent to the sender's replyTo. Any other what goes to the default handling.
			switch (msg.what) {
			case 1:
				try {
					Message message=Message.obtain(null, 1);
					Bundle bundle=new Bundle();
					bundle.putString("time", "abc");
					message.setData(bundle);

					cMessenger = msg.replyTo;
					cMessenger.send(message);
				} catch (RemoteException e) {
					e.printStackTrace();
				}

				break;
			default:
				super.handleMessage(msg);
			}
		}
	};



	/**
	 * Clients that bind get this Messenger's binder, so their messages reach mHandler.
	 */
	private Messenger mMessenger = new Messenger(mHandler);
	@Override
	public IBinder onBind(Intent intent) {
		return mMessenger.getBinder();

	}
	private class MsgReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent intent) {
			// Broadcasts without a "workmode" extra are ignored; otherwise the text replaces the
			// info line.
			String workmode1 = intent.getStringExtra("workmode");
			if (workmode1 == null) {
				return;
			}
			Log.i("Receive1", workmode1);
			infoText.setText(workmode1);
			Log.i("Receive2", workmode1);
		}

	}

	/**
	 * The package limit keeps the broadcast inside this app; the receiving side listens for
	 * MY_SERVICE_RECEIVER and reads the mode from "workmode".
	 */
	public void mySendBroadcast(String mode) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MY_SERVICE_RECEIVER");
		intent.setPackage(getPackageName());
		intent.putExtra("workmode", mode);
		sendBroadcast(intent);

	}

	/**
	 * Adds 0.5 before the int cast so the result rounds to the nearest pixel: 110 dp at density
	 * 0.75 is 82.5, plus 0.5 is 83.0, which casts to 83; 60 dp at 1.5 is 90.5, which casts to 90.
	 */
	public static int DipToPixels(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}
}
