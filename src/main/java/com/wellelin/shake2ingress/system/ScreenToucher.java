package com.wellelin.shake2ingress.system;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.wellelin.shake2ingress.util.FileUtil;
import com.wellelin.shake2ingress.util.GlyphRecognize;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenToucher {
	public RootCommand mRootCommand = new RootCommand();
	myNDK myndk = new myNDK();
	int statusBarHeight, widthPixels, heightPixels, viewHeight, dpi;
	String model;
	public PhoneInfo mPhoneInfo;
	GlyphRecognize myGlyphRecognize;
	String drawGlyphShFilePath, longPressHackShFilePath;
	Context context;

	public ScreenToucher(Context context, int widthpixels, int heightpixels,
			int statusbarHeight, int viewheight, int dpi, String model,
			PhoneInfo mPhoneInfo) {
		this.context = context;
		this.statusBarHeight = statusbarHeight;
		this.widthPixels = widthpixels;
		this.heightPixels = heightpixels;
		this.viewHeight = viewheight;
		this.dpi = dpi;
		this.model = model;
		this.mPhoneInfo = mPhoneInfo;// 裝置資訊
		Log.v("Screen", "Screen:" + statusbarHeight + "," + widthpixels + ","
				+ viewheight);
		myGlyphRecognize = new GlyphRecognize(widthpixels, statusbarHeight,
				viewheight, dpi);
		String scriptDir = context.getFilesDir().getAbsolutePath();
		drawGlyphShFilePath = scriptDir + "/drawglyph.sh";
		longPressHackShFilePath = scriptDir + "/longpresshack.sh";
		final boolean sdExist = android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState());
		if (!sdExist) {// 如果不存在,
			Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
		} else {// 如果存在
			String sdcardDir = android.os.Environment
					.getExternalStorageDirectory().getAbsolutePath();
			sdcardDir += "/Android/database";
			
			File f = new File(sdcardDir);
            if(!f.exists()) {
            	f.mkdirs();
            }
		}
		// The touch device goes to this app's uid; the input group keeps its access and no other app gets any.
		mRootCommand.RunCommand("chown " + android.os.Process.myUid() + " /dev/input/event"
				+ mPhoneInfo.eventNO + "\n");
		mRootCommand.RunCommand("chmod 660 /dev/input/event"
				+ mPhoneInfo.eventNO + "\n");
		mRootCommand.RunCommand("setenforce 0\n");
		try {
			Thread.currentThread().sleep(400);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	public int OpenDev() {
		Log.e("NDK", "event no :" + mPhoneInfo.eventNO);
		return myndk.OpenDev(mPhoneInfo.eventNO);
	}

	public boolean CloseDev() {
		myndk.RemoveDev(mPhoneInfo.eventNO);
		return true;
	}

	public boolean clickTouch(int x, int y) {
		mRootCommand.RunCommand("input tap " + x + " " + y);
		return true;
	}

	/**
	 * Glyph 共用函數(from json)
	 * @param commands
	 * @param str_type 
	 * @param speed 
	 * @param eventNo
	 * @param value57
	 */
	public void drawGlyphNDK(ArrayList<String> commands, final String str_type, 
			final int speed, final int eventNo, final int value57, final double xscale, final double yscale) {
		try{
            // 讀 event 
            String str_json = getFromAssets("event.json");
            JSONObject json = new JSONObject(str_json);

            JSONObject json_type = new JSONObject(getStringFromFile());

            JSONArray[] jsonarrays_event = new JSONArray[3];
            
            jsonarrays_event[0] = json_type.getJSONArray("Begin");
            jsonarrays_event[1] = json_type.getJSONArray("Middle");
            jsonarrays_event[2] = json_type.getJSONArray("End");

            int count = commands.size();
            for (int z = 0; z < count; z++) {
                String str = commands.get(z);
                str = str.replace("[", "").replace("]", "")
                        .replace(" ", "");
                String[] s = str.split(",");
                boolean isFirstPoint = true;
                final int dotCounter = 7 - (speed/2);

                for (int i = 0; i < s.length - 1; i++) {
                    int x = Integer.parseInt(s[i]), next = Integer
                            .parseInt(s[i + 1]);
                    int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
                    int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;
                    Log.v("NDK", "x=" + x1 + ", y=" + y1);
                    Log.v("NDK", "x=" + x2 + ", y=" + y2);
                    for (int j = -1; j <= dotCounter + 1; j++) {
                    	int jindex = j;
                        if ( jindex == -1)
                        	jindex = 0;
                        else if ( jindex == dotCounter + 1)
                        	jindex = dotCounter;


                        final int x_send = x1 + (x2 - x1) * jindex / dotCounter;
                        final int y_send = y1 + (y2 - y1) * jindex / dotCounter;

                        if(isFirstPoint){
                            int length = jsonarrays_event[0].length();
                            for (int n=0; n < length; n++) {
                                String str_event = jsonarrays_event[0].getString(n);
                                doSendEvent(str_event, value57, (int)(x_send * xscale), (int)(y_send * yscale));
                            }
                            isFirstPoint = false;
                        }else{
                            int length = jsonarrays_event[1].length();
                            for (int n=0; n < length; n++) {
                                String str_event = jsonarrays_event[1].getString(n);
                                doSendEvent(str_event, value57, (int)(x_send * xscale), (int)(y_send * yscale));
                            }
                        }
                        Thread.currentThread().sleep(30 - (speed * 3));
                    }
                }

                // Touch Up
                int length = jsonarrays_event[2].length();
                for (int n=0; n < length; n++) {
                    String str_event = jsonarrays_event[2].getString(n);
                    doSendEvent(str_event, value57, 1, 1);
                }

                Thread.currentThread().sleep(500);
            }
		} catch (Exception e) {
		    Log.d("NDK", "drawGlyphNDK " + e.getMessage());
		}
	}

	/**
	 * Glyph Type A
	 * 
	 * @param commands
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphTypeA(ArrayList<String> commands, int speed,
			int eventNo, int value57) {
		drawGlyphTypeA( commands,  speed, eventNo, value57, 1, 1);
	}
	/**
	 * Glyph Type A
	 * 
	 * @param strs
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphTypeA(ArrayList<String> strs, int speed,
			int eventNo, int value57, double xscale, double yscale) {
		ArrayList<String> commands = new ArrayList<String>();
		try {
			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "")
						.replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
						int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;
						  
						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {						
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 3 57 " + value57 + "\n");
							myndk.intSendEvent(3, 57, value57);
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 3 53 " + (int)(x1 * xscale) + "\n");
							myndk.intSendEvent(3, 53, (int)(x1 * xscale));
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 3 54 " + (int)(y1 * yscale) + "\n");
							myndk.intSendEvent(3, 54, (int)(y1 * yscale));
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 0 0 0" + "\n");
							myndk.intSendEvent(0, 0, 0);
							Thread.currentThread().sleep(30);
						}
						
						for (int j = 0; j <= dotCounter; j++) {
							
							final int x_send = x1 + (x2 - x1) * j / dotCounter;
							final int y_send = y1 + (y2 - y1) * j / dotCounter;

							commands.add( "sendevent "+ "/dev/input/event" + eventNo+ " 3 53 " + (int)(x_send * xscale) + "\n");
							myndk.intSendEvent(3, 53, (int)(x_send * xscale));
							commands.add( "sendevent "+ "/dev/input/event" + eventNo+ " 3 54 " + (int)(y_send * yscale) + "\n");
							myndk.intSendEvent(3, 54,(int)(y_send * yscale));
							commands.add( "sendevent "+ "/dev/input/event" + eventNo+ " 0 0 0" + "\n");
							myndk.intSendEvent(0, 0,0);										

							Thread.currentThread().sleep(30);
						}

						//以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {
				
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 3 53 " + (int)(x2 * xscale) + "\n");
							myndk.intSendEvent(3, 53,(int) (x2 * xscale));
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 3 54 " + (int)(y2 * yscale) + "\n");
							myndk.intSendEvent(3, 54, (int) (y2 * yscale));
							commands.add("sendevent " + "/dev/input/event"+ eventNo + " 0 0 0" + "\n");
							myndk.intSendEvent(0, 0,0);
							Thread.currentThread().sleep(30);
						}
					}


				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 -1" + "\n");
				myndk.intSendEvent(3, 57,-1);
				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n");
				myndk.intSendEvent(0, 0,0);
				commands.add("sleep 0.5;" + "\n");
				Thread.currentThread().sleep(500);
			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Glyph Type AA
	 * 
	 * @param strs
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphTypeAA(ArrayList<String> strs, int speed,
			int eventNo, int value57) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {
			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "")
						.replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

				
				
				for (int i = 0; i < s.length - 1; i++) {
					int x = Integer.parseInt(s[i]), next = Integer
							.parseInt(s[i + 1]);
					int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
					int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;
					// 以下行為基本動作不參與慢速化處理
					if (i == 0) {

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 57 " + value57 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 53 " + x1 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 54 " + y1 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 0 0 0" + "\n";
						commands.add(remarkString);


					}
					
					for (int j = 0; j <= dotCounter; j++) {

						final int x_send = x1 + (x2 - x1) * j / dotCounter;
						final int y_send = y1 + (y2 - y1) * j / dotCounter;
						
						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 53 " + x_send + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 54 " + y_send + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 0 0 0" + "\n";
						commands.add(remarkString);

					}

					// 以下行為基本動作不參與慢速化處理
					if (i == s.length - 2) {

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 53 " + x2 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 54 " + y2 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 0 0 0" + "\n";
						commands.add(remarkString);

					}
				}
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 -1" + "\n";
				commands.add(remarkString);

				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n";
				commands.add(remarkString);
				commands.add("sleep 0.5;" + "\n");

			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);
			mRootCommand.RunCommand("/system/bin/sh " + drawGlyphShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Glyph Type A2
	 * 
	 * @param strs
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphTypeA2(ArrayList<String> strs, int speed,
			int eventNo, int value57) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {

			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "").replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

				
				
				for (int i = 0; i < s.length - 1; i++) {
					int x = Integer.parseInt(s[i]), next = Integer
							.parseInt(s[i + 1]);
					int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
					int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;
					// 以下行為基本動作不參與慢速化處理
					if (i == 0) {

						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 4 65816" + "\n";
						commands.add(remarkString);
						
						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 5 565944611" + "\n";
						commands.add(remarkString);
						
						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 3 57 " + value57 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 3 53 " + x1 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 3 54 " + y1 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 0 0" + "\n";
						commands.add(remarkString);

					}
					
					for (int j = 0; j <= dotCounter; j++) {

						final int x_send = x1 + (x2 - x1) * j / dotCounter;
						final int y_send = y1 + (y2 - y1) * j / dotCounter;
						
						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 4 65816" + "\n";
						commands.add(remarkString);
						
						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 5 565944611" + "\n";
						commands.add(remarkString);
						
						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 53 " + x_send + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 54 " + y_send + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 0 0 0" + "\n";
						commands.add(remarkString);

					}

					// 以下行為基本動作不參與慢速化處理
					if (i == s.length - 2) {

						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 4 65816" + "\n";
						commands.add(remarkString);
						
						remarkString = "sendevent " + "/dev/input/event" + eventNo
								+ " 0 5 565944611" + "\n";
						commands.add(remarkString);
						
						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 53 " + x2 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 3 54 " + y2 + "\n";
						commands.add(remarkString);

						remarkString = "sendevent " + "/dev/input/event"
								+ eventNo + " 0 0 0" + "\n";
						commands.add(remarkString);

					}
				}
				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 4 65816" + "\n";
				commands.add(remarkString);
				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 5 565944611" + "\n";
				commands.add(remarkString);
				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 -1" + "\n";
				commands.add(remarkString);

				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n";
				commands.add(remarkString);
				
				commands.add("sleep 0.5;" + "\n");
			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);
			mRootCommand.RunCommand("/system/bin/sh " + drawGlyphShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Glyph Nexus_7
	 * 
	 * @param strs
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphNexus7(ArrayList<String> strs, int speed,
			int eventNo, int value57) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {
			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "")
						.replace(" ", "");
				String[] s = str.split(",");

				final int dotCounter = 7 - speed;

					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = (int) ((myGlyphRecognize.point[x][0] * 2) * 1343.0 / 1200.0), y1 = (int) ((myGlyphRecognize.point[x][1] * 2) * 2239.0 / 1920.0);
						int x2 = (int) ((myGlyphRecognize.point[next][0] * 2) * 1343.0 / 1200.0), y2 = (int) ((myGlyphRecognize.point[next][1] * 2) * 2239.0 / 1920.0);

						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 57 " + value57 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 53 " + x1 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 54 " + y1 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 0 0 0" + "\n";
							commands.add(remarkString);

						}

						for (int j = 0; j <= dotCounter; j++) {

							final int x_send = x1 + (x2 - x1) * j / dotCounter;
							final int y_send = y1 + (y2 - y1) * j / dotCounter;
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x_send + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y_send + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);

						}

						// 以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x2 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y2 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);

						}
					}
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 -1" + "\n";
				commands.add(remarkString);

				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n";
				commands.add(remarkString);
				

				commands.add("sleep 0.5;" + "\n");

			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);
			mRootCommand.RunCommand("sh " + drawGlyphShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Glyph Type B
	 * 
	 * @param strs
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphTypeB(ArrayList<String> strs, int speed,
			int eventNo, int value57) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {

			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "")
						.replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
						int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;

						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 57 " + value57 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 57, value57);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 1 330 1" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(1, 330, 1);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 53 " + x1 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, x1);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 54 " + y1 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, y1);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
						
						for (int j = 0; j <= dotCounter; j++) {

							final int x_send = x1 + (x2 - x1) * j / dotCounter;
							final int y_send = y1 + (y2 - y1) * j / dotCounter;
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x_send + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, x_send);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y_send + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, y_send);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}

						// 以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x2 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, x2);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y2 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, y2);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
					}
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 -1" + "\n";
				commands.add(remarkString);
				myndk.intSendEvent(3, 57,-1);

				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 1 330 0" + "\n";
				commands.add(remarkString);
				myndk.intSendEvent(1, 330, 0);
				

				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n";
				commands.add(remarkString);
				myndk.intSendEvent(0, 0,0);

				commands.add("sleep 0.5;" + "\n");
				Thread.currentThread().sleep(500);
			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}
	
	public void drawGlyphTypeB2(ArrayList<String> strs, int speed,
			int eventNo, int value57, double xscale, double yscale) {
		String remarkString = "";
		int i_x, i_y;
		ArrayList<String> commands = new ArrayList<String>();
		try {
			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "").replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = (int) (myGlyphRecognize.point[x][0] * 2 * xscale), y1 = (int) (myGlyphRecognize.point[x][1] * 2 * yscale);
						int x2 = (int) (myGlyphRecognize.point[next][0] * 2 * xscale), y2 = (int) (myGlyphRecognize.point[next][1] * 2 * yscale);

						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {
							
							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 57 " + value57 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 57, value57);

	                        remarkString = "sendevent " + "/dev/input/event" + eventNo
	                                + " 3 53 " + x1 + "\n";
	                        commands.add(remarkString);
	                        myndk.intSendEvent(3, 53, x1);
	                        
	                        remarkString = "sendevent " + "/dev/input/event" + eventNo
	                                + " 3 54 " + y1 + "\n";
	                        commands.add(remarkString);
	                        myndk.intSendEvent(3, 54, y1);
					
							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 1 330 1" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(1, 330, 1);
							
	                        remarkString = "sendevent " + "/dev/input/event" + eventNo
	                                + " 3 0 " + x1 + "\n";
	                        commands.add(remarkString);
	                        myndk.intSendEvent(3, 0, x1);
	                        
	                        remarkString = "sendevent " + "/dev/input/event" + eventNo
	                                + " 3 1 " + y1 + "\n";
	                        commands.add(remarkString);
	                        myndk.intSendEvent(3, 1, y1);

							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0, 0);

							Thread.currentThread().sleep(30);
						}
						
						for (int j = 0; j <= dotCounter; j++) {

							i_x = x1 + (x2 - x1) * j / dotCounter;
							i_y = y1 + (y2 - y1) * j / dotCounter;
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + i_x + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + i_y + "\n";
							commands.add(remarkString);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 0 " + i_x + "\n";
							commands.add(remarkString);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 1 " + i_y + "\n";
							commands.add(remarkString);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							
							myndk.intSendEvent(3, 53, i_x);
							myndk.intSendEvent(3, 54, i_y);
							
							myndk.intSendEvent(3, 0, i_x);
							myndk.intSendEvent(3, 1, i_y);
							
							myndk.intSendEvent(0, 0,0);
							
							Thread.currentThread().sleep(30);
						}

						// 以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x2 + "\n";
							commands.add(remarkString);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y2 + "\n";
							commands.add(remarkString);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 0 " + x2 + "\n";
							commands.add(remarkString);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 1 " + y2 + "\n";
							commands.add(remarkString);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							
							myndk.intSendEvent(3, 53, x2);
							myndk.intSendEvent(3, 54, y2);
							
							myndk.intSendEvent(3, 0, x2);
							myndk.intSendEvent(3, 1, y2);
							
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
					}
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 -1" + "\n";
				commands.add(remarkString);
				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 1 330 0" + "\n";
				commands.add(remarkString);
				
                remarkString = "sendevent " + "/dev/input/event" + eventNo
        				+ " 3 24 0" + "\n";
				commands.add(remarkString);

				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n";
				commands.add(remarkString);
				
				commands.add("sleep 0.5;" + "\n");
				
				myndk.intSendEvent(3, 57,-1);
				myndk.intSendEvent(1, 330, 0);
				myndk.intSendEvent(3, 24, 0);
				myndk.intSendEvent(0, 0,0);
				
				Thread.currentThread().sleep(500);
			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Glyph Type C
	 * 
	 * @param strs
	 * @param speed
	 * @param eventno
	 * @param value57
	 */
	public void drawGlyphTypeC(ArrayList<String> strs, int speed,
			int eventNo, int value57) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {

			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "").replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
						int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;

						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {
							
							remarkString = "sendevent " + "/dev/input/event" + eventNo
									+ " 3 57 " + value57 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 57, value57);
							myndk.intSendEvent(3, 55, 0);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x1 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, x1);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y1 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, y1);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 2 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 2,0);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
						
						for (int j = 0; j <= dotCounter; j++) {

							final int x_send = x1 + (x2 - x1) * j / dotCounter;
							final int y_send = y1 + (y2 - y1) * j / dotCounter;

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 57 " + value57 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 57, value57);
							myndk.intSendEvent(3, 55, 0);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x_send + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, x_send);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y_send + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, y_send);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 2 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 2,0);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);
							
							Thread.currentThread().sleep(30);
						}

						// 以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 57 " + value57 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 57, value57);
							myndk.intSendEvent(3, 55, 0);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + x2 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, x2);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + y2 + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, y2);

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 2 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 2,0);
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
					}

				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 2 0" + "\n"; // EV_SYN
				commands.add(remarkString);
				myndk.intSendEvent(0, 2,0);
				
				remarkString = "sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n"; // EV_SYN
				commands.add(remarkString);
				myndk.intSendEvent(0, 0,0);
				Thread.currentThread().sleep(500);
				commands.add("sleep 0.5;" + "\n");
			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	public void drawGlyphTypeD(ArrayList<String> commands, int speed,
			int eventNo, int value57) {
		drawGlyphTypeD( commands,  speed, eventNo, value57, 1, 1);
	}
	public void drawGlyphTypeD(ArrayList<String> strs, int speed,
			int eventNo, int value57, double xscale, double yscale) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {

			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "")
						.replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

					remarkString = "sendevent " + "/dev/input/event"
							+ eventNo + " 3 57 " + value57 + "\n";
					commands.add(remarkString);
					myndk.intSendEvent(3, 57, value57);
					
					remarkString = "sendevent " + "/dev/input/event"
							+ eventNo + "  1 330 1" + "\n";
					commands.add(remarkString);
					myndk.intSendEvent(1,330, 1);
					
					remarkString = "sendevent " + "/dev/input/event"
							+ eventNo + "  1 325 1" + "\n";
					commands.add(remarkString);
					myndk.intSendEvent(1, 325, 1);
					
					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
						int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;
			
						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + (int) (x1 * xscale) + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, (int) (x1 * xscale));

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + (int) (y1 * yscale) + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, (int)(y1 * yscale));

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
						
						for (int j = 0; j <= dotCounter; j++) {

							final int x_send = x1 + (x2 - x1) * j / dotCounter;
							final int y_send = y1 + (y2 - y1) * j / dotCounter;
							
							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + (int) (x_send * xscale) + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, (int) (x_send * xscale));

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + (int) (y_send * yscale) + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, (int) (y_send * yscale));

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}

						// 以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 53 " + (int) (x2 * xscale) + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 53, (int)(x2 * xscale));

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 3 54 " + (int) (y2 * yscale) + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(3, 54, (int)(y2 * yscale));

							remarkString = "sendevent " + "/dev/input/event"
									+ eventNo + " 0 0 0" + "\n";
							commands.add(remarkString);
							myndk.intSendEvent(0, 0,0);

							Thread.currentThread().sleep(30);
						}
					}

				remarkString = "sendevent " + "/dev/input/event"
						+ eventNo + "  3 57 -1" + "\n";
				commands.add(remarkString);
				myndk.intSendEvent(3, 57,-1);
				
				remarkString = "sendevent " + "/dev/input/event"
						+ eventNo + "  1 330 0" + "\n";
				commands.add(remarkString);
				myndk.intSendEvent(1, 330, 0);
				
				remarkString = "sendevent " + "/dev/input/event"
						+ eventNo + "  1 325 0" + "\n";
				commands.add(remarkString);
				myndk.intSendEvent(1, 325, 0);
				
				remarkString = "sendevent " + "/dev/input/event"
						+ eventNo + "  0 0 0" + "\n";
				
				commands.add(remarkString);
				myndk.intSendEvent(0, 0,0);
				Thread.currentThread().sleep(500);
				commands.add("sleep 0.5;" + "\n");

			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Glyph Sony_Z2_D6503
	 * 
	 * @param strs
	 * @param speed
	 */
	public void drawGlyphSonyZ2D6503(ArrayList<String> strs, int speed) {
		String remarkString = "";
		ArrayList<String> commands = new ArrayList<String>();
		try {

			int count = strs.size();
			for (int z = 0; z < count; z++) {
				String str = strs.get(z);
				str = str.replace("[", "").replace("]", "")
						.replace(" ", "");
				String[] s = str.split(",");
				final int dotCounter = 7 - speed;

					for (int i = 0; i < s.length - 1; i++) {
						int x = Integer.parseInt(s[i]), next = Integer
								.parseInt(s[i + 1]);
						int x1 = myGlyphRecognize.point[x][0] * 2, y1 = myGlyphRecognize.point[x][1] * 2;
						int x2 = myGlyphRecognize.point[next][0] * 2, y2 = myGlyphRecognize.point[next][1] * 2;

						// 以下行為基本動作不參與慢速化處理
						if (i == 0) {

							remarkString = "sendevent /dev/input/event0 3 57 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 55 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 53 "
									+ x1 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 54 "
									+ y1 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 58 75"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 0 2 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 0 0 0"
									+ "\n";
							commands.add(remarkString);

						}

						for (int j = 0; j <= dotCounter; j++) {

							final int x_send = x1 + (x2 - x1) * j / dotCounter;
							final int y_send = y1 + (y2 - y1) * j / dotCounter;

							remarkString = "sendevent /dev/input/event0 3 57 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 55 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 53 "
									+ x_send + "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 54 "
									+ y_send + "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 58 75"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 0 2 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 0 0 0"
									+ "\n";
							commands.add(remarkString);

						}

						// 以下行為基本動作不參與慢速化處理
						if (i == s.length - 2) {

							remarkString = "sendevent /dev/input/event0 3 57 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 55 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 53 "
									+ x2 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 54 "
									+ y2 + "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 3 58 75"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 0 2 0"
									+ "\n";
							commands.add(remarkString);

							remarkString = "sendevent /dev/input/event0 0 0 0"
									+ "\n";
							commands.add(remarkString);

						}
					}
				remarkString = "sendevent /dev/input/event0 0 2 0" + "\n";
				commands.add(remarkString);

				remarkString = "sendevent /dev/input/event0 0 0 0" + "\n";
				commands.add(remarkString);
				commands.add("sleep 0.5;" + "\n");

			}
			FileUtil.writeCommand2Sh(commands, drawGlyphShFilePath);
			mRootCommand.RunCommand("sh " + drawGlyphShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}
	
	/**
	 * Long press 共用函數(from json)
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 */
	void clickLongTouchNDK(final int x, final int y, final String str_type, final int eventNo, final int value57, final double xscale, final double yscale) {
		ArrayList<String> commands = new ArrayList<String>();
		try{
            // 讀 event 
            String str_json = getFromAssets("event.json");
            JSONObject json = new JSONObject(str_json);

            JSONObject json_type = new JSONObject(getStringFromFile());

            JSONArray[] jsonarrays_event = new JSONArray[3];
            
            jsonarrays_event[0] = json_type.getJSONArray("Begin");
            jsonarrays_event[1] = json_type.getJSONArray("Middle");
            jsonarrays_event[2] = json_type.getJSONArray("End");

            int length = jsonarrays_event[0].length();
            for (int n=0; n < length; n++) {
                String str_event = jsonarrays_event[0].getString(n);
                doSendEvent(str_event, value57, (int)(x*xscale), (int)(y*yscale));
            }
            length = jsonarrays_event[1].length();
            for (int n=0; n < 20; n++) {
                for (int n2=0; n2 < length; n2++) {
                    String str_event = jsonarrays_event[1].getString(n2);
                    doSendEvent(str_event, value57, (int)(x*xscale), (int)(y*yscale));
                }
                Thread.currentThread().sleep(60);
            }
            length = jsonarrays_event[2].length();
            for (int n=0; n < length; n++) {
                String str_event = jsonarrays_event[2].getString(n);
                doSendEvent(str_event, value57, (int)(x*xscale), (int)(y*yscale));
            }
		} catch (Exception e) {
		    Log.d("NDK", "clickLongTouchNDK " + e.getMessage());
		}
	}

	boolean doSendEvent(String event, int p, int x, int y) {
	    boolean result = true;
        String[] s = event.split(",");
        int v0 = Integer.parseInt(s[0]);
        int v1 = Integer.parseInt(s[1]);
        int v2 = 0;
        if(s[2].equals("p")) {
            v2 = p;
        } else if(s[2].equals("x")) {
            v2 = x;
        } else if(s[2].equals("y")) {
            v2 = y;
        } else{
            v2 = Integer.parseInt(s[2]);
        }

        myndk.intSendEvent(v0, v1, v2);
        return result;
    }
	
	/**
	 * Long press Type A
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 */
	void clickLongTouchTypeA(int x, int y, int eventNo, int value57) {
		clickLongTouchTypeA(x, y, eventNo, value57, 1,1 );
	}
	void clickLongTouchTypeA(int x, int y, int eventNo, int value57, double xscale, double yscale) {
		ArrayList<String> commands = new ArrayList<String>();
		try {
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 57 "+ value57+ "\n");
			myndk.intSendEvent(3, 57, value57);
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 53 "+ (int)(x * xscale)+ "\n");
			myndk.intSendEvent(3, 53, (int)(x * xscale));
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 54 "+ (int)(y * yscale)+ "\n");
			myndk.intSendEvent(3, 54, (int)(y * yscale));
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 0 0"+ "\n");
			myndk.intSendEvent(0, 0,0);
			commands.add("sleep 1;" + "\n");
			
			Thread.currentThread().sleep(1000);
			
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 57 "+ "-1"+ "\n");
			myndk.intSendEvent(3, 57,-1);
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 0 0"+ "\n");
			myndk.intSendEvent(0, 0,0);
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}
	/**
	 * Long press Type A2
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 */
	void clickLongTouchTypeA2(int x, int y, int eventNo, int value57) {
		ArrayList<String> commands = new ArrayList<String>();
		try {
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 4 65816" + "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 5 565944611" + "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 57 "+ value57+ "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 53 "+ x+ "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 54 "+ y+ "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 0 0"+ "\n");
			commands.add("sleep 1;" + "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 4 65816" + "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 5 565944611" + "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 3 57 "+ "-1"+ "\n");
			commands.add("sendevent "+ "/dev/input/event"+ eventNo+ " 0 0 0"+ "\n");
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
			mRootCommand.RunCommand("/system/bin/sh "+ longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}
	
	
	/**
	 * Long press Type B
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 */
	void clickLongTouchTypeB(int x, int y, int eventNo, int value57) {
		ArrayList<String> commands = new ArrayList<String>();
		try {

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 57 " + value57 + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 1 330 1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 53 " + x + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 54 " + y + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 0 0 0" + "\n");
			commands.add("sleep 1;" + "\n");

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 57 " + "-1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 1 330 0" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 0 0 0" + "\n");
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
			mRootCommand.RunCommand("/system/bin/sh " + longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}
	
	/**
	 * Long press Type B2-NDK
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 * @param xscale
	 * @param yscale
	 */
	void clickLongTouchTypeB2(int x, int y, int eventNo, int value57, double xscale, double yscale) {
		ArrayList<String> commands = new ArrayList<String>();
		int i_x = (int)(x * xscale), i_y = (int)(y * yscale);
		try {

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 57 " + value57 + "\n");
			
            commands.add("sendevent " + "/dev/input/event" + eventNo
                    + " 3 53 " + i_x + "\n");
            
            commands.add("sendevent " + "/dev/input/event" + eventNo
                    + " 3 54 " + i_y + "\n");

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 1 330 1" + "\n");
			
			commands.add("sendevent " + "/dev/input/event" + eventNo
                    + " 3 0 " + i_x + "\n");
			
            commands.add("sendevent " + "/dev/input/event" + eventNo
                    + " 3 1 " + i_y + "\n");

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 0 0 0" + "\n");
			
			myndk.intSendEvent(3, 57, value57);
			myndk.intSendEvent(3, 53, i_x);
			myndk.intSendEvent(3, 54, i_y);
			myndk.intSendEvent(1, 330, 1);
			myndk.intSendEvent(3, 0, i_x);
			myndk.intSendEvent(3, 1, i_y);
			myndk.intSendEvent(0, 0,0);

			Thread.currentThread().sleep(1000);
			commands.add("sleep 1;" + "\n");

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 57 " + "-1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 1 330 0" + "\n");
			
		    commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 24 0" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 0 0 0" + "\n");
			
			myndk.intSendEvent(3, 57, -1);
			myndk.intSendEvent(1, 330, 0);
			myndk.intSendEvent(3, 24, 0);
			myndk.intSendEvent(0, 0,0);
			
			Thread.currentThread().sleep(500);
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Long press Type D
	 * 
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 */
	void clickLongTouchTypeD(int x, int y, int eventNo, int value57) {
		clickLongTouchTypeD( x, y, eventNo, value57, 1, 1);
	}
	void clickLongTouchTypeD(int x, int y, int eventNo, int value57, double xscale, double yscale) {
		ArrayList<String> commands = new ArrayList<String>();
		try {

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 3 57 " + value57 + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  1 330 1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  1 325 1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  3 53 " + (int) (x * xscale) + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  3 54 " + (int) (y * yscale) + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  0 0 0" + "\n");
			commands.add("sleep 1;" + "\n");

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  3 57 "+"-1"+"\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  1 330 0" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  1 325 0" + "\n");
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ "  0 0 0" + "\n");
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);

			/*
			 * run long touch profile
			 */
			mRootCommand.RunCommand("/system/bin/sh " + longPressHackShFilePath);

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Long press Type C
	 * 
	 * @param x
	 * @param y
	 * @param eventNo
	 * @param value57
	 */
	void clickLongTouchTypeC(int x, int y, int eventNo, int value57) {
		ArrayList<String> commands = new ArrayList<String>();
		int i;
		try {
			// -----------第一次按壓事件--------------------------
			for (i = 0; i < 20; i++) {

				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 3 57 " + value57 + "\n");
				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 3 53 " + x + "\n");
				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 3 54 " + y + "\n");
				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 0 2 0" + "\n");
				commands.add("sendevent " + "/dev/input/event" + eventNo
						+ " 0 0 0" + "\n");
				
				myndk.intSendEvent(3, 57, value57);
				myndk.intSendEvent(3, 55, 0);
				myndk.intSendEvent(3, 53, x);
				myndk.intSendEvent(3, 54, y);
				myndk.intSendEvent(0, 2,0);
				myndk.intSendEvent(0, 0,0);
			
				Thread.currentThread().sleep(30);
			}

			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 0 2 0" + "\n"); // EV_SYN
			commands.add("sendevent " + "/dev/input/event" + eventNo
					+ " 0 0 0" + "\n"); // EV_SYN
			
			myndk.intSendEvent(0, 2,0);
			myndk.intSendEvent(0, 0,0);
			Thread.currentThread().sleep(300);
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Long press Type Nexus_7
	 * 
	 * @param x
	 * @param y
	 */
	void clickLongTouchNexus7(int x, int y) {
		ArrayList<String> commands = new ArrayList<String>();
		int nexus7_x = x * 1343 / widthPixels, nexus7_y = y * 2239
				/ heightPixels;
		try {
			commands.add("sendevent " + "/dev/input/event" + 0 + " 3 47 " + 0
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 0 + " 3 57 "
					+ 0x1c2 + "\n");
			commands.add("sendevent " + "/dev/input/event" + 0 + " 3 53 "
					+ nexus7_x + "\n");
			commands.add("sendevent " + "/dev/input/event" + 0 + " 3 54 "
					+ nexus7_y + "\n");
			commands.add("sendevent " + "/dev/input/event" + 0 + " 0 0 0"
					+ "\n");
			commands.add("sleep 1;" + "\n");

			commands.add("sendevent " + "/dev/input/event" + 0 + " 3 47 " + 0
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 0 + " 3 57 "
					+ "-1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + 0 + " 0 0 0"
					+ "\n");
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
			mRootCommand.RunCommand("sh " + longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Long press Type m2note
	 * 
	 * @param x
	 * @param y
	 */
	void clickLongTouchm2note(int x, int y) {
		ArrayList<String> commands = new ArrayList<String>();

		try {
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 47 " + 0
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 57 "
					+ 5607 + "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 24 " + 0
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 53 " + x
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 54 " + y
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 0 0 0"
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 24 " + 2
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 0 0 0"
					+ "\n");
			commands.add("sleep 1;" + "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 47 " + 0
					+ "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 3 57 "
					+ "-1" + "\n");
			commands.add("sendevent " + "/dev/input/event" + 4 + " 0 0 0"
					+ "\n");
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
			mRootCommand.RunCommand("sh " + longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	/**
	 * Long press Type Sony_Z2_D6503
	 * 
	 * @param x
	 * @param y
	 */
	void clickLongTouchSonyZ2D6503(int x, int y) {
		ArrayList<String> commands = new ArrayList<String>();
		int i;
		try {
			for (i = 0; i < 20; i++) {
				commands.add("sendevent /dev/input/event" + 0 + " 3 57 " + 0
						+ "\n");
				commands.add("sendevent /dev/input/event" + 0 + " 3 55 " + 0
						+ "\n");
				commands.add("sendevent /dev/input/event" + 0 + " 3 53 " + x
						+ "\n");
				commands.add("sendevent /dev/input/event" + 0 + " 3 54 " + y
						+ "\n");
				commands.add("sendevent /dev/input/event" + 0 + " 3 58 " + 75
						+ "\n");
				commands.add("sendevent /dev/input/event" + 0 + " 0 2" + " 0"
						+ "\n");
				commands.add("sendevent /dev/input/event" + 0 + " 0 0 0" + "\n");

			}
			commands.add("sendevent /dev/input/event" + 0 + " 0 2" + " 0"
					+ "\n");
			commands.add("sendevent /dev/input/event" + 0 + " 0 0 0" + "\n");
			FileUtil.writeCommand2Sh(commands, longPressHackShFilePath);
			mRootCommand.RunCommand("sh " + longPressHackShFilePath);
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}

	// get string from "asset" folder
	public String getFromAssets(String fileName) {
		String Result = "";
		try {
			InputStream in = context.getResources().getAssets().open(fileName);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			in.close();
			Result = new String(buffer, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Result;
	}

	public String getStringFromFile() {
		String returnString = getFromAssets("event.json");
		String dbDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Android/database/";

		// Read Json string from a file.
		FileInputStream fis = null;
		String fp = dbDir + "event.json";

		File file = new File(fp);
		try {
			fis = new FileInputStream(file);
			// Read the contents here..
			int size = fis.available();

			// Read the entire file into a local byte buffer.
			byte[] buffer = new byte[size];
			fis.read(buffer);
			fis.close();
			returnString = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e2) {
				}
			}
		}

		return returnString;
	}




}
