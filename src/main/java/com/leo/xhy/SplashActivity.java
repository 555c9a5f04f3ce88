/*
 * Shows a start screen. Until a completed first-run flag is stored, it unpacks the bundled
 * database archive from assets into XhyApp.dbfile on a worker thread before opening MainActivity.
 * The worker reports success or failure to MyHandler on the UI thread. Only success stores the
 * flag and moves on; failure leaves a message on screen. Later starts go straight to MainActivity.
 */
package com.leo.xhy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashActivity extends BaseActivity {
	MyHandler myHandler = new MyHandler();
	@Bind(R.id.progressBar1) ProgressBar pBar;
	@Bind(R.id.tv_init) TextView tv_init;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		ButterKnife.bind(this);
		
		// Values below 2 mean extraction has not finished; 2 is written only after the worker
		// reports success.
		int first = XhyApp.perferences.getInt("first", 1);
		//判断是否是第一次访问此页面
		if(first<2)
		{
			tv_init.setText("正在为第一次使用初始化数据...");
			new Thread(new MyThread()).start();
		}else{
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}
	}
	
	public boolean unzipDb() 
	{ 
        List<String> files;

		try 
        {
            //遍历assets下的文件
			files = Arrays.asList(getAssets().list(""));
            
            for (String file : files)
                Logger.i(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		try 
		{ 
            InputStream myInput = getAssets().open(XhyApp.dbZip); 
            
            // Each entry opens the same dbfile path anew, so a later entry replaces an earlier
            // one.
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(myInput));  
            ZipEntry entry; 
            int count;  
            byte[] buffer = new byte[1024];  
            int total = 0;
            OutputStream myOutput = null;
 
            while ((entry = zis.getNextEntry()) != null) {  
                // The maximum is the entry's uncompressed size from the zip header;
                // ZipEntry.getSize returns -1 when that size is not known.
                pBar.setMax((int)entry.getSize());
                
                myOutput = new FileOutputStream(XhyApp.dbfile);
                //reading and writing  
                while ((count = zis.read(buffer)) != -1) {  
                    myOutput.write(buffer, 0, count);
                    
                    total += count;
                    pBar.setProgress(total);
                }
 
                myOutput.close();
                zis.closeEntry();  
            }  

            zis.close();
            return true;
        }catch(IOException e) { 
            Log.v("Extract Data", "Error EEEEE!" + e.getMessage());
            e.printStackTrace();       
            return false;
        } 
    }
	
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
				case 1:
					// Set only when unzipDb succeeded; after an error (case 2) first stays below 2,
					// so the next start tries again.
					XhyApp.pe.putInt("first", 2);
					XhyApp.pe.commit();
					//跳转main页面
					startActivity(new Intent(SplashActivity.this,MainActivity.class));
					finish();
					
					break;
				case 2:
					tv_init.setText("初始化数据失败");
					break;
			}
		}
	}
	
	class MyThread implements Runnable{
		@Override
		public void run() {
			Message msg = new Message();
			// Runs the extraction off the UI thread; 1 reports success and 2 reports failure.
			msg.what = unzipDb() ? 1 : 2;
			myHandler.sendMessage(msg);
		}
	}
}
