/*
 * Feeds the detail dialog's list with one troop's rows in four consecutive sections: skills,
 * equipment, statuses, then cost rows. The constructor reads the hero at the dialog's troopIndex
 * from the hero message and builds a cost row for each nonzero cost. getItem and getView map a
 * position to a section by subtracting the counts of the earlier sections. A row is drawn in the
 * disabled color when its matching flag in the stage's status entry is false. The adapter reads
 * dialog.troopIndex and dialog.stage, so it must be created after setup sets them, as setup itself
 * does.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class TroopListAdapter extends BaseAdapter {
    /**
     * Icon resources for cost rows: hp uses index 1, mp 2, morale 3, attack 4 and defense 5.
     */
    private final static int[] ICON_RES = {
        DrawableIds.list_icon1, DrawableIds.list_icon2, DrawableIds.list_icon3,
        DrawableIds.list_icon4, DrawableIds.list_icon5, DrawableIds.list_icon6
    };

    private Context context;
    private TroopDetailDialog dialog;
    private HeroInfo troop;

    private ArrayList unitStates;
    /**
     * Section sizes are copied from the troop once, and rows use these counts rather than list
     * sizes, so they must match the skills, equips and statuses lists.
     */
    private int skillCount;
    private int equipCount;
    private int statusCount;
    /**
     * When true, getCount reports zero once and clears the flag.
     */
    private boolean isWaitCounter;
    /**
     * Cost rows in the order hp, attack, morale, mp, defense, each added only for a nonzero cost.
     */
    private ArrayList extraUnitList;

    public TroopListAdapter(TroopDetailDialog dialog) {
        this.dialog = dialog;
        this.context = dialog.getContext();
        HeroMessage hMsg = (HeroMessage) NetManager.getInstance().getMessage(0x0000032B);
        int heroId = ((Integer) hMsg.sequence.get(this.dialog.troopIndex)).intValue();
        this.troop = hMsg.getHero(heroId);
        this.skillCount = this.troop.skillCount;
        this.equipCount = this.troop.equipCount;
        this.statusCount = this.troop.statusCount;
        this.extraUnitList = new ArrayList();

        // Status list for the dialog's stage; every flag lookup reads the entry at troopIndex.
        this.unitStates = RequirementChecks.getTechStatusList(this.dialog.stage);

        // Example: a troop with hp 200, attack 0, morale 0, mp 40 and defense 0 gets two rows, hp
        // then mp, so the cost section has size 2.
        if(this.troop.hp != 0) {
            TroopListItem unit = new TroopListItem(this);
            unit.value = this.troop.hp;
            unit.iconRes = ICON_RES[1];
            unit.enabled = ((SystemNotice) (unitStates.get(this.dialog.troopIndex))).lackA;
            this.extraUnitList.add(unit);
        }

        if(this.troop.attack != 0) {
            TroopListItem unit = new TroopListItem(this);
            unit.value = this.troop.attack;
            unit.iconRes = ICON_RES[4];
            unit.enabled = ((SystemNotice) (unitStates.get(this.dialog.troopIndex))).lackB;
            this.extraUnitList.add(unit);
        }

        if(this.troop.morale != 0) {
            TroopListItem unit = new TroopListItem(this);
            unit.value = this.troop.morale;
            unit.iconRes = ICON_RES[3];
            unit.enabled = ((SystemNotice) (unitStates.get(this.dialog.troopIndex))).lackC;
            this.extraUnitList.add(unit);
        }

        if(this.troop.mp != 0) {
            TroopListItem unit = new TroopListItem(this);
            unit.value = this.troop.mp;
            unit.iconRes = ICON_RES[2];
            unit.enabled = ((SystemNotice) (unitStates.get(this.dialog.troopIndex))).lackD;
            this.extraUnitList.add(unit);
        }

        if(this.troop.defense != 0) {
            TroopListItem unit = new TroopListItem(this);
            unit.value = this.troop.defense;
            unit.iconRes = ICON_RES[5];
            unit.enabled = ((SystemNotice) (unitStates.get(this.dialog.troopIndex))).lackE;
            this.extraUnitList.add(unit);
        }
    }

    /**
     * Returns the sum of the skill, equipment and status counts plus the number of cost rows, e.g.
     * 2 + 1 + 0 + 3 = 6.
     */
    @Override
    public int getCount() {
        int count = 0;

        if(this.isWaitCounter) {
            this.isWaitCounter = false;
        }
        else {
            count = this.skillCount + this.equipCount + this.statusCount +
                    this.extraUnitList.size();
        }

        return count;
    }

    /**
     * Returns the raw element at a position, which is a skill, equipment, status or TroopListItem,
     * so callers must know the section to know its type.
     */
    @Override
    public Object getItem(int position) {

        Object result = null;

        // Positions past the skills and equipment are read from statuses, offset by both counts,
        // and positions past the statuses are read from the cost rows.
        if(position < this.skillCount) {
            result = this.troop.skills.get(position);
        }
        else if(position < this.skillCount + this.equipCount) {
            result = this.troop.equips.get(position - this.skillCount);
        }
        else if(position < this.skillCount + this.equipCount + this.statusCount) {
            result = this.troop.statuses.get(position - this.skillCount - this.equipCount);
        }
        else {
            // With 2 skills, 1 equipment and 1 status, position 5 reads cost row 1.
            result = this.extraUnitList.get(position - this.skillCount - this.equipCount -
                                            this.statusCount);
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TroopViewHolder holder = null;

        // A new row is inflated, and its holder stored in the tag, only when no view is offered
        // for reuse; a reused row brings back its holder.
        if(null == convertView) {
            LayoutInflater factory = LayoutInflater.from(this.context);
            convertView = factory.inflate(LayoutIds2.troop_list_item, null);

            holder = new TroopViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.item_name);
            holder.iconView = (ImageView) convertView.findViewById(ViewIds.item_icon);
            convertView.setTag(holder);
        }
        else {
            holder = (TroopViewHolder) convertView.getTag();
        }

        // Each row starts in the enabled color and switches to the disabled color when its flag is
        // false, so a reused row never keeps an old color.
        int disableColor = this.context.getResources().getColor(ColorIds.text_disabled);
        int color = this.context.getResources().getColor(ColorIds.text_enabled);

        String name = "";
        int icon = 0;

        // 得到技能，装备，状态
        if(position < this.skillCount) {
            // Skill rows read skillFlags at the same position. The icon is looked up in emptyListB
            // by skill id, and the text is the name followed by the level prefix and level in
            // brackets.
            boolean enabled = ((Boolean) (((SystemNotice) (unitStates.get(this.dialog.troopIndex))).
                               skillFlags.get(position))).booleanValue();
            if(enabled == false) {
                color = disableColor;
            }

            ArrayList list = this.troop.skills;
            icon = UnitIdTables.emptyListB[((SkillInfo) list.get(position)).id];
            name = ((SkillInfo) list.get(position)).name + "(" +
                   this.context.getString(StringIds2.level_prefix) +
                   ((SkillInfo) list.get(position)).level + ")";
        }
        else if(position < this.skillCount +
                this.equipCount) {

            // Equipment rows use the position minus the skill count for both equipFlags and the
            // list. The icon comes from emptyListA by slot, and the bracketed number is the item
            // id.
            boolean enabled = ((Boolean) (((SystemNotice) (unitStates.get(this.dialog.troopIndex))).
                               equipFlags.get(position -
                                               this.skillCount))).booleanValue();
            if(enabled == false) {
                color = disableColor;
            }

            ArrayList list = this.troop.equips;
            icon = UnitIdTables.emptyListA[((EquipInfo) list.get(position -
                    this.skillCount)).slot];
            name = ((EquipInfo) list.get(position -
                                         this.skillCount)).name + "(" +
                   this.context.getString(StringIds2.level_prefix) +
                   ((EquipInfo) list.get(position - this.skillCount)).itemId +
                   ")";
        }
        else if(position < this.skillCount + this.equipCount + this.statusCount) {

            // Status rows index statusFlags and statuses after both earlier sections; the icon
            // value is the talent id minus 1 and the text is its cost.
            boolean enabled = ((Boolean) (((SystemNotice) (unitStates.get(this.dialog.troopIndex))).
                           statusFlags.get(position -
                                               this.skillCount - this.equipCount))).
                booleanValue();
            if(enabled == false) {
                color = disableColor;
            }

            ArrayList list = this.troop.statuses;
            icon = ((TalentInfo) list.get(position - this.skillCount -
                                          this.equipCount)).id - 1;
            name = "" +
                   ((TalentInfo) list.get(position - this.skillCount -
                                          this.equipCount)).cost;
        }
        else {
            // Cost rows use the position minus all three counts, so 2 skills, 1 equipment, 1
            // status and position 4 give cost row 0; the text is the value with commas.
            int index = position - this.skillCount - this.equipCount -
                        this.statusCount;
            name = GameUtils.formatNumberWithCommas(((TroopListItem) (this.extraUnitList.
                    get(index))).value);
            icon = ((TroopListItem) (this.extraUnitList.get(index))).iconRes;
            if(((TroopListItem) (this.extraUnitList.get(index))).enabled == false) {
                color = disableColor;
            }
        }

        holder.nameText.setText(name);
        holder.nameText.setTextColor(color);
        // Whichever section chose the icon number, it goes to BitmapLoader.loadBitmapById.
        holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(icon));

        return convertView;
    }
}
