/*
 * Compares requirement lists from cached network data, fetched from NetManager by numeric id,
 * against what the player has, and returns flag bundles for the UI. Required levels come from
 * findUnitLevel, which scans the world view and then the city view. Stock checks read
 * CityDetailPacket 513, the ResourceTicker or GameStatePacket 206, and spendResources subtracts
 * from the same four CityDetailPacket fields. Several methods change cached data in place: the
 * unit and city lists move failing entries to the back while keeping parallel lists aligned, and
 * getBuildCheck and getCityStatusList drop entries permanently.
 */
package com.belleria.war2victory.game.units;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.ResourceZoneView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.AllianceNotice;
import com.belleria.war2victory.game.notice.BattleNotice;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.message.battle.Label;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.GroupListPacket;
import com.belleria.war2victory.net.packet.game.HeroInfo;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket2;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

import java.util.ArrayList;

/**
 * 判断是否满足某些条件
 */
public final class RequirementChecks
{
    /**
     * 被选中的单位参考
     */
    private static StageNode selectedUnit;

    /**
     * 从选定的单位获取等级
     */
    public static int getSelectedUnitLevel()
    {
        // Returns 0 when no unit is selected; setSelectedUnit(null) returns to that state.
        return selectedUnit != null ? selectedUnit.state.level : 0;
    }

    /**
     * 获取给定unit id 的最大等级
     */
    public static int findUnitLevel(final int id)
    {
        // The scan reads indexes 0 to 34 and dereferences each, so the world view's units array
        // must hold at least 35 non-null entries.
        final StageNode[] allUnits =
            GameActivity.activeInstance.getGameSession()
                .getWorldView().units;

        // 跟踪要返回的当前最高级别
        int highest = -1;

        // 检查主区域视图中的所有单位
        for (int i = 0; i < 35; ++i)
        {
            // This keeps the highest level among units whose kind equals id; for example, matching
            // units at levels 3 and 5 give 5.
            if (allUnits[i].state.kind == id
                && highest < allUnits[i].state.level)
            {
                highest = allUnits[i].state.level;
            }
        }

        // 没有在地图上找到，再到城市视图中查找
        if (highest == -1)
        {
            final ResourceZoneView city =
                GameActivity.activeInstance.getGameSession()
                    .getCityView();
            // The city view is reached only when no world-view unit matched, so a world match at
            // any level hides higher-level city units of that kind.
            final int count = city.getUnitCount();
            final StageNode[] units = city.units;

            // 检查城市视图中的所有单位，这里使用不同的计数
            for (int i = 0; i < count; ++i)
            {
                if (units[i].state.kind == id
                    && highest < units[i].state.level)
                {
                    highest = units[i].state.level;
                }
            }
        }

        // A result of -1 means no unit of that kind exists in either view, which makes every
        // requirement of level 0 or more compare as unmet (for example, -1 < 1).
        return highest;
    }

    /**
     * 设置被选中的单位
     */
    public static void setSelectedUnit(final StageNode unit)
    {
        selectedUnit = unit;
    }

    /**
     * 从库存中减去某个数量组
     */
    public static void spendResources(final int[] needs)
    {
        final CityDetailPacket city =
            (CityDetailPacket) NetManager.getInstance().getData(513);

        // needs must hold at least four values, applied in order to serial, lastTime, startTime
        // and upgradeEnd, the same fields the status checks compare. Nothing keeps a result from
        // going negative.
        city.serial -= needs[0];
        city.lastTime -= needs[1];
        city.startTime -= needs[2];
        city.upgradeEnd -= needs[3];

        // 减去之后刷新资源显示
        ResourceTicker.getInstance().loadConfig();
    }

    /**
     * 获取对应id条目的数量
     */
    public static int getTroopCount(final int id)
    {
        // Returns the y of the matching entry, or of the last entry when id is absent, as
        // findCityById returns it.
        final CityInfo city = findCityById(id);
        return city.y;
    }

