/*
 * Tabbed window holding the slot packet (2001) and state packet (2002) that its four pages share:
 * recruit, reinforce, selection and a compose page at index 3. showMessage, showDetail, setTitle2
 * and showAction each switch to the compose page and fill it. refresh passes on to the current
 * page's refresh3 and then updates the reinforce tab's highlight.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.SlotItem;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.io.packet.slotpacket.StatePacket;

import java.util.List;

public final class RecruitWindow extends TabPage {
    public SlotListPacket recruitData;
    public StatePacket statusData;
    public String title;
    private RecruitTab recruitTab;
    private ReinforceTab reinforceTab;
    private SelectionTab selectionTab;
    private MailComposePage composePage;
    /**
     * Static, so every window shares one selected slot index. The constructor and
     * RecruitTab.refresh3 reset it to 0.
     */
    public static byte selectedSlot = 0;
    /**
     * Set by ConfirmRecruitListener while a 2001 request is pending and cleared by
     * RecruitTab.onResult.
     */
    public boolean busy = false;

    public RecruitWindow(Context context, String title) {
        super(context, null);
        this.title = title;
        this.recruitData = (SlotListPacket) NetManager.getInstance().getRequest(
                2001);
        this.statusData = (StatePacket) NetManager.getInstance()
                .getRequest(2002);
        this.setTitleRes(StringIds2.eX);
        this.setRecordId(601);
        this.recruitTab = new RecruitTab(this);
        this.reinforceTab = new ReinforceTab(this);
        this.selectionTab = new SelectionTab(this);
        this.composePage = new MailComposePage(this);
        // The pages are added in the order that gives tab indices 0 to 3, which refresh and
        // selectTab(3) depend on.
        this.addPage(this.recruitTab);
        this.addPage(this.reinforceTab);
        this.addPage(this.selectionTab);
        this.addPage(this.composePage);
        build();
        this.selectTab(0);
        // Reset after build so a value left by an earlier window does not carry over.
        RecruitWindow.selectedSlot = 0;
        this.updateHighlight();
    }

    public final void showMessage(String message) {
        this.selectTab(3);
        this.composePage.setName(message);
    }

    public final void showDetail(String head, String message) {
        this.selectTab(3);
        this.composePage.setNameAndText(head, message);
    }

    public final void setTitle2(String text) {
        this.showDetail(text, "");
    }
    
    // Marks the second tab when any of its slot items is in state 0.
    private void updateHighlight() {
    	// Skipped while the reinforce tab is showing. The check reads the items of slot 1, and the
    	// background is only ever set here, never cleared.
    	if(this.reinforceTab == null || this.getCurrentTabIndex() == 1) return;
        View tabView = this.reinforceTab.getView();
        boolean setBackground = false;
        List items = ((SlotRecord) this.recruitData.slots.get((byte) 1)).items;
        int i = 0;
        for (; i < items.size(); i++) {
        	SlotItem item = (SlotItem) items.get(i);
			if(item.kind == 0) {
				setBackground = true;
				break;
			}
        }
        if (setBackground) {
            tabView.setBackgroundResource(DrawableIds.fM);
        }
    }

    public final void showAction(String name, String extra) {
        this.selectTab(3);
        this.composePage.setTextAndExtra(name, extra);
    }

    @Override
    public final void refresh() {
        // The indices match the addPage order in the constructor, and any other index refreshes
        // nothing but still updates the highlight.
        switch (this.getCurrentTabIndex()) {
        case 0:
            this.recruitTab.refresh3();
            break;
        case 1:
            this.reinforceTab.refresh3();
            break;
        case 2:
            this.selectionTab.refresh3();
            break;
        case 3:
            this.composePage.refresh3();
            break;
        default:
            break;
        }
        this.updateHighlight();
    }

    @Override
    protected final void onTabSelected() {
    	if(this.getCurrentTabIndex() != 1) {
    		this.updateHighlight();
    	}
    }

    @Override
    public final void onTransitionEnd() {
    }
}
