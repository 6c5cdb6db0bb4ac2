/*
 * List screen that shows the names of the items in its "list" extra, one per row, and opens
 * ReadHtml at the tapped row with the whole list. onCreate reads the extra, builds a SimpleAdapter
 * from it, and styles the ListView with no dividers, no scroll bar and a drawable selector.
 */
package com.pririvik;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.Bean.LoseWeight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class list_ui extends ListActivity {
	private List<LoseWeight> loseInfo = null;
	/**
	 * Scratch reference that buildSimpleAdapter reuses for the current item while iterating.
	 */
	LoseWeight loseWeight = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.list_ui);
		// The extras must be present, because a null bundle makes this chained call throw before
		// the screen is built.
		loseInfo = (List<LoseWeight>) this.getIntent().getExtras()
				.getSerializable("list");
		System.out.println(loseInfo.size());
		SimpleAdapter simpleAdapter = buildSimpleAdapter(loseInfo);
		this.setListAdapter(simpleAdapter);
		getListView().setDividerHeight(0);
		getListView().setDivider(null);
		getListView().setSelector(R.drawable.tiaos);
		getListView().setVerticalScrollBarEnabled(false);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int pos, long id) {
		Intent intent = new Intent(this, ReadHtml.class);
		Bundle bundle = new Bundle();
		intent.putExtra("position", String.valueOf(pos));
		bundle.putSerializable("list", (Serializable) loseInfo);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private SimpleAdapter buildSimpleAdapter(
			List<LoseWeight> loseWeightInfo) {
		// Each row is a map with the single key "name", which the adapter binds to the Name_text
		// view of the list_ui_item layout.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		Iterator<LoseWeight> iterator = loseWeightInfo.iterator();
		while (iterator.hasNext()) {
			loseWeight = iterator.next();
			 HashMap<String, String> map = new HashMap<String, String>();
			 map.put("name", loseWeight.getName());
			 list.add(map);
		
			getListView().setDividerHeight(0);
			getListView().setDivider(null);
			getListView().setVerticalScrollBarEnabled(false);
		}		
		
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.list_ui_item, new String[] { "name" },
				new int[] { R.id.Name_text });
		return simpleAdapter;
	}
}