    /**
     * 获取英雄状态列表
     */
    public static ArrayList getUnitStatusList()
    {
        final GroupListPacket info =
            (GroupListPacket) NetManager.getInstance().getData(530);
        // Only the first typeOneCount heroes get a bundle, and after the reorder below, index i of
        // the result pairs with typeOneItems.get(i).
        final int reqCount = info.typeOneCount;
        final ArrayList status = new ArrayList(reqCount);
        final CityDetailPacket city =
            (CityDetailPacket) NetManager.getInstance().getData(513);

        for (int i = 0; i < reqCount; ++i)
        {
            final HeroInfo hero = (HeroInfo) info.typeOneItems.get(i);
            final int reqSkillCount = hero.skillCount;

            final SystemNotice bundle = new SystemNotice();
            bundle.skillFlags = new ArrayList(reqSkillCount);

            // 第一：检查技能栏
            for (int k = 0; k < reqSkillCount; ++k)
            {
                final SkillInfo skill = (SkillInfo) hero.skills.get(k);
                final int level = findUnitLevel(skill.id);
                // A skill shortfall sets enabledB, the flag that later moves the entry to the
                // back; skillFlags gets one Boolean per skill, true when unmet.
                if (level < skill.level)
                {
                    bundle.enabledB = true;
                    bundle.enabledA = false;
                    bundle.skillFlags.add(Boolean.valueOf(true));
                }
                else
                {
                    bundle.skillFlags.add(Boolean.valueOf(false));
                }
            }

            // 第二检查该项目所需的资源
            if (city.serial < hero.rank)
            {
                bundle.enabledA = false;
                bundle.lackA = true;
            }

            if (city.lastTime < hero.attack)
            {
                bundle.enabledA = false;
                bundle.lackB = true;
            }

            if (city.startTime < hero.luck)
            {
                bundle.enabledA = false;
                bundle.lackC = true;
            }

            if (city.upgradeEnd < hero.speed)
            {
                bundle.enabledA = false;
                bundle.lackD = true;
            }

            // Stock shortfalls above (rank vs serial, attack vs lastTime, luck vs startTime, speed
            // vs upgradeEnd) only clear enabledA and set lackA to lackD. They leave enabledB
            // untouched, so they do not affect the reorder.
            status.add(bundle);
        }

        // 把不满足条件的项移到列表的后面
        int front = 0;
        // This is a stable partition over typeOneCount passes, where each pass either sends the
        // entry at front to the end or advances front. For example, flags [B, ok, B, ok] become
        // [ok, ok, B, B], and typeOneItems in the cached packet moves the same way so indexes stay
        // paired.
        for (int i = 0; i < info.typeOneCount; ++i)
        {
            if (((SystemNotice) status.get(front)).enabledB)
            {
                final SystemNotice bundle =
                    (SystemNotice) status.get(front);

                // 从原来的位置移除物品并移动到后面
                status.remove(front);
                status.add(bundle);

                // 对应的英雄数据也要移动，以保持位置同步
                final HeroInfo processed =
                    (HeroInfo) info.typeOneItems.get(front);
                info.typeOneItems.remove(front);
                info.typeOneItems.add(processed);
            }
            else
            {
                // 没得动 移动到下一个
                front++;
            }
        }

        return status;
    }

