package com.leo.xhy;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.leo.adapter.XhyAdapter;
import com.leo.model.Xhy;
import com.leo.utils.DB;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every row of funny, one page at a time, with pull to refresh and load more; the menu opens
 * the favourites and switches the answers on or off.
 */
public class MainActivity extends BaseActivity {

	private List<Xhy> data = new ArrayList<Xhy>();
	private UltimateRecyclerView lv;
	private XhyAdapter adapter;
	private int page = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xhy_fragment);
		lv = (UltimateRecyclerView) findViewById(R.id.recycler_view);
		lv.setLayoutManager(new LinearLayoutManager(this));

		lv.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});

		lv.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				loadData();
			}
		});

		refresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "收藏");
		menu.add(0, 2, 0, "显示答案");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
			case 1:
				startActivity(new Intent(this, FavActivity.class));
				break;
			case 2:
				// XhyAdapter reads "answer" only when it is made, so the list starts again.
				XhyApp.pe.putBoolean("answer", !XhyApp.perferences.getBoolean("answer", false));
				XhyApp.pe.commit();
				refresh();
				break;
		}
		return true;
	}

	private void refresh(){
		page = 1;
		loadData();
	}

	/**
	 * Reads the next page; page 1 clears the list and attaches a new adapter.
	 */
	private void loadData(){
		DB helper = new DB(this);
		Cursor cursor = helper.getAll("SELECT * FROM funny", (page-1)*XhyApp.pageSize, XhyApp.pageSize);
		if(page == 1)
			data.clear();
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

		if(page == 1)
		{
			adapter = new XhyAdapter(this, data);
			lv.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		// A full page means more rows may exist.
		if(cursor.getCount() == XhyApp.pageSize)
			lv.enableLoadmore();
		else
			lv.disableLoadmore();

		cursor.close();
		helper.close();
		page++;
	}
}
