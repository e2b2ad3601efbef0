/*
 * SQLiteOpenHelper for the database file named by DATABASE_NAME at DATABASE_VERSION: onCreate
 * builds six tables and onUpgrade adds a hacktime column to ingress on moving from version 1 or
 * lower to 2 or higher. The history, favorites, ingress and tspaco tables share one layout of
 * name, raw and gcj-prefixed coordinate pairs, zoom, image, pid, level, resCount, health and team,
 * with hacktime only in history. link holds origin and destination coordinate pairs with their
 * guids, and field holds three points that way, each table with a team column.
 */
package com.wellelin.shake2ingress.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SdCardDBHelper extends SQLiteOpenHelper {

	/**
	 * Public, static and not final, so a change made before construction alters the file name or
	 * version the helper uses; a version of 2 or more is what leads SQLiteOpenHelper to call
	 * onUpgrade on an existing version 1 file.
	 */
	public static String DATABASE_NAME = "ingress.db";  
	public static int DATABASE_VERSION=1;
	
	public static final String TAG = "SdCardDBHelper";
	
	public SdCardDBHelper(Context context) 
	{
		// The null factory selects the default cursor factory; the file is opened only on the
		// first getReadableDatabase or getWritableDatabase call, which then runs onCreate or
		// onUpgrade as needed.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
        Log.e(TAG,"开始创建数据库表");
        
        // A SQLException from any statement skips the statements after it and is logged without
        // being rethrown, so onCreate returns normally even when only some tables exist.
        try{
        	//历史表单,时间戳默认为本地时区，而非GMT
        	db.execSQL("create table history("
        		+"_id integer primary key autoincrement,"
        		+"name text," 
        		+"lat real,long real,"
        		+"gcjlat real,gcjlong real,"
        		+"zoom integer default 0," 
        		+"image text,pid text,"
        		+"level integer,resCount integer,health real,team text,hacktime datetime default (datetime(CURRENT_TIMESTAMP,'localtime')) " 
        		+");");
        	//收藏表单
        	db.execSQL("create table favorites("
            	+"_id integer primary key autoincrement,"
            	+"name text," 
            	+"lat real,long real,"
            	+"gcjlat real,gcjlong real,"
            	+"zoom integer default 0," 
            	+"image text,pid text,"
            	+"level integer,resCount integer,health real,team text" 
            	+");");  
        	//入侵表单
        	db.execSQL("create table ingress("
            	+"_id integer primary key autoincrement,"
            	+"name text," 
            	+"lat real,long real,"
            	+"gcjlat real,gcjlong real,"
            	+"zoom integer default 0," 
            	+"image text,pid text,"
            	+"level integer,resCount integer,health real,team text" 
            	+");"); 
        	//苹果计划表单
        	db.execSQL("create table tspaco("
           		 	+"_id integer primary key autoincrement,"
           		 	+"name text," 
           		 	+"lat real,long real,"
           		 	+"gcjlat real,gcjlong real,"
           		 	+"zoom integer default 0," 
           		 	+"image text,pid text,"
           		 	+"level integer,resCount integer,health real,team text" 
           		 +");"); 
        	//Link表单
        	db.execSQL("create table link("
              	+"_id integer primary key autoincrement,"
              	+"olat real,olong real,"
              	+"ogcjlat real,ogcjlong real,"
              	+"dlat real,dlong real,"
              	+"dgcjlat real,dgcjlong real,"
              	+"team text,oguid text,dguid text"
              	+");"); 
        	//Field表单
        	db.execSQL("create table field("
              	+"_id integer primary key autoincrement,"
              	+"p1lat real,p1long real,"
              	+"p1gcjlat real,p1gcjlong real,"
              	+"p1guid text,"
              	+"p2lat real,p2long real,"
              	+"p2gcjlat real,p2gcjlong real,"
              	+"p2guid text,"
              	+"p3lat real,p3long real,"
              	+"p3gcjlat real,p3gcjlong real,"
              	+"p3guid text,"
              	+"team text"
            +");");

        	// Reached only after all six statements succeed.
        	Log.e(TAG,"创建离线所需数据库表成功");
        }
        catch (SQLException se) {
            se.printStackTrace();
            Log.e(TAG,"创建离线所需数据库表失败");
        }
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		try{
			// The check holds for any upgrade starting at version 1 or lower, so a jump from 1
			// straight to 3 still adds the column; the default stores local time, not UTC, as in
			// history.
			if(oldVersion <= 1 && newVersion >= 2){
				db.execSQL("alter table ingress add column hacktime datetime default (datetime(CURRENT_TIMESTAMP,'localtime'))  ;");						
			}
		
        	// Logged after any version step, including ones with no matching statement; an
        	// exception is logged and swallowed just as in onCreate.
        	Log.e(TAG,"升级数据库表成功");
        }
        catch (SQLException se) {
            se.printStackTrace();
            Log.e(TAG,"升级数据库表失败");
        }
	}
}