    /**
     * 获取技术状态列表
     */
    public static ArrayList getTechStatusList(final StageNode unit)
    {
        // Returns null for a null unit, since skill 14 is judged by that unit's level.
        if (unit != null)
        {
            final HeroMessage data =
                (HeroMessage) NetManager.getInstance().getData(811);
            final ArrayList keys = data.sequence;
            // The loop takes data.ids.size() keys from data.sequence and fetches each hero by key.
            // The bundles therefore follow sequence order, and no reordering follows.
            final int count = data.ids.size();
            final ArrayList status = new ArrayList(count);

            // 合并数据
            for (int i = 0; i < count; ++i)
            {
                com.belleria.war2victory.message.battle.HeroInfo hero = data.getHero(((Integer) keys.get(i)).intValue());
                final ArrayList skills = hero.skills;
                final ArrayList equips = hero.equips;
                final ArrayList statuses = hero.statuses;

                final SystemNotice bundle = new SystemNotice();
                bundle.skillFlags = new ArrayList(skills.size());

                // 第一：检查技能栏
                for (int k = 0; k < skills.size(); ++k)
                {
                    final SkillInfo skill = (SkillInfo) skills.get(k);
                    // A failed id-14 check skips the general check, but when the unit's level
                    // suffices, id 14 still falls through to findUnitLevel. For example, with 3
                    // required, a unit at level 2 is flagged here, while a unit at level 4 is
                    // flagged only if findUnitLevel(14) < 3.
                    if (skill.id == 14 && unit.state.level < skill.level)
                    {
                        // id 14 按所选单位的等级判断
                        bundle.enabledB = true;
                        bundle.enabledA = false;
                        bundle.skillFlags.add(Boolean.valueOf(true));
                    }
                    else if (findUnitLevel(skill.id) < skill.level)
                    {
                        bundle.enabledB = true;
                        bundle.enabledA = false;

                        // 等级不够时标记
                        bundle.skillFlags.add(Boolean.valueOf(true));
                    }
                    else
                    {
                        bundle.skillFlags.add(Boolean.valueOf(false));
                    }
                }

                bundle.equipFlags = new ArrayList(equips.size());

                // 第二：检查装备栏
                for (int k = 0; k < equips.size(); ++k)
                {
                    final EquipInfo equip = (EquipInfo) equips.get(k);
                    // Equip requirements compare the troop count from getTroopCount(slot) with
                    // itemId; for example, 4 troops against itemId 6 is flagged.
                    final int level = getTroopCount(equip.slot);
                    if (level < equip.itemId)
                    {
                        bundle.enabledB = true;
                        bundle.enabledA = false;

                        // 数量不够时标记
                        bundle.equipFlags.add(Boolean.valueOf(true));
                    }
                    else
                    {
                        bundle.equipFlags.add(Boolean.valueOf(false));
                    }
                }

                bundle.statusFlags = new ArrayList(statuses.size());

                // 第三：检查状态
                for (int k = 0; k < statuses.size(); ++k)
                {
                    final TalentInfo talent = (TalentInfo) statuses.get(k);
                    if (talent.maxLevel < talent.cost)
                    {
                        bundle.enabledB = true;
                        bundle.enabledA = false;

                        // 状态不满足时标记
                        bundle.statusFlags.add(Boolean.valueOf(true));
                    }
                    else
                    {
                        bundle.statusFlags.add(Boolean.valueOf(false));
                    }
                }

                final ResourceTicker ticker = ResourceTicker.getInstance();
                // loadConfig runs before each hero's stock comparison. The pairs are gold vs hp,
                // coins vs attack, food vs morale and lumber vs mp, then prestige from packet 206
                // vs defense, setting lackA to lackE.
                ticker.loadConfig();

                // 第四：检查该项目所需的资源
                if (ticker.goldAmount < hero.hp)
                {
                    bundle.enabledA = false;
                    bundle.lackA = true;
                }

                if (ticker.coinsAmount < hero.attack)
                {
                    bundle.enabledA = false;
                    bundle.lackB = true;
                }

                if (ticker.foodAmount < hero.morale)
                {
                    bundle.enabledA = false;
                    bundle.lackC = true;
                }

                if (ticker.lumberAmount < hero.mp)
                {
                    bundle.enabledA = false;
                    bundle.lackD = true;
                }

                // 最后 检查是否足够的声望
                final GameStatePacket state =
                    (GameStatePacket) NetManager.getInstance().getData(206);

                if (state.prestige < hero.defense)
                {
                    bundle.enabledA = false;
                    bundle.lackE = true;
                }

                // 以任何方式将项目添加到列表中
                status.add(bundle);
            }

            return status;
        }
        else
        {
            return null;
        }
    }

    /**
     * 获取相应id的城市信息，找不到时返回最后一项
     */
    private static CityInfo findCityById(final int id)
    {
        // The scan stops at the first id match. With no match, city holds the last entry; with
        // soldierCount 0, it stays null.
        CityInfo city = null;
        final ExtendedBattleMessage info =
            (ExtendedBattleMessage) NetManager.getInstance().getData(812);
        final int count = info.soldierCount;

        for (int i = 0; i < count; ++i)
        {
            city = (CityInfo) info.soldiers.get(i);
            if (city.id == id)
            {
                break;
            }
        }

        return city;
    }

