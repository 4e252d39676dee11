/*
 * Shows a city's entry list with a quantity picker in the footer. A picked level goes to the
 * server as a 1068 request, and on success PanelResultHandler calls refresh. refresh reloads the
 * list and the picker's bounds from the cached 1068 message. The adapter and the min and max
 * levels all read that same cached message, so refresh must follow any reply that changes it.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.QuantityCallback;
import com.belleria.war2victory.game.ui.dialog.QuantityPicker;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.GroupResponse;

public final class CityListPanel extends BottomBarPage implements QuantityCallback{
  private ListView list;
  private EntryListAdapter adapter;
  private QuantityPicker pager;

  private long cityId;
  private int minLevel;
  private int maxLevel;

  public CityListPanel(long cityId, Context context, BasePage basePage){
    super(context, basePage);
    this.cityId=cityId;
    this.setTitleRes(StringIds2.entry_list_title);
    // The adapter must exist before createContentView runs, because that method binds it to the
    // list.
    this.adapter=new EntryListAdapter(cityId, this);
    this.build();
  }

  @Override
  public void setValue(int level) {
    // Only levels 1 through maxLevel are sent; with maxLevel 5, a pick of 0 or 6 is dropped with
    // no overlay and no request.
    if(level>0 && level<=maxLevel){
      GameActivity.activeInstance.showOverlay();
      GroupResponse request=(GroupResponse)NetManager.getInstance().getMessage(1068);
      request.setHeader((byte)1,cityId,(byte)10,level);
      NetManager.getInstance().send(new PanelResultHandler(this),GameActivity.activeInstance,new int[]{request.messageType});
    }
  }

  @Override
  public View createFooterView(){
    this.pager=new QuantityPicker(this.getContext(),this);
    return this.pager.getView();
  }

  @Override
  public View createContentView(){
    this.list=ListViewFactory.createEmptyListView();
    this.list.setAdapter(this.adapter);
    return this.list;
  }

  @Override
  public void refresh(){
    this.adapter.reload();
    GroupResponse response=(GroupResponse)NetManager.getInstance().getMessage(1068);
    this.minLevel=response.getOneRewardB();
    this.maxLevel=response.getOneRewardA();
    this.adapter.notifyDataSetChanged();
    // pager is set only in createFooterView, so it can still be null here.
    if(this.pager!=null){
      this.pager.refresh();
    }
  }

  @Override
  public int getMax(){
    return this.maxLevel;
  }

  @Override
  public int getValue(){
    return this.minLevel;
  }

  @Override
  public void onTransitionEnd(){
  }
}
