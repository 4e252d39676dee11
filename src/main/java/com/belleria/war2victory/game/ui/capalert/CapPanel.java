/*
 * A tab page holding three pages in this order: a RecordDialog, a CapAlertPanel and a CapDialog.
 * build runs only after all pages and the title have been set. When the transition ends, it calls
 * stopObserving on the CapAlertPanel.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class CapPanel extends TabPage
{
    private CapAlertPanel capPanel;

    /**
     * 构造器
     * 
     * @param context context
     */
    public CapPanel(Context context)
    {
        super(context, null, (byte) 0);

        this.addPage(new RecordDialog(context));
        this.capPanel = new CapAlertPanel(context);
        this.addPage(this.capPanel);
        this.addPage(new CapDialog(context));

        this.setTitleRes(StringIds.capTitle);
        this.build();
    }

    /**
     * 停止计时刷新
     */
    @Override
    public final void onTransitionEnd()
    {
        this.capPanel.stopObserving();
    }
}
