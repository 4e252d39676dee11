/*
 * Row holder for LogAdapter that is also the BitmapCallback for its row's icon. LogAdapter passes
 * itself as both owner and adapter.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

/*》列表Item的ViewHolder*/
final class LogViewHolder implements BitmapCallback {
	public LogViewHolder(final LogAdapter logAdapter, final BaseAdapter baseAdapter) {
		owner = logAdapter;
		adapter = baseAdapter;
	}
  
	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		// Sets the icon first, then notifies the adapter so the list rebinds its rows.
		icon.setImageBitmap(bitmap);
		adapter.notifyDataSetChanged();
	}
  
	//按钮A，按钮B，文字列，图标
	Button buttonA;
	Button buttonB;
	TextView[] texts;
	ImageView icon;
  
	BaseAdapter adapter;
  
	final LogAdapter owner;
}
