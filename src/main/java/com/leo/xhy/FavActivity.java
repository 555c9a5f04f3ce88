/*
 * Lists rows marked fav=1 in pages of XhyApp.pageSize, with pull-to-refresh and load-more. A
 * worker thread queries one page into the shared db and cursor fields and posts to MyHandler. On
 * the UI thread, MyHandler turns the rows into Xhy objects, replaces or extends the adapter data,
 * and closes the cursor. The loading flag allows one query at a time, and page selects both the
 * query offset and whether the list is cleared.
 */
package com.leo.xhy;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.leo.adapter.XhyAdapter;
import com.leo.model.Xhy;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class FavActivity extends BaseActivity{

	private static final String TAG = "DETAIL ";
	SQLiteDatabase db ;
	/**
	 * Written by the worker and read and closed by showData; valid only between those two steps.
	 */
	private Cursor cursor;
	private List<Xhy> data = new ArrayList<Xhy>();
	@Bind(R.id.recycler_view) UltimateRecyclerView lv;
	private boolean more = true;
	private boolean loading = false;
	private LinearLayoutManager linearLayoutManager;
	MyHandler myHandler = new MyHandler();
	private View footer;
	private int offset = 0;
	private int limit = XhyApp.pageSize;
	
	private static final float FLING_MIN_DISTANCE = 120;//最小滑动距离
	private int position = 0;
	private int page = 1;
	private XhyAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xhy_fragment);
		ButterKnife.bind(this);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setSubtitle("收藏");
		
		linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);
        
		// Pull-to-refresh is ignored while a query is running.
		lv.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if(!loading)
					refresh();
			}
		});
	
		lv.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				if(more)
				{
					if(!loading)
						loadData();
					else
						Logger.i("正在刷新...");
				}
			}
		});
		
		footer = LayoutInflater.from(this).inflate(R.layout.list_footer,null);
		
		// The first load runs from a task posted 1 ms after onCreate, which turns the refresh
		// spinner on first.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		    	lv.setRefreshing(true);
		    	refresh();
		    }
		},1);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
			case 1:
			// Item 1 and the up arrow both close the screen.
			case android.R.id.home:
				finish();
				break;
		}
		return true;
	}
	
	/**
	 * Resets to page 1, so showData clears the list and builds a new adapter.
	 */
	private void refresh(){
		offset = 0;
		page = 1;
		more = true;
		loadData();
	}
	
	/*** 一、真正的加载数据 ***/
	private void loadData(){
		// The flag is cleared only in showData, so a new query waits until the previous page has
		// been shown.
		if(!loading)
		{
			loading = true;
			new Thread(new MyThread()).start();
		}
	}
	
	private void showData(){
		//先清除data数据
		if(page == 1)
			data.clear();
		if(cursor.getCount() > 0)
		{
			// The cursor starts before the first row, so moveToNext visits each row once.
			while(cursor.moveToNext())
			{
				Xhy x = new Xhy();
				x.id = cursor.getString(0);
				x.question = cursor.getString(1);
				x.key = cursor.getString(2);
				x.type = cursor.getString(3);
				x.fav = cursor.getInt(4);
				data.add(x);
			}
		}

		if(page==1)
		{
			adapter = new XhyAdapter(this,data);
			lv.setAdapter(adapter);
			
			// A full page allows more loads. For example, if pageSize were 20, 20 rows would
			// enable load-more and 12 would disable it.
			if(cursor.getCount() == XhyApp.pageSize)
				lv.enableLoadmore();
			else
				lv.disableLoadmore();
		}else{
			adapter.notifyDataSetChanged();
			
			// Later pages only turn load-more off, when they come back short.
			if(cursor.getCount() < XhyApp.pageSize)
				lv.disableLoadmore();
		}

		cursor.close();
		db.close();
		
		loading = false;
		// page now names the next page to fetch.
		page++;
	}
	
	/*** 二、子线程循环刷新界面 ***/
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
				case 1:
					showData();
					break;
			}
		}
	}
	
	class MyThread implements Runnable{
		@Override
		public void run() {
			Message msg = new Message();
			
			// LIMIT takes an offset and then a count. Page 3 with pageSize 20 starts at row 40.
			int start = (page-1)*XhyApp.pageSize;
			db = SQLiteDatabase.openOrCreateDatabase(XhyApp.dbfile,null);
			String sql = "SELECT * FROM funny WHERE fav=1 LIMIT ?,?";
			String params[] = new String[]{start+"",XhyApp.pageSize+""};
			// The cursor is handed over unread; showData iterates and closes it on the UI thread.
			cursor = db.rawQuery(sql, params);
			
			msg.what = 1;
			myHandler.sendMessage(msg);
		}
	}
}