    /**
     * 获取构建条目的要求：建筑
     */
    public static AllianceNotice getBuildCheck()
    {
        int level = 0;
        final PlayerDetailPacket2 pinfo =
            (PlayerDetailPacket2) NetManager.getInstance().getData(511);
        final CityDetailPacket city =
            (CityDetailPacket) NetManager.getInstance().getData(513);
        final AllianceNotice bundle = new AllianceNotice();

        // Every failed check in this method clears enabledB, and the method never sets it to true.
        if (pinfo.vipLevel == -1)
        {
            bundle.enabledB = false;
        }

        // A defense shortfall reports through enabledC rather than a lack flag. The four checks
        // below map titleIndex, score, cityIndex and attackBonus onto serial, lastTime, startTime
        // and upgradeEnd.
        if (city.defense < pinfo.defenseBonus)
        {
            bundle.enabledB = false;
            bundle.enabledC = true;
        }

        if (city.serial < pinfo.titleIndex)
        {
            bundle.enabledB = false;
            bundle.lackA = true;
        }

        if (city.lastTime < pinfo.score)
        {
            bundle.enabledB = false;
            bundle.lackB = true;
        }

        if (city.startTime < pinfo.cityIndex)
        {
            bundle.enabledB = false;
            bundle.lackC = true;
        }

        if (city.upgradeEnd < pinfo.attackBonus)
        {
            bundle.enabledB = false;
            bundle.lackD = true;
        }

        // Counts and lists are paired as equipCount with equipList of SkillInfo, armyCount with
        // skillList of EquipInfo, and heroCount with buffList of TalentInfo.
        final int skillCount = pinfo.equipCount;
        bundle.skillFlags = new ArrayList(skillCount);

        // 第一：检查技能栏所需要的等级
        for (int i = 0; i < skillCount; ++i)
        {
            final SkillInfo skill = (SkillInfo) pinfo.equipList.get(i);
            level = findUnitLevel(skill.id);
            if (level < skill.level)
            {
                bundle.enabledB = false;

                // 等级不够时标记
                bundle.skillFlags.add(Boolean.valueOf(true));
            }
            else
            {
                bundle.skillFlags.add(Boolean.valueOf(false));
            }
        }

        final int equipCount = pinfo.armyCount;
        bundle.equipFlags = new ArrayList(equipCount);

        // 第二：检查单位数量
        for (int i = 0; i < equipCount; ++i)
        {
            final EquipInfo equip = (EquipInfo) pinfo.skillList.get(i);
            // The unit check here uses the entry's own count rather than getTroopCount.
            if (equip.count < equip.itemId)
            {
                bundle.enabledB = false;

                // 数量不够时标记
                bundle.equipFlags.add(Boolean.valueOf(true));
            }
            else
            {
                bundle.equipFlags.add(Boolean.valueOf(false));
            }
        }

        int talentCount = pinfo.heroCount;
        bundle.talentFlags = new ArrayList(talentCount);

        // 第三：检查是否足够的子状态资源
        for (int i = 0; i < talentCount; ++i)
        {
            final TalentInfo status = (TalentInfo) pinfo.buffList.get(i);

            // Below level 10, id-55 talents are deleted from the cached packet itself and
            // heroCount drops too, so later calls see the shorter list. i steps back so the
            // shifted entry is still checked; for example, [55, 7] at level 5 removes 55, then
            // checks 7 at index 0.
            if (pinfo.position.level < 10 && status.id == 55)
            {
                // 等级低于10时移除 id 为55的条目
                pinfo.buffList.remove(i);
                pinfo.heroCount--;
                i--;
                talentCount--;
            }
            else
            {
                if (status.maxLevel < status.cost)
                {
                    bundle.enabledB = false;

                    // 资源不够时标记
                    bundle.talentFlags.add(Boolean.valueOf(true));
                }
                else
                {
                    bundle.talentFlags.add(Boolean.valueOf(false));
                }
            }

        }

        // talentFlags ends with one entry per talent that survived the removal.
        return bundle;
    }

    /**
     * 获取 id 为18的条目的 x 值
     */
    public static int getCityCapacity()
    {
        // Falls back to the last entry's x when no entry has id 18.
        final CityInfo city = findCityById(18);
        return city.x;
    }

