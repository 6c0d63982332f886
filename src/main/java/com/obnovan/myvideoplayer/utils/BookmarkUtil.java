package com.obnovan.myvideoplayer.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 书签库: an SQLite table of Title, Url and CreateTime ("yyyy-MM-dd HH:mm:ss"), keyed by CreateTime.
 * The database reopens on each delete, so closeMyBookmark may follow every delete.
 */
public class BookmarkUtil extends SQLiteOpenHelper {

	public static final String TABLE = "bookmark";

	public BookmarkUtil(Context context) {
		super(context, "bookmark.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (Title TEXT, Url TEXT, CreateTime TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 按创建时间删除书签 */
	public void delete(String[] createTimes) {
		SQLiteDatabase db = getWritableDatabase();
		for (String createTime : createTimes) {
			db.delete(TABLE, "CreateTime = ?", new String[] { createTime });
		}
	}

	public void closeMyBookmark() {
		close();
	}
}
