package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

/**
 * 宝物势力对话框。
 */
public final class TreasureDialog extends TabPage {

    public TreasureDialog() {
        super(GameActivity.activeInstance, null);
        setTitleRes(StringIds2.treasureTitle);
        setRecordId(881);
        // Page index follows addPage order: RecruitTabPage is index 2, so the RecruitListPanel built
        // with 2 sits at index 3.
        addPage(new RecruitListPanel(getContext(), StringIds2.firstListTab, 0));
        addPage(new RecruitListPanel(getContext(), StringIds2.secondListTab, 1));
        addPage(new RecruitTabPage(getContext()));
        addPage(new RecruitListPanel(getContext(), StringIds2.thirdListTab, 2));
        addPage(new RecruitListPanel(getContext(), StringIds2.fourthListTab, 3));
        addPage(new RecruitListPanel(getContext(), StringIds2.fifthListTab, 4));
        build();
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final void refresh() {
        // Only the visible tab reloads; the other tabs keep their content.
        getPage(getCurrentTabIndex()).refresh3();
    }

    /**
     * The cast holds only while the first addPage call adds a RecruitListPanel.
     */
    public final RecruitListPanel getFirstTab() {
        return (RecruitListPanel) getPage(0);
    }

}
