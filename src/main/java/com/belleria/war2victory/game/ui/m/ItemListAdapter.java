/*
 * Feeds a ListView with rows built from NamedRange entries, each showing an icon and a "name xN"
 * count. Rows are recycled through an ItemViewHolder kept in the row's tag. Icons come from
 * BitmapCache keyed by the entry's max field, with the default drawable shown until a load
 * completes. UnitTab creates the adapter with a unit's ranges list and swaps in new lists through
 * setItems.
 */
package com.belleria.war2victory.game.ui.m;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.c.b.protocol.NamedRange;

import java.util.List;

/**
 * 物品列表适配器.
 * 
 * 
 * 
 */
public final class ItemListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Raw list expected to hold NamedRange objects; it may be null, which getCount reports as zero
	 * rows.
	 */
	private List items;

	/**
	 * 物品列表适配器
	 * 
	 * @param context
	 *            上下文
	 * @param items
	 *            列表
	 */
	public ItemListAdapter(final Context context, final List items) {
		super();

		this.context = context;
		this.items = items;
	}

	/**
	 * 设置列表.
	 * 
	 * @param items
	 *            列表
	 */
	public void setItems(final List items) {
		// This does not refresh the list by itself; UnitTab.refreshTab calls notifyDataSetChanged
		// after it.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(final int position) {
		// Positions are not mapped to objects or ids; getView reads items directly.
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// The cast fails if the list holds anything other than NamedRange.
		final NamedRange item = (NamedRange) items.get(position);
		ItemViewHolder holder;
		View view;

		// A row is inflated only when no recycled view is given, because a recycled view already
		// carries its holder in its tag.
		if (convertView == null) {
			view = View.inflate(context, LayoutIds2.itemRow, null);

			// The byte argument selects the package-visible constructor.
			holder = new ItemViewHolder(this, (byte) 0);
			holder.icon = (ImageView) view.findViewById(ViewIds.icon);
			holder.count = (TextView) view.findViewById(ViewIds.itemText);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder) view.getTag();
		}

		// The icon is tagged with the key it shows, so a late load for an earlier item is dropped.
		holder.icon.setTag(item.max);
		// Image type 2 matches the slot and detail icons.
		Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(item.max,
				2, new TaggedViewCallback(holder.icon, item.max, new ItemIconCallback(this, holder)));
		if (bitmap != null) {
			holder.icon.setImageBitmap(bitmap);
		} else {
			holder.icon.setImageResource(DrawableIds.defaultIcon);
		}

		// For example, name "Pike" with min 5 shows "Pike x5".
		holder.count.setText(item.name + " x" + item.min);

		return view;
	}

}
