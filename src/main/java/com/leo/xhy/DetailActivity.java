/*
 * Shows one row of table funny, chosen by id, as a page inside a ViewFlipper, with previous/next
 * buttons and horizontal flings to step to neighbouring ids. Each step inflates a fresh page,
 * animates it in, then load() starts a worker that reads the row. MyHandler shows that row on the
 * UI thread and then starts a second worker that looks up the neighbour ids and titles, which
 * MyHandler puts on the buttons. The screen can also toggle the row's fav flag in the database,
 * share its text, and change and store the question's font size. id, xhy, preId/nextId and the
 * current page's tv_question/tv_key are shared by the click handlers, the workers and the handler.
 */
package com.leo.xhy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leo.model.Xhy;
import com.leo.utils.Misc;
import com.orhanobut.logger.Logger;
import com.qhad.ads.sdk.adcore.Qhad;

import java.io.InputStream;

public class DetailActivity extends BaseActivity implements GestureDetector.OnGestureListener{
	private static final String TAG = "DETAIL ";
	SQLiteDatabase db ;
	private Xhy xhy;
	private String id;
	private int page = 1;
	private ViewFlipper vf;
	private TextView tv_question,tv_key;
	@Bind(R.id.tv_pre) TextView pre;
	@Bind(R.id.tv_next) TextView next;
	@Bind(R.id.img_fav) ImageView fav;
	@Bind(R.id.ll_fav) LinearLayout llFav;
	@Bind(R.id.ad) RelativeLayout llad;
	private MyThread thread;
	LayoutInflater inflater;
	InputStream inputStream = null;
	/**
	 * Neighbour ids found by loadPreNext, or "0" when there is none. nextId is seeded with the
	 * start id in onCreate.
	 */
	private String preId,preTitle,nextId,nextTitle;
	MyHandler myHandler = new MyHandler();
	private View view;
	SharedPreferences.Editor mEditor;
	private DisplayMetrics dm;
	/**
	 * sd is the screen density. textSize is kept in pixels and is divided by sd whenever it is
	 * passed as dip.
	 */
	private float sd,textSize;
	private GestureDetector detector;
	/**
	 * Compared with the horizontal pixel distance between the start and end of a fling in onFling.
	 */
	private static final float FLING_MIN_DISTANCE = 120;//最小滑动距离

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		ButterKnife.bind(this);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		//设置字体
		dm = getResources().getDisplayMetrics();
		// density turns a pixel size into the dip value that setTextSize is given below.
		sd = dm.density;
		
		// The starting intent must carry the row id as the string extra "id".
		id = this.getIntent().getExtras().getString("id");
		
		Qhad.showBanner(llad, this, "YOUR_AD_SPACE_ID", false);
		
		// The default size is the fontSize integer resource scaled by density, so it is in pixels;
		// for example, 18 at density 2 gives 36.
		textSize = XhyApp.perferences.getFloat("textSize", getResources().getInteger(R.integer.fontSize)*sd);
		
		vf = (ViewFlipper) findViewById(R.id.vf);
		
		detector = new GestureDetector(this);//创建手势识别
		
		inflater = getLayoutInflater();

		// The first page goes through the same path as a Next tap: tvNextClicked copies nextId
		// into id, inflates and shows a page, and starts load().
		nextId = id;
		tvNextClicked();
		
