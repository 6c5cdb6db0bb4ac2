/*
 * Activity that shows one article at a time from a list passed in the starting intent, rendering
 * the item's HTML asset in a WebView. onCreate binds the buttons and the WebView first, then reads
 * the position and list extras and shows that item. The previous and next buttons keep position
 * between 0 and listSize minus 1 and reload the page. The Back key steps back through the WebView
 * history before leaving.
 */
package com.pririvik;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Bean.LoseWeight;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ReadHtml extends Activity {

	private WebView webview;
	private LoseWeight lose = null;
	private List<LoseWeight> loseInfo = null;
	private Button lastBtn, nextBtn = null;
	private TextView tv = null;
	/**
	 * position is the index of the shown item in loseInfo; listSize stores the list's size so the
	 * next button can check the upper bound.
	 */
	private int position, listSize;
	private ImageView imageview = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.readhtml);
		// control must run before intents, because show uses the WebView that control looks up.
		control();
		intents();

	}

	private void intents() {
		// The position arrives as a decimal string, so a missing or non-numeric extra makes
		// parseInt throw and the activity fails to start.
		String pos = this.getIntent().getStringExtra("position");
		position = Integer.parseInt(pos);
		loseInfo = (List<LoseWeight>) this.getIntent().getExtras().getSerializable("list");
		listSize = loseInfo.size();
		show(position);
	}

	private void control() {
		lastBtn = (Button) findViewById(R.id.btn_last);
		lastBtn.setOnClickListener(new lastBtnOnClick());
		nextBtn = (Button) findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(new nextBtnOnClick());
		webview=(WebView)findViewById(R.id.webview);
		
	}

     private void show(int position)
     {
    	 lose = loseInfo.get(position);
    	
 		 setTitle(lose.getName());
 		 
		 webview.getSettings().setJavaScriptEnabled(true);
		 webview.loadUrl("file:///android_asset/"+lose.getFile()+".htm");
		 webview.setWebViewClient(new MyWebViewClient()); 
     }
   
	private void ReadText(String file) {
		try {

			InputStream is = this.getAssets().open(file);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			try {
				String data = new String(buffer, "GB2312");
				data = data.replace("\r\n", "\n");
				tv.setText(data);
			} catch (Exception e) {
		
				e.printStackTrace();
			}

		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
	}

	private void Showimage(int img) {
		lose = loseInfo.get(img);
		setTitle(lose.getName());
		try {
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inJustDecodeBounds=true;
			try (InputStream in=getAssets().open(lose.getFile()+".jpg")) {
				BitmapFactory.decodeStream(in,null,options);
			}
			options.inJustDecodeBounds=false;
			int be=(int)(options.outHeight/(float)300);
			if(be<=0)
				be=1;
			options.inSampleSize=be;
			try (InputStream in=getAssets().open(lose.getFile()+".jpg")) {
				Bitmap btp=BitmapFactory.decodeStream(in,null,options);
				imageview.setImageBitmap(btp);
			}
			} catch (Exception e) {
		
				e.printStackTrace();
		}
				
	}

	 /**
	  * Returning true after calling loadUrl keeps every followed link inside this WebView instead
	  * of handing it to another app.
	  */
	 public class MyWebViewClient extends WebViewClient {
	       
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return true;
	        }
	         
	       
	    }
	 
	class lastBtnOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (position == 0) {
				Toast.makeText(ReadHtml.this, "已经是第一页", Toast.LENGTH_LONG).show();
			} else {
				position = position - 1;
				show(position);
				
			}
		}
	}

	class nextBtnOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The last valid index is listSize minus 1. With 5 items, position 4 shows the toast
			// and the page stays where it is.
			if (position + 1 == listSize) {
				Toast.makeText(ReadHtml.this, "已经是最后一页", Toast.LENGTH_LONG).show();
			} else {
				position = position + 1;
				show(position);
			}
		}
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	 
	        // Back is consumed only while the WebView has history to go back to; otherwise the
	        // default handling closes the activity.
	        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
	           webview.goBack();
	           
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	
}