    /**
     * 获取自己城市条目的状态列表
     */
    public static ArrayList getCityStatusList()
    {
        final ExtendedBattleMessage info =
            (ExtendedBattleMessage) NetManager.getInstance().getData(812);
        final CityDetailPacket city =
            (CityDetailPacket) NetManager.getInstance().getData(513);
        final ArrayList status = new ArrayList(info.soldierCount);
        final ArrayList items = info.soldiers;
        int count = items.size();

        // 第一：去除不是自己城市的信息
        for (int i = 0; i < count; ++i)
        {
            final CityInfo entry = (CityInfo) items.get(i);
            // Entries whose ownerId differs from info.wood leave the cached soldiers list.
            // buildings loses the same index and soldierCount drops, so the three stay aligned.
            if (entry.ownerId != info.wood)
            {
                if (items.remove(i) != null)
                {
                    info.buildings.remove(i);
                    info.soldierCount--;

                    // 有一个元素被删除 因此需要更新计数 并为数组的下一个迭代减少迭代器
                    i--;
                    count--;
                }
            }
        }

        // 合并数据
        for (int i = 0; i < count; ++i)
        {
            final CityInfo entry = (CityInfo) items.get(i);
            final BattleNotice bundle = new BattleNotice();
            // Bundles start enabled. An unmet hero, unit or talent requirement flips enabledB off
            // and enabledA on, while a stock shortfall only clears enabledB.
            bundle.enabledB = true;
            bundle.enabledA = false;

            // 第一：检查英雄栏
            int len = 0;

            // Entries whose kind is not 0 get empty hero, unit and talent flag lists, so only the
            // stock checks can fail them.
            if (entry.kind == 0)
            {
                len = entry.buildingCount;
            }

            bundle.heroFlags = null;
            bundle.heroFlags = new ArrayList(len);

            for (int k = 0; k < len; ++k)
            {
                final SkillInfo hero = (SkillInfo) entry.heroes.get(k);

                final int level = findUnitLevel(hero.id);
                if (level < hero.level)
                {
                    bundle.enabledB = false;
                    bundle.enabledA = true;

                    // 等级不够时标记
                    bundle.heroFlags.add(Boolean.valueOf(true));
                }
                else
                {
                    bundle.heroFlags.add(Boolean.valueOf(false));
                }
            }

            // 第二
            if (entry.kind == 0)
            {
                len = entry.armyCount;
            }
            else
            {
                len = 0;
            }

            bundle.equipFlags = null;
            bundle.equipFlags = new ArrayList(len);

            // 检查单位限额
            for (int k = 0; k < len; ++k)
            {
                final EquipInfo item = (EquipInfo) entry.units.get(k);
                if (item.count < item.itemId)
                {
                    bundle.enabledB = false;
                    bundle.enabledA = true;

                    // 数量不够时标记
                    bundle.equipFlags.add(Boolean.valueOf(true));
                }
                else
                {
                    bundle.equipFlags.add(Boolean.valueOf(false));
                }
            }

            // 第三
            if (entry.kind == 0)
            {
                len = entry.soldiers.size();
            }
            else
            {
                len = 0;
            }

            bundle.talentFlags = new ArrayList(len);

            // 第三：检查状态资源
            for (int k = 0; k < len; ++k)
            {
                final TalentInfo stat = (TalentInfo) entry.soldiers.get(k);
                if (stat.maxLevel < stat.cost)
                {
                    bundle.enabledB = false;
                    bundle.enabledA = true;

                    // 资源不够时标记
                    bundle.talentFlags.add(Boolean.valueOf(true));
                }
                else
                {
                    bundle.talentFlags.add(Boolean.valueOf(false));
                }
            }

            // 第四：检查该项目所需的资源
            if (city.serial < entry.wood)
            {
                bundle.enabledB = false;
                bundle.lackA = true;
            }

            if (city.lastTime < entry.level)
            {
                bundle.enabledB = false;
                bundle.lackB = true;
            }

            if (city.startTime < entry.gold)
            {
                bundle.enabledB = false;
                bundle.lackC = true;
            }

            if (city.upgradeEnd < entry.food)
            {
                bundle.enabledB = false;
                bundle.lackD = true;
            }

            // stone is checked against speed and reports through enabledC. The four checks above
            // map wood, level, gold and food onto serial, lastTime, startTime and upgradeEnd as
            // lackA to lackD.
            if (city.speed < entry.stone)
            {
                bundle.enabledB = false;
                bundle.enabledC = true;
            }

            // 将项目添加到列表中
            status.add(bundle);
        }

        // 把不满足条件的项目移到队列的后面
        int front = 0;
        // Entries with enabledA, meaning an unmet hero, unit or talent requirement, move to the
        // back in stable order, and the cached items and buildings lists move in step.
        // items.size() equals the bundle count after the removal pass.
        for (int i = 0; i < items.size(); ++i)
        {
            if (((BattleNotice) status.get(front)).enabledA)
            {
                final BattleNotice bundle =
                    (BattleNotice) status.get(front);

                // 从原来的位置移除物品并移动到后面
                status.remove(front);
                status.add(bundle);

                // 对应的城市数据也要移动，以保持位置同步
                final CityInfo item = (CityInfo) items.get(front);
                items.remove(front);
                items.add(item);

                // 标签列表也同步移动
                final Label label = (Label) info.buildings.get(front);
                info.buildings.remove(front);
                info.buildings.add(label);
            }
            else
            {
                // 没得动 移动到下一个
                front++;
            }
        }

        return status;
    }
}
