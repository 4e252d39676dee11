/*
 * Backs the city entry list with the items of the cached 1068 group message. Each row's button
 * becomes a 1052 request that carries the city id and the entry id. Replies go to
 * ActionResultHandler, which chains a follow-up request, hides the overlay and navigates host back
 * when done; if host is null it shows a done message instead. entries is read only in reload and
 * the constructor, so reload must be called after the cached message changes.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.c.b.messages.MailInfo;
import com.belleria.war2victory.c.b.messages.PairLongRequest;
import com.belleria.war2victory.util.DialogUtils;

import java.util.List;

public final class EntryListAdapter extends BaseAdapter{

	/**
	 * Taken from the active game activity when the adapter is created, and used for inflating rows
	 * and reading strings.
	 */
	private Context context=GameActivity.activeInstance;
	private List entries;

	long cityId;
	BasePage host;

	public EntryListAdapter(long cityId, BasePage basePage){
		this.cityId=cityId;
		this.host=basePage;
		this.reload();
	}

	static void showMessage(String mes){
		DialogUtils.showMessage(mes);
	}

	public void reload(){
		GroupResponse response=(GroupResponse)NetManager.getInstance().getMessage(1068);
		entries=response.getOneItems();
	}

	protected void submitAction(long id){
		// ActionResultHandler hides this overlay on failure, or once the final reply arrives.
		GameActivity.activeInstance.showOverlay();
		PairLongRequest request=(PairLongRequest)NetManager.getInstance().getMessage(1052);
		request.setPair(cityId,id);
		NetManager.getInstance().send(new ActionResultHandler(this),GameActivity.activeInstance,new int[]{request.messageType});
	}

	@Override
	public int getCount(){
		// A null item list counts as empty, so the list shows no rows.
		return entries!=null? entries.size():0;
	}

	@Override
	public Object getItem(int position){
		return entries!=null? entries.get(position):null;
	}

	@Override
	public long getItemId(int position){
		return entries!=null? ((MailInfo)entries.get(position)).id:0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		final EntryViewHolder holder;
		if(convertView==null){
			convertView=View.inflate(this.context,LayoutIds2.entry_list_item,null);
			holder=new EntryViewHolder(this,(byte)0);
			holder.icon=(ImageView)convertView.findViewById(ViewIds.entry_icon);
			holder.title=(TextView)convertView.findViewById(ViewIds.entry_title);
			holder.info=(TextView)convertView.findViewById(ViewIds.entry_info);
			holder.detail=(TextView)convertView.findViewById(ViewIds.entry_detail);
			holder.actionButton=(Button)convertView.findViewById(ViewIds.entry_action_button);
			convertView.setTag(holder);
		}else{
			holder=(EntryViewHolder)convertView.getTag();
		}

		final MailInfo entry=(MailInfo)entries.get(position);
		// Icons are keyed by the entry's time field cast to int, with kind 2. The callback is
		// bound to this holder, so an icon that finishes loading later still lands in it.
		final Bitmap bitmap=BitmapCache.getInstance().loadImageByKey((int)entry.time,2,new IconLoadCallback(this,holder));
		if(null!=bitmap){
			holder.icon.setImageBitmap(bitmap);
		}else{
			holder.icon.setImageResource(DrawableIds.default_icon);
		}

		holder.title.setText(entry.senderName);
		TextColorHelper.setLevelColor(holder.title,entry.flag);

		holder.info.setText(this.context.getString(StringIds2.count_prefix)+entry.count);
		holder.detail.setText(entry.ownerName);

		// A new listener is set on each bind; otherwise a recycled row's button would submit the
		// entry it showed before.
		holder.actionButton.setOnClickListener(new EntryClickListener(this,entry));
		return convertView;
	}
}
