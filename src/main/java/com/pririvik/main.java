/*
 * Start screen with four buttons, each opening one category of items read from the XML file at
 * Constant.xmlURL. The first button parses its category and opens the grid screen. The other three
 * go through inte, which parses the named category and opens the list screen. In every case the
 * list is passed as a Serializable "list" extra, and the Back key asks for confirmation before the
 * activity finishes.
 */
package com.pririvik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.Bean.LoseWeight;
import com.mt.airad.AirAD;
import com.uilt.LoseWeight_Handler;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class main extends Activity {
	private List<LoseWeight> loseInfo = null;
	/**
	 * Runs once when the class loads, so the ad library is configured before any instance of this
	 * activity is created.
	 */
	static
	{
		AirAD.setGlobalParameter("YOUR_AIRAD_APP_ID", false);
	}
	 private Button btna, btnb, btnc, btnd = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.main_list);
		btna = (Button) findViewById(R.id.btn_a);
		btnb = (Button) findViewById(R.id.btn_b);
		btnc = (Button) findViewById(R.id.btn_c);
		btnd = (Button) findViewById(R.id.btn_d);
		btna.setOnClickListener(new click());
		btnb.setOnClickListener(new click());
		btnc.setOnClickListener(new click());
		btnd.setOnClickListener(new click());
		
	}

	/**
	 * A single listener class serves all four buttons and tells them apart by comparing the
	 * clicked view with each saved button reference.
	 */
	class click implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (btna == v) {
				Intent intent = new Intent(main.this, grid_UI.class);
				loseInfo=parse(Constant.xmlURL,"单身星座");
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", (Serializable) loseInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			else if(btnb==v) {
				inte("单身百科");
			} else if(btnc==v){
				inte("单身攻略");
			}
			else if(btnd==v){
				inte("单身情感天地");
			}
			
		}

	}	
	/**
	 * Parses the given category and starts list_ui with the result; an empty result still opens
	 * the screen.
	 */
	private void  inte(String name){
		 Intent intent = new Intent(main.this,list_ui.class);			
		 loseInfo=parse(Constant.xmlURL,name);
		 Bundle bundle = new Bundle();
		 bundle.putSerializable("list", (Serializable) loseInfo);
		 intent.putExtras(bundle);
		 startActivity(intent);
	}
	
	/**
	 * Reads the XML from the class path and lets the handler, built with the output list and the
	 * category name, add items to info. If the resource is missing or parsing throws, the error is
	 * printed and info is returned with whatever was added before the failure, possibly nothing.
	 */
	private List<LoseWeight> parse(String xmlStr, String dirname) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<LoseWeight> info = new ArrayList<LoseWeight>();
		try (InputStream inputStream = this.getClassLoader().getResourceAsStream(
					xmlStr)) {
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			LoseWeight_Handler handler = new LoseWeight_Handler(info,
					dirname);
			xmlreader.setContentHandler(handler);
			parser.parse(inputStream, handler);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return info;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Back is always consumed here, so only the dialog's positive button closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	ShowMessageDialog();
        	// the dialog decides whether to leave
        	return true;
        }
       return    super.onKeyDown(keyCode, event);
    }
	
	protected void ShowMessageDialog(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle(R.string.alert_dialog_two_buttons_title);
    	builder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {//添加肯定按钮
    		@Override
    		public void onClick(DialogInterface arg0, int arg1) {
    			finish();
    		}
    		});
    	// The negative button's listener is empty, so tapping it only dismisses the dialog.
    	builder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {//添加否定按钮
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    		}
    	});
    	builder.create().show();
    }
	
}
