/*
 * Tab panel that lists troops through a TroopGridAdapter and opens TroopDetailDialog for a tapped
 * row. refresh3 reloads the list and scrolls it to the top. For a stage whose kind is neither 14
 * nor 28, it also shows a summary line with a summed amount and a cap; for kind 14 or 28 it hides
 * the summary view.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.message.battle.HeroMessage;

public final class TroopTabPage extends TabPanel {
    private TroopPage owner;
    public TroopGridAdapter adapter;
    public ListView listView;
    /** 汇总文本 */
    private TextView summaryText;
    private ViewGroup contentView;

    public TroopTabPage(TroopPage page) {
        super(page.getContext());
        setTextRes(StringIds2.title_main);
        this.owner = page;
        this.adapter = new TroopGridAdapter(this.owner);
        this.listView = ListViewFactory.createListView(this.adapter);
        this.listView.setDividerHeight(8);

        this.listView.setOnItemClickListener(new TroopItemClickListener(this));

        this.contentView = (ViewGroup) View.inflate(getContext(), LayoutIds2.troop_summary, null);
        this.summaryText = (TextView) this.contentView.findViewById(ViewIds.summary_text);
    }

    @Override
    public View createView() {
        return this.contentView;
    }

    /**
     * setup runs before restore, so the dialog holds this row's data and the owner's stage when
     * restored.
     */
    public void showTroopDetail(int index) {
        TroopDetailDialog d = TroopDetailDialog.getInstance();
        d.setup(index, owner.stageNode);
        d.restore();
    }

    @Override
    public View createTabContent(String tag) {
        return this.listView;
    }

    @Override
    public void refresh3() {
        this.adapter.notifyDataSetChanged();
        this.listView.setSelection(0);
        this.listView.invalidate();

        // Nothing beyond the list refresh happens while the owner has no stage.
        if(this.owner.stageNode != null) {
            if(this.owner.stageNode.state.kind != 14 && this.owner.stageNode.state.kind != 28) {
                setTextRes(StringIds2.title_other);
                this.contentView.setVisibility(View.VISIBLE);

                // 计算总数
                HeroMessage hM = (HeroMessage) NetManager.getInstance().getMessage(0x0000032B);
                int count = hM.ids.size();
                long amount = 0;
                // Sums troop times cityId over every hero id in the message; for example, heroes
                // with 3 × 100 and 2 × 50 give 400.
                for(int i = 0; i < count; ++i) {
                    HeroInfo troop = hM.getHero(((Integer) hM.ids.get(i)).intValue());
                    amount += (long) (troop.troop * troop.cityId);
                }

                // 计算上限
                long maxAmount = this.owner.stageNode.state.level * 10000;

                // The cap is the stage level times 10000, so level 3 gives 30000; the sum and the
                // cap fill the total format string in that order.
                StringBuffer sb = new StringBuffer();
                CharSequence cs = getContext().getText(StringIds2.total_format);
                sb.append(String.format(cs.toString(), amount, maxAmount));

                this.summaryText.setText(sb.toString());
            }
            else {
                setTextRes(StringIds2.title_main);
                this.contentView.setVisibility(View.GONE);
            }
        }
    }
}
