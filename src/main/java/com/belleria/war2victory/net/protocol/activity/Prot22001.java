/*
 * Parses the server's activity entries into activityList. Each entry is read field by field in
 * wire order, and some fields appear only when an earlier flag or type calls for them. Entries
 * with turn type -37 or -36 stay out of the list: -37 sets hasWheel and may post a UI refresh, and
 * -36 is kept in personalTaskDuringWar. An entry with a nonzero registration-days limit is listed
 * only while the days since the server's open date stay below that limit.
 */
package com.belleria.war2victory.net.protocol.activity;

import com.belleria.war2victory.activity.GameActivity;

import base.game.client.ui.view.wheel.UiManager;
import base.game.client.ui.view.wheel.UiRefreshTask;
import base.game.client.data.protocol.BaseProtocol;
import base.game.client.data.protocol.GameDataManager;
import base.game.client.data.protocol.server.ServerInfo;
import base.game.client.data.protocol.time.ServerTimeInfo;
import base.game.client.net.buffer.ProtocolBuffer;
import base.game.client.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Prot22001 extends BaseProtocol {
    /**
     * <p>
     * 福利公舍协议ID
     * </>
     */
    public static final int PROT_ID = 22001;

    // 服务对接来的数据
    /** The item count. */
    public int itemCount;

    /**
     * 福利公舍数据
     */
    public ArrayList<ActivityInfo> activityList;
    /** The total page. */
    public int totalPage;
    /** The current page. */
    public int currentPage;

    /** true表示有转盘,false表示没有. */
    public boolean hasWheel;

    /** 战时任务. */
    public ActivityInfo personalTaskDuringWar;

    public static final int ACTIVITY_INVITECODE = 50001;

    /**
     * Instantiates a new prot22001.
     */
    public Prot22001() {
        protID = PROT_ID;
        activityList = new ArrayList<ActivityInfo>();
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            itemCount = buffer.readInt();

            // The list and both derived fields are reset before each parse, so nothing from an
            // earlier response carries over; an itemCount of 0 leaves the list empty and hasWheel
            // false.
            activityList.clear();
            hasWheel = false;
            personalTaskDuringWar = null;
            for (int i = 0; i < itemCount; i++) {
                ActivityInfo bean = new ActivityInfo();
                bean.name = buffer.readString();
                bean.id = buffer.readInt();
                bean.icon = buffer.readString();
                // 0=不限时 1=限时
                bean.isLimit = buffer.readByte() == 1;
                // The time field is on the wire only for limited entries, so reading it always
                // would shift every later field.
                if (bean.isLimit) {
                    bean.time = buffer.readLong();
                }
                bean.activityType = buffer.readInt();
                if (bean.activityType == 2) {
                    bean.turnType = buffer.readByte();
                    if (bean.turnType == -37) {
                        UiManager uiManager = UiManager.getInstance();
                        // The refresh is posted only when UiManager has a view, and it runs on the
                        // UI thread through GameActivity.activeInstance.
                        if (uiManager.view != null) {
                            GameActivity.activeInstance.runOnUiThread(new UiRefreshTask(uiManager));
                        }
                        hasWheel = true;
                    }
                    if (bean.turnType == -36) {
                        this.personalTaskDuringWar = bean;
                    }
                }
                bean.groupId = buffer.readInt();
                //0：无标记。
                //1：红点标记。
                //2：数字标记。
                bean.redType = buffer.readInt();
                if (bean.redType == 2) {
                    bean.redMark = buffer.readLong();
                }
                bean.regDaysLimit = buffer.readInt();

                // A limit of 0 means the entry is always added; otherwise needToAdd starts false
                // and stays false if date parsing fails.
                boolean needToAdd = bean.regDaysLimit == 0;
                if (bean.regDaysLimit != 0) {
                    ServerInfo serverInfo = (ServerInfo) GameDataManager.instance.getData(1017);
                    ServerTimeInfo serverTimeInfo = (ServerTimeInfo) GameDataManager.instance.getData(1);
                    String nowDateStr = TimeUtil.formatDate(serverTimeInfo.serverTime + serverTimeInfo.timeOffset);
                    String openDateStr = TimeUtil.formatDate(serverInfo.openTime);
                    SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Both dates are parsed back with a day-only pattern, so the difference
                        // counts whole calendar days, plus one so the open day is day 1. Opening
                        // yesterday gives days 2, and with regDaysLimit 3 the entry is added
                        // because 2 < 3.
                        long days = (myFormatter.parse(nowDateStr).getTime() - myFormatter.parse(openDateStr).getTime()) / (1000 * 60 * 60 * 24) + 1;
                        needToAdd = days < bean.regDaysLimit;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // Excluded entries are still read in full, which keeps the buffer aligned for the
                // next entry.
                if (bean.turnType != -36 && bean.turnType != -37 && needToAdd) {
                    activityList.add(bean);
                }
            }
        }
    }
}