		// The swipe hint appears on every visit until its action is tapped, which stores 0 under
		// detail.first.
		int first = XhyApp.perferences.getInt("detail.first", 1);
		if(first==1)
		{
			Snackbar.make(pre, "左右滑动可以切换哦！", Snackbar.LENGTH_LONG).setAction("知道了",new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					XhyApp.pe.putInt("detail.first", 0);
					XhyApp.pe.commit();
				}
			}).show();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 are matched in onOptionsItemSelected.
		menu.add(0, 1, 0, "增大字体");
		menu.add(0, 2, 0, "减小字体");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
			// getTextSize returns pixels, so 2 px is added and the sum divided by density to pass
			// dip. At density 2, 36 px becomes 38 px, which is 19 dip. The new pixel size is
			// stored, and clickPreLoad applies it to later pages.
			case 1:
				//增大字体
				tv_question.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(tv_question.getTextSize()+2)/sd);
				textSize = tv_question.getTextSize();
				mEditor =  XhyApp.perferences.edit();
				Logger.i("textSize "+textSize);
				mEditor.putFloat("textSize", textSize);
				mEditor.commit();
				break;
			// Same as case 1, but 2 px smaller.
			case 2:
				tv_question.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(tv_question.getTextSize()-2)/sd);
				textSize = tv_question.getTextSize();
				mEditor =  XhyApp.perferences.edit();
				Logger.i("textSize "+textSize);
				mEditor.putFloat("textSize", textSize);
				mEditor.commit();
				break;
			// The up arrow enabled in onCreate closes the screen.
			case android.R.id.home:
				finish();
				break;
		}
		return true;
	}
	
	
	/*** 一、真正的加载数据 ***/
	private void load(){
		// Starts the two-step chain: work 1 reads the row, and MyHandler starts work 2 only after
		// the row is shown.
		thread = new MyThread();
		thread.setWork(1);
		new Thread(thread).start();
	}
	
	private void loadContent(){
		// Runs on a worker thread and fills xhy from columns id, question, key, type and fav, in
		// that order. If no row matches, xhy keeps its previous value.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(XhyApp.dbfile,null);
		Cursor cursor = db.rawQuery("SELECT * FROM funny WHERE id=?",new String[]{id});
		if(cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			xhy = new Xhy();
			xhy.id = cursor.getString(0);
			xhy.question = cursor.getString(1);
			xhy.key = cursor.getString(2);
			xhy.type = cursor.getString(3);
			xhy.fav = cursor.getInt(4);
		}
		cursor.close();
		db.close();
	}
	
	private void loadPreNext(){
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(XhyApp.dbfile,null);
		
		//pre
		String sql = "SELECT * FROM funny WHERE id<? ORDER BY id DESC LIMIT 1";
		// Previous neighbour: the row with the highest id below the current one.
		Cursor cursor = db.rawQuery(sql,new String[]{id});
		if(cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			preId = cursor.getString(0);
			preTitle = cursor.getString(1);
		}else{
			// "0" marks that there is no neighbour; the tap handlers test for it, and the button
			// shows the "none" label.
			preId = "0";
			preTitle = "没有了";
		}
		cursor.close();

		//next
		sql = "SELECT * FROM funny WHERE id>? LIMIT 1";
		// Next neighbour: the first row returned with a larger id.
		cursor = db.rawQuery(sql,new String[]{id});
		if(cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			nextId = cursor.getString(0);
			nextTitle = cursor.getString(1);
		}else{
			nextId = "0";
			nextTitle = "没有了";
		}
		cursor.close();
		db.close();
	}
	
	/*** 二、子线程循环刷新界面 ***/
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// myHandler is created with the activity on the main thread, so both cases run on the
			// UI thread. Case 1 shows the row and sets the star, then starts the neighbour lookup.
			switch(msg.what)
			{
				case 1:
					DetailActivity.this.setTitle(xhy.question);
					// tv_question belongs to the page most recently inflated by clickPreLoad. The
					// question is rendered as HTML.
					tv_question.setText(Html.fromHtml(xhy.question));
					if(xhy.fav == 1)
						fav.setImageResource(R.mipmap.fav);
					else
						fav.setImageResource(R.mipmap.fav_blank);

					thread = new MyThread();
					thread.setWork(2);
					new Thread(thread).start();
					break;
				case 2:
					pre.setText(preTitle);
					next.setText(nextTitle);
					break;
			}
		}
	}
	
	/**
	 * work is 1 (load the row) or 2 (load the neighbours); the message carries the same code.
	 */
	class MyThread implements Runnable{
		private int work = 0;
		public void setWork(int work){
			this.work = work;
		}
		
		@Override
		public void run() {
			// The message is sent whatever the query found, so the handler runs after each job.
			Message msg = new Message();
			switch(work)
			{
				case 1:
					loadContent();
					break;
				case 2:
					loadPreNext();
					break;
			}
			msg.what = work;
			myHandler.sendMessage(msg);
		}
	}
	
	@OnClick(R.id.tv_pre)
	public void tvPreClicked(){
		view = inflater.inflate(R.layout.page_content,null);
		// Null until the first neighbour lookup finishes; the tap is ignored until then.
		if(preId == null)
			return;
		//如果没有上一页
		if(preId.equals("0"))
		{
			Misc.toast("没有上一个了");
		}else{
			// id must change before load(), because the worker reads id when it runs.
			id = preId;
			page -= 2;
			view = clickPreLoad();
			// With one page present, the new page goes to the end, showPrevious wraps round to it,
			// and removing index 0 leaves only the new page.
			vf.addView(view,-1);
			// Left-to-right animations are used for going back; tvNextClicked uses the
			// right-to-left pair.
			vf.setInAnimation(this, R.anim.in_leftright);
			vf.setOutAnimation(this, R.anim.out_leftright);
			vf.showPrevious();
			vf.removeViewAt(0);
			
			load();
		}
	}
	
	@OnClick(R.id.tv_next)
	public void tvNextClicked(){
		//如果还有下一页
		if(nextId.equals("0"))
		{
			Misc.toast("最后已经是一个了");
		}else{
			// id must change before load(), because the worker reads id when it runs.
			id = nextId;

			view = clickPreLoad();
			// The new page is inserted after the current one at index 0, showNext moves to it, and
			// the old page is then removed.
			vf.addView(view,1);
			vf.setInAnimation(this, R.anim.in_rightleft);
			vf.setOutAnimation(this, R.anim.out_rightleft);
			vf.showNext();
			vf.removeViewAt(0);
			
			load();
		}
	}
	
	/**
	 * Inflates a new page and repoints tv_question and tv_key at it, so later answer, display and
	 * font calls act only on this page. The stored pixel size is converted to dip for the
	 * question.
	 */
	private View clickPreLoad(){
		view = inflater.inflate(R.layout.page_content,null);
		tv_question = (TextView) view.findViewById(R.id.question);
		tv_key = (TextView) view.findViewById(R.id.key);
		
		//设置字体大小
		tv_question.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize/sd);
		
		// Tapping the answer text and tapping the answer button both reveal the key.
		tv_key.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answerClicked(v);
			}
		});
		
		view.findViewById(R.id.btn_answer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answerClicked(v);
			}
		});
		
		view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareClicked(v);		
			}
		});	
		return view;
	}
	
	public void answerClicked(View view)
	{
		// Shows the key of the row last loaded into xhy.
		tv_key.setText(xhy.key);
	}
	
	public void shareClicked(View view)
	{
		Intent shareIntent = createShareIntent();   
		// The chooser title is the activity title, which MyHandler set to the question.
		startActivity(Intent.createChooser(shareIntent, this.getTitle()));
	}
	
	@OnClick(R.id.ll_fav)
	public void favClicked(View view)
	{
		db = SQLiteDatabase.openOrCreateDatabase(XhyApp.dbfile,null);
		// Flips fav between 0 and 1 in memory and writes it back for the current id. This runs on
		// the UI thread, unlike the reads.
		xhy.fav   = xhy.fav == 0?1:0;
		String sql = "UPDATE funny SET fav=? WHERE id=?";
		db.execSQL(sql,new String[]{xhy.fav+"",id});
		db.close();
		if(xhy.fav == 1)
			fav.setImageResource(R.mipmap.fav);
		else
			fav.setImageResource(R.mipmap.fav_blank);
		Misc.toast("操作成功!");
	}
	
	/**
	 * A swipe to the left (start more than 120 px right of the end) goes next; a swipe to the
	 * right goes previous. For example, x 300→150 moves 150 px left and calls tvNextClicked.
	 * Vertical movement and velocity are ignored.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		boolean result = false;
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {
			tvNextClicked();
			result = true;
		} else if (e1.getX() - e2.getX() < -FLING_MIN_DISTANCE) {
			tvPreClicked();
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * Touches that reach the activity itself are also handed to the detector.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	public void onLongPress(MotionEvent e) {}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {	
		return false;
	}

	public void onShowPress(MotionEvent e) {
		
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Every touch goes to the detector before normal dispatch, so flings are seen even over child
	 * views that consume touches. The detector's result is not used here.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * A plain-text share: the subject is the key, and the body is the question and the key
	 * separated by a newline.
	 */
	private Intent createShareIntent() {  
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);    
	    shareIntent.setType("text/plain");    
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, xhy.key);    
	    shareIntent.putExtra(Intent.EXTRA_TEXT, xhy.question+"\n "+xhy.key);   
	    return shareIntent;
	}
}
