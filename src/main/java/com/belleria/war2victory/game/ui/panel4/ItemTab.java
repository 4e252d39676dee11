/*
 * A unit tab whose list shows the units of the 1801 army message, fetched once at construction.
 * TabListAdapter reads that data through the data field. Tapping a row opens a CityInfoPanel for
 * its position, and the header button opens a MilitarySchoolDialog. refresh3 uses the adapter and
 * list built in createTabContent, so that call must have run first.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.framework.view.CommonLayouts;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.ArmyListPacket;

public final class ItemTab extends TabPanel {
  private TabListAdapter adapter;
  final ArmyListPacket data;

  /**
   * Gap in pixels between list rows, applied in createTabContent.
   */
  private final int dividerHeight=8;
  private Button button;
  
  private ListView listView;

  public ItemTab(final Context context){
    super(context);
    this.data=(ArmyListPacket)NetManager.getInstance().getMessage(1801);
    this.setTextRes(StringIds2.unit_tab_title);
  }
  
  @Override
  public View createView()
  {
    final LinearLayout layout=(LinearLayout)View.inflate(this.getContext(),LayoutIds2.unit_tab_header,null);
    this.button=(Button)layout.findViewById(ViewIds.tab_button);
    layout.setLayoutParams(CommonLayouts.fillParams);
    this.button.setOnClickListener(new ButtonClickHandler(this));
    return layout;
  }

  public void showDetail(final int idx){
    // The tapped position is passed to the new panel as its index, and restore is called on that
    // panel at once.
    new CityInfoPanel(this.getContext(),this.getListener(),idx).restore();
  }

  public void showDialog(){
    PanelManager.show(this.getContext(),new MilitarySchoolDialog(this.getContext()));
  }

  @Override
  public View createTabContent(final String title){
    this.adapter=new TabListAdapter(this,this.getContext());
    this.listView=ListViewFactory.createListView(this.adapter);
    this.listView.setDividerHeight(this.dividerHeight);
    this.listView.setOnItemClickListener(new ItemClickHandler(this));
    return listView;
  }

  public View firstChild(){
    // Null until createTabContent has built the list, or while the list has no children.
    return this.listView!=null? this.listView.getChildAt(0):null;
  }

  @Override
  public void refresh3(){
    this.adapter.notifyDataSetChanged();
    // Scrolls back to the first row after the data changes.
    this.listView.setSelection(0);
    this.listView.invalidate();
  }

}
