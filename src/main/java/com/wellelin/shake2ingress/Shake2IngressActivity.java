package com.wellelin.shake2ingress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import wei.mark.standout.StandOutWindow;

public class Shake2IngressActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		int statusBarHeight = getSystemDimension("status_bar_height");
		int navigationBarHeight = getSystemDimension("navigation_bar_height");
		getSharedPreferences("Shake2Ingress", Context.MODE_WORLD_READABLE).edit()
				.putInt("widthPixels", dm.widthPixels)
				.putInt("heightPixels", dm.heightPixels)
				.putInt("statusBarHeight", statusBarHeight)
				.putInt("viewHeight", dm.heightPixels - statusBarHeight - navigationBarHeight)
				.putInt("navigationBarHeight", navigationBarHeight)
				.putInt("densityDpi", dm.densityDpi)
				.putString("BuildMODEL", Build.MODEL)
				.commit();

		startService(new Intent(this, WorkService.class));
		startService(StandOutWindow.getShowIntent(this, MultiWindow.class, 0));
	}

	private int getSystemDimension(String name) {
		int resourceId = getResources().getIdentifier(name, "dimen", "android");
		return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
	}
}
