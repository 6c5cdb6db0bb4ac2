/*
 * Adapter that shows each item of a list as a grid cell with a picture and its name. getView
 * inflates a cell or reuses one, then loads a scaled picture from the app's assets using the
 * item's file name, and sets the item's name as the label.
 */
package com.pririvik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Bean.LoseWeight;

import java.io.InputStream;
import java.util.List;

public class Gview extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<LoseWeight> lis;
	private Context context;
	/**
	 * Overwritten on every getView call with the item for that position, so it only ever holds the
	 * most recently drawn item.
	 */
	private LoseWeight lose = null;

	public Gview(Context context, List<LoseWeight> lose) {
		this.context = context;
		this.lis = lose;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return lis.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GridHolder holder;
		// A null convertView means there is no recycled cell, so a new one is inflated and its two
		// views are cached in a holder stored as the view's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.ui_wall_grid_item, null);
			holder = new GridHolder();
			holder.appImage = (ImageView) convertView
					.findViewById(R.id.GridImage);
			holder.tv = (TextView) convertView.findViewById(R.id.grid_text);
			convertView.setTag(holder);
		} else {
			holder = (GridHolder) convertView.getTag();
		}
		lose = lis.get(position);
		Bitmap btp=null;
		BitmapFactory.Options options=new BitmapFactory.Options();
		// A bounds-only decode fills outHeight first. If it fails, outHeight stays 0.
		options.inJustDecodeBounds=true;
		try (InputStream in=context.getAssets().open(lose.getFile()+".JPG")) {
			BitmapFactory.decodeStream(in,null,options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		options.inJustDecodeBounds=false;
		// The sample size is the picture height divided by 300, truncated. A 1200-pixel-high
		// picture gives 4; a 250-pixel one gives 0, which is raised to 1 so the picture keeps its
		// full size.
		int be=(int)(options.outHeight/(float)300);
		if(be<=0)
			be=1;
		options.inSampleSize=be;
		// The asset is opened again because the bounds pass used up the first stream. If this
		// decode fails, btp stays null and the cell shows no picture.
		try (InputStream in=context.getAssets().open(lose.getFile()+".JPG")) {
			btp=BitmapFactory.decodeStream(in,null,options);
		} catch (Exception e) {
			
			e.printStackTrace();
		}


		if (lose != null) {
			holder.appImage.setImageBitmap(btp);
			holder.tv.setText(lose.getName());
		}
		return convertView;
	}

	private class GridHolder {
		ImageView appImage;
		TextView tv;
	}
}
