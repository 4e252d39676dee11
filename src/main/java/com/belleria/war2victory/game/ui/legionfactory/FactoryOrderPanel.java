/*
 * Builds an order form with one FactoryRow for each Snapshot whose gold is above zero, and submits
 * the chosen counts. The footer button calls submitOrder. It turns each row with a count above
 * zero into a BytePairEntry, fills packet 980 with the city index from packet 951 and the factory
 * index, and registers for the 980 reply. A successful 980 reply registers for 975; that reply
 * refreshes the parent, selects its tab 2 and navigates back. A result code of -1 at either step
 * shows the error in a TextDialog.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.BytePairEntry;
import com.belleria.war2victory.net.message.ListSummaryPacket;
import com.belleria.war2victory.net.message.Snapshot;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.net.message.TwoListPacket;

import java.util.ArrayList;

public final class FactoryOrderPanel extends BottomBarPage implements ResultListener {

    /**
     * Filled only by createContentView; submitOrder walks this list, so the content must be built
     * before an order is sent.
     */
    private ArrayList entries = new ArrayList();
	private int factoryIndex;
    private ReinforceTabView parent;
	
	public FactoryOrderPanel(ReinforceTabView parent,final int factoryIndex) {
		super(parent.getContext(), parent);
		this.factoryIndex = factoryIndex;
		this.parent = parent;
        this.build();
		this.setTitleRes(StringIds2.legionFortress);        
	}	
    
	@Override
	public final void onResult(NetRequest response) {
        final GameActivity instance = GameActivity.activeInstance;
        // The overlay is hidden for every reply, errors included.
        instance.hideOverlay();

        // Returning here stops the chained 975 step after a failed 980 reply.
        if (response.resultCode == -1) {
            PanelManager.show(instance,
                    new TextDialog(instance, response.errorMessage));
            return;
        }

        switch (response.messageType) {
            case 980: {
                // After the order is accepted, this panel waits for the refreshed list packet
                // before leaving.
                NetManager.getInstance().addListener(this,
                        instance, new int[] { 975 });

                break;
            }
            
            case 975: {      
            	// The parent is refreshed before its tab is selected and this page is left, so the
            	// tab shows the new data.
            	this.parent.refresh6();
            	this.parent.selectTab(2);
            	this.navigateBack();
                break;
            }
            default:
                break;
        }
    }	

    @Override
	public final View createFooterView() {
        ViewGroup layout = (ViewGroup) View.inflate(this.getContext(),
                LayoutIds2.orderFooter, null);
        final Button button = (Button) layout.findViewById(ViewIds.orderButton);
        button.setText(StringIds2.orderSubmit);
        button.setOnClickListener(new OrderClickListener(this));
		return layout;
	}

	@Override
	public final void refresh() {
	}

	public final void submitOrder() {
		
        final ArrayList pairs = new ArrayList();

        // Rows left at zero are skipped, e.g. counts 0 and 12 give one pair with value 12.
        for (int i = 0; i < this.entries.size(); i++) {
        	FactoryRow row = (FactoryRow) this.entries.get(i);
        	if (((FactoryRow) this.entries.get(i)).getCount() > 0) {
            	final BytePairEntry entry = new BytePairEntry();
            	// The flag carries the row's version byte and the value carries the chosen count.
            	entry.flag = row.getCost();
            	entry.value = row.getCount();
            	pairs.add(entry);
        	}
        }
        
        final ListSummaryPacket listSummaryPacket = 
            (ListSummaryPacket) NetManager.getInstance().getPacket(980);
        final int cityIndex = 
        	((StateMessage) NetManager.getInstance().getPacket(951)).getState();

        // All three fields go into the shared packet object before the listener is registered for
        // the reply.
        listSummaryPacket.first = cityIndex;
        listSummaryPacket.second = this.factoryIndex;
        listSummaryPacket.pairs = pairs;
         
        NetManager.getInstance().addListener(this,
                GameActivity.activeInstance, new int[] { 980 });
    }
	
	@Override
    public final View createContentView() {
        final LayoutInflater inflater = 
        	LayoutInflater.from(this.getContext());
        final ScrollView scrollView = (ScrollView) inflater.inflate(
                LayoutIds2.orderList, null);
        
        final LinearLayout container = (LinearLayout) scrollView
                .findViewById(ViewIds.orderContainer);
               
        final TwoListPacket recordMessage = 
            (TwoListPacket) NetManager.getInstance().getPacket(975);   
        ArrayList array = recordMessage.secondList;
        
        for (int i = 0; i < array.size(); i++) {
            final Snapshot info = (Snapshot) array.get(i);
            // Entries without gold get no row, since their slider range would be 0 to 0.
            if (info.gold > 0) {
            	FactoryRow row = new FactoryRow(this,info);
            	this.entries.add(row);
                container.addView(row.getView());
            }
        }
        
        return scrollView;
    }

    @Override
    public final void onTransitionEnd() {
    }	
}
