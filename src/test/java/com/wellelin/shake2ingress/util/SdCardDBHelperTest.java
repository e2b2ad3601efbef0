package com.wellelin.shake2ingress.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdCardDBHelperTest {

	/**
	 * DATABASE_VERSION is static and the test raises it to 2, so it is put back for later tests.
	 */
	@After
	public void resetVersion() {
		SdCardDBHelper.DATABASE_VERSION = 1;
	}

	private static List<String> names(SQLiteDatabase db, String sql) {
		List<String> names = new ArrayList<String>();
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			names.add(cursor.getString(cursor.getColumnIndex("name")));
		}
		cursor.close();
		return names;
	}

	@Test
	public void createsSixTablesAndVersionTwoAddsIngressHacktime() {
		SQLiteDatabase db = new SdCardDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Skips android_metadata, which Android adds, and sqlite_sequence, which SQLite adds for
		// AUTOINCREMENT.
		List<String> tables = names(db, "select name from sqlite_master where type = 'table' and name not like 'android%' "
				+ "and name not like 'sqlite%' order by name");
		assertEquals("[favorites, field, history, ingress, link, tspaco]", tables.toString());
		assertTrue(names(db, "pragma table_info(history)").contains("hacktime"));
		assertTrue(!names(db, "pragma table_info(ingress)").contains("hacktime"));
		db.close();

		SdCardDBHelper.DATABASE_VERSION = 2;
		db = new SdCardDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		assertTrue(names(db, "pragma table_info(ingress)").contains("hacktime"));
		db.close();
	}
}
