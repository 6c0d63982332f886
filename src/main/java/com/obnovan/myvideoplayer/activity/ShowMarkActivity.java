/*
 * Lists bookmarks passed in under the "List" intent extra as maps with Title, Url and CreateTime
 * keys, reversed from the order received. The inner MarkListAdapter reads m_list directly, showing
 * a time header on the first row and on any row where isDuringMoreOne returns true against the row
 * before it. Tapping a row opens its Url in X5WebViewActivity. The delete icon removes the entry
 * through BookmarkUtil using its CreateTime, then from m_list, and refreshes the list. Page visits
 * are reported to Umeng analytics.
 */
package com.obnovan.myvideoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnovan.myvideoplayer.X5WebViewActivity;
import com.obnovan.myvideoplayer.base.BaseActivity;
import com.obnovan.myvideoplayer.utils.BookmarkUtil;
import com.obnovan.myvideoplayer.utils.UserInfoTrasformUtil;
import com.lorbemex.download.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ShowMarkActivity extends BaseActivity {
	private static final String TAG = "ShowMarkActivity";
	/**
	 * Shared by the adapter and the click handlers; each index matches the list row at the same
	 * position.
	 */
	private ArrayList<HashMap<String, String>> m_list = null;
	private BookmarkUtil bookmarkUtil;
	private final String LIST = "List";
	private MarkListAdapter madapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so that delete clicks inside the adapter can use it.
		bookmarkUtil = new BookmarkUtil(this);
	}

	@Override
	public void initViews() {
		isHasTopBar = true;
		rlRight.setVisibility(View.GONE);
		tvTitle.setText("Bookmarks");
		// Precondition: the caller must put a serializable list under the "List" key, because the
		// next line reverses it in place.
		m_list = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra(LIST);
		// After reversing, row 0 shows the last entry the caller supplied.
		Collections.reverse(m_list);
		ListView markList = (ListView) findViewById(R.id.mark_list);
		madapter = new MarkListAdapter();
		markList.setAdapter(madapter);
		markList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The position indexes m_list directly because the adapter shows it one row per
				// entry.
				setX5Activity(m_list.get(position).get("Url"));
			}

		});

		
	}

	/**
	 * getItem and getItemId return placeholders; each row is read from m_list by its position
	 * instead.
	 */
	class MarkListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return m_list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			// A new row is inflated on every call, so the header, title, url and delete listener
			// are all rebuilt from m_list each time.
			View view = inflater.inflate(R.layout.act_mark_list_item, null);
			final TextView mark_createtime = (TextView) view
					.findViewById(R.id.mark_createtime);
			mark_createtime.setVisibility(View.GONE);
			HashMap<String, String> map = m_list.get(position);
			String title = map.get("Title");
			String url = map.get("Url");
			final String time = map.get("CreateTime");
			// Row 0 always gets a header, prefixed with 今天 ("today") when isToady returns true for
			// its time; later rows get one only when isDuringMoreOne compares the previous row's
			// time with this one and returns true.
			if (position == 0) {
				mark_createtime.setVisibility(View.VISIBLE);
				if (UserInfoTrasformUtil.isToady(m_list.get(position).get(
						"CreateTime"), ShowMarkActivity.this)) {
					mark_createtime.setText("今天"
							+ UserInfoTrasformUtil.getTime(time));
				} else {
					mark_createtime.setText(UserInfoTrasformUtil.getTime(time));
				}
			} else if (position > 0) {
				if (UserInfoTrasformUtil.isDuringMoreOne(
						m_list.get(position - 1).get("CreateTime"), m_list.get(
								position).get("CreateTime"))) {
					mark_createtime.setVisibility(View.VISIBLE);
					mark_createtime.setText(UserInfoTrasformUtil.getTime(time));
				} else {
					mark_createtime.setVisibility(View.GONE);
				}
			}
			TextView marktitle = (TextView) view.findViewById(R.id.Title);
			TextView markUrl = (TextView) view.findViewById(R.id.Url);
			ImageView delete = (ImageView) view.findViewById(R.id.delete);
			delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The stored bookmark is identified by its CreateTime string, and the helper
					// is closed before the row is dropped from m_list.
					bookmarkUtil.delete(new String[] { time });
					bookmarkUtil.closeMyBookmark();
					// position is the one captured when this row was built; notifyDataSetChanged
					// rebuilds every row, so the rows after it get their new positions.
					m_list.remove(position);
					madapter.notifyDataSetChanged();
				}
			});
			marktitle.setText(title);
			markUrl.setText(url);
			return view;
		}

	}

	@Override
	public void initDatas() {

	}

	@Override
	public void initEvents() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_show_mark;
	}

	@Override
	protected boolean getHasTopBar() {
		return true;
	}

	/**
	 * Passes the bookmark address to the web view screen under the "url" extra key.
	 */
	protected void setX5Activity(String url) {
		Intent intent = new Intent(ShowMarkActivity.this,
				X5WebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
}
