/*
 * Activity that shows the list from its "list" extra as a picture grid through Gview. When a cell
 * is tapped, it opens ReadHtml at that index and passes the same list along.
 */
package com.pririvik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.Bean.LoseWeight;

import java.io.Serializable;
import java.util.List;

public class grid_UI extends Activity {
	private List<LoseWeight> loseInfo=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.ui_wall_grid);
		 loseInfo =(List<LoseWeight>) this.getIntent().getExtras().getSerializable("list");
		GridView gv=(GridView)findViewById(R.id.gride);
		gv.setOnItemClickListener(new gvOnClickListener());
		 Gview adapter=new Gview(this,loseInfo);
		 gv.setAdapter(adapter);
	}
	
	class gvOnClickListener implements AdapterView.OnItemClickListener{		
		@Override
		public void onItemClick(AdapterView<?> parent,View v, int position, long id) {
			// getSerializable returns null when the bundle has no "list" value, and in that case
			// taps do nothing.
			if(loseInfo!=null){
				Intent intent=new Intent(grid_UI.this,ReadHtml.class);
				Bundle bundle=new Bundle();
				// The index is sent as a string because ReadHtml reads it with getStringExtra and
				// then parseInt.
				intent.putExtra("position", String.valueOf(position));		
				bundle.putSerializable("list",(Serializable)loseInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
	

}
