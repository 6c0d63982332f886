/*
 * Seeds two bookmarks into the BookmarkUtil table, passes the same rows to ShowMarkActivity as its
 * List extra, and checks order, date labels, opening and deleting. Deleting is checked twice: in
 * the list adapter and in the table itself.
 */
package com.obnovan.myvideoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.AppTestBase;
import com.obnovan.myvideoplayer.utils.BookmarkUtil;
import com.obnovan.myvideoplayer.utils.UserInfoTrasformUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ShowMarkActivityTest extends AppTestBase {

	/**
	 * Opened once per test instance from the Robolectric application; bookmark() inserts through
	 * it and the final queries read back through it.
	 */
	private final SQLiteDatabase db = new BookmarkUtil(RuntimeEnvironment.getApplication()).getWritableDatabase();

	/**
	 * Inserts one row, then returns the same column values as a map keyed by Title, Url and
	 * CreateTime, which is the shape passed in the List extra.
	 */
	private HashMap<String, String> bookmark(String title, String url, String createTime) {
		ContentValues values = new ContentValues();
		values.put("Title", title);
		values.put("Url", url);
		values.put("CreateTime", createTime);
		db.insert(BookmarkUtil.TABLE, null, values);
		HashMap<String, String> map = new HashMap<String, String>();
		for (String key : values.keySet()) {
			map.put(key, values.getAsString(key));
		}
		return map;
	}

	@Test
	public void showsNewestFirstOpensAndDeletesBookmarks() {
		// Uses the same pattern as the stored CreateTime values, so this bookmark falls on today
		// and gets the today label.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(bookmark("Old", "http://old.example", "2015-03-07 10:20:00"));
		list.add(bookmark("New", "http://new.example", now));
		// The rows go in oldest first, so finding New at position 0 shows that the activity
		// reorders them by time.
		ShowMarkActivity activity = Robolectric.buildActivity(ShowMarkActivity.class,
				new Intent().putExtra("List", list)).setup().get();
		ListView marks = (ListView) activity.findViewById(R.id.mark_list);

		View first = marks.getAdapter().getView(0, null, marks);
		assertEquals("New", ((TextView) first.findViewById(R.id.Title)).getText().toString());
		assertEquals("今天" + UserInfoTrasformUtil.getTime(now),
				((TextView) first.findViewById(R.id.mark_createtime)).getText().toString());

		// After reordering, position 1 is the old bookmark, and the click starts an activity with
		// its address in the url extra.
		shadowOf(marks).performItemClick(1);
		assertEquals("http://old.example", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		// first was taken before the delete, so this button belongs to the New row.
		first.findViewById(R.id.delete).performClick();
		assertEquals(1, marks.getAdapter().getCount());
		View left = marks.getAdapter().getView(0, null, marks);
		assertEquals("Old", ((TextView) left.findViewById(R.id.Title)).getText().toString());
		// The remaining entry still shows its date line after the entry above it is removed.
		assertEquals(View.VISIBLE, left.findViewById(R.id.mark_createtime).getVisibility());
		// Counting rows by CreateTime shows that the old row stays in the table and the new one is
		// gone.
		assertEquals(1, db.query(BookmarkUtil.TABLE, null, "CreateTime = ?", new String[] { "2015-03-07 10:20:00" },
				null, null, null).getCount());
		assertEquals(0, db.query(BookmarkUtil.TABLE, null, "CreateTime = ?", new String[] { now },
				null, null, null).getCount());
	}
}
