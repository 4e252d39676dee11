/*
 * Keeps three lists of MessageItem notices, for system, battle and alliance messages, each capped
 * at 500 with the oldest dropped first. The constructor loads the static soundEnabled flag from
 * the setting preferences, and that flag decides whether messages are also copied into the system
 * list. loadAllNotices routes the entries of the type 2506 packet by category, then pulls the type
 * 2508 summaries through loadNewNotices and refreshes the chat panel once for both. addNotice
 * routes one VoiceMessage with its own category numbers, and refreshNotices adds a single system
 * line.
 */
package com.belleria.war2victory.game.notice;

import android.content.Context;
import android.content.SharedPreferences;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.feature.message.MessageItem;
import com.belleria.war2victory.game.voice.model.VoiceMessage;
import com.belleria.war2victory.game.ui.chat.ChatPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.misc.EntryListPacket;
import com.belleria.war2victory.net.packet.misc.RecordEntry;
import com.belleria.war2victory.net.packet.misc.ServerInfoPacket;
import com.belleria.war2victory.net.packet.misc.SummaryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.notification.Notifier;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

/**
 * The Class NoticeCenter.
 */
public final class NoticeCenter
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    /**
     * The setting stored under key "15".
     */
    public static boolean soundEnabled = false;

    /**
     * The ally notices.
     */
    public ArrayList allianceNotices = new ArrayList();

    /**
     * The war notices.
     */
    public ArrayList battleNotices = new ArrayList();

    /**
     * The system notices.
     */
    public ArrayList sysNotices = new ArrayList();

    // Constructor
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Instantiates a new notice center.
    /// </summary>
    public NoticeCenter()
    {
        // Needs GameActivity.activeInstance to be set; a null here throws before soundEnabled is
        // read.
        SharedPreferences sp = GameActivity.activeInstance.getSharedPreferences(
                "setting", Context.MODE_PRIVATE);

        // soundEnabled is static, so each new NoticeCenter rereads it for all instances; a missing
        // key counts as true.
        NoticeCenter.soundEnabled = sp.getBoolean("15", true);
    }

    // Methods
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Adds the ally notice.
    /// </summary>
    /// <param name="item">The item.</param>
    private void addAllianceNotice(final MessageItem item)
    {
        this.allianceNotices.add(item);

        // Capped at 500: the 501st add removes index 0, the oldest, and shifts the rest down one
        // place.
        if (this.allianceNotices.size() > 500)
        {
            this.allianceNotices.remove(0);
        }
    }

    /// <summary>
    /// Adds the battle notice.
    /// </summary>
    /// <param name="item">The item.</param>
    private void addBattleNotice(final MessageItem item)
    {
        this.battleNotices.add(item);

        if (this.battleNotices.size() > 500)
        {
            this.battleNotices.remove(0);
        }
    }

    /// <summary>
    /// Adds the system notice.
    /// </summary>
    /// <param name="item">The item.</param>
    private void addSystemNotice(final MessageItem item)
    {
        this.sysNotices.add(item);

        if (this.sysNotices.size() > 500)
        {
            this.sysNotices.remove(0);
        }
    }

    /// <summary>
    /// Loads the new notices.
    /// </summary>
    /// <returns>1 if any notice was added, otherwise 0.</returns>
    private byte loadNewNotices()
    {
        final SummaryListPacket summaryList = (SummaryListPacket)NetManager.getInstance().getPacket(
                2508);

        byte added = (byte)0;

        // The loop trusts summaryList.count rather than the list size; count must not exceed
        // summaries.size().
        for (int i = 0; i < summaryList.count; i++)
        {
            final MessageItem msg = new MessageItem();

            final RecordEntry entry = (RecordEntry)summaryList.summaries.get(i);
            msg.category = entry.id;
            msg.avatarRes = DrawableIds.system_notice_icon;

            msg.displayText = GameActivity.activeInstance.getString(
                    StringIds.system_notice_sender);

            msg.color = GameUtils.parseHexColor(entry.tag);

            msg.count = entry.count;
            msg.content = entry.text;
            msg.timestamp = System.currentTimeMillis();
            msg.isSystem = true;
            msg.itemId = -1;

            // Here category 1 goes to the system list only when soundEnabled is set and category 2
            // goes to the battle list; other categories are built and dropped.
            switch (msg.category)
            {
                case 1:
                    if (NoticeCenter.soundEnabled)
                    {
                        this.addSystemNotice(msg);
                        // added only records that at least one notice was added; it never says
                        // how many.
                        added = (byte)1;
                    }

                    break;

                case 2:
                    this.addBattleNotice(msg);
                    added = (byte)1;
                    break;

                default:
                    break;
            }
        }

        // Zeroing count keeps a later call from walking these entries again unless count is set
        // anew.
        summaryList.count = 0;

        return added;
    }

    /// <summary>
    /// Refreshes the notices.
    /// </summary>
    public final void refreshNotices()
    {
        // With the flag set, the message is bound to serverAddress of the type 2501 packet;
        // otherwise the default line is added.
        if (NoticeCenter.soundEnabled)
        {
            final ServerInfoPacket serverInfo = (ServerInfoPacket)NetManager.getInstance().getPacket(
                    2501);
            final MessageItem notice = new MessageItem();

            notice.bindSystemMessage(serverInfo.serverAddress);
            this.addSystemNotice(notice);
        }
        else
        {
            // soundEnabled is false on this branch, so addDefaultNotice picks the notices_off
            // text.
            this.addDefaultNotice();
        }
    }

    /// <summary>
    /// Adds the notice.
    /// </summary>
    /// <param name="msg">The MSG.</param>
    public final void addNotice(final VoiceMessage msg)
    {
        final MessageItem item = new MessageItem();
        item.bindLocalMessage(msg);

        // Category 0 goes to the system list even when soundEnabled is false. Category 1 goes to
        // battle and 3 to alliance, each copied to system only with the flag set. Other categories
        // are dropped.
        switch (item.category)
        {
            case 0:
                this.addSystemNotice(item);
                break;

            case 1:
                this.addBattleNotice(item);

                if (NoticeCenter.soundEnabled)
                {
                    this.addSystemNotice(item);
                }

                break;

            case 3:
                this.addAllianceNotice(item);

                if (NoticeCenter.soundEnabled)
                {
                    this.addSystemNotice(item);
                }

                break;

            default:
                break;
        }
        // The chat refresh runs for every message, even one whose category was dropped, and always
        // passes false.
        ChatPanel.getInstance().refreshMessages(false);
        GameActivity.activeInstance.chatPanel.refresh();
    }

    /// <summary>
    /// Adds the default notice.
    /// </summary>
    public final void addDefaultNotice()
    {
        final MessageItem item = new MessageItem();
        int id;

        // The text reports the current flag: notices_on when set, notices_off when not.
        if (NoticeCenter.soundEnabled)
        {
            id = StringIds.notices_on;
        }
        else
        {
            id = StringIds.notices_off;
        }

        item.bindSystemMessage(
            GameActivity.activeInstance.getString(id));
        this.addSystemNotice(item);
    }

    /// <summary>
    /// Loads all notices.
    /// </summary>
    public final void loadAllNotices()
    {
        final EntryListPacket mgmList = (EntryListPacket)NetManager.getInstance().getPacket(
                2506);
        // 0 means nothing added yet, 1 means system or battle additions, and 2 means at least one
        // alliance message.
        byte tag = 0;

        // Stays null unless a category 2 entry passes the skip test; while null, no popup is
        // shown.
        MessageItem lastMsg = null;

        for (int i = 0; i < mgmList.count; i++)
        {
            final MessageItem msg = new MessageItem();
            final RecordEntry mgm = (RecordEntry)mgmList.entries.get(i);
            msg.bindServerMessage(mgm);

            final GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getPacket(
                    206);

            // Own messages are skipped unless they are of category 2
            if (msg.category != 2 &&
                    gameState.region.equals(msg.sender))
            {
                continue;
            }
            else
            {
                switch (msg.category)
                {
                    // Category 0 is added to the system list only with soundEnabled, and it marks
                    // tag 1 only when actually added.
                    case 0:
                        if (NoticeCenter.soundEnabled)
                        {
                            // tag is only raised from 0, so a 2 set by an earlier alliance message
                            // survives later system or battle messages.
                            if (tag == 0)
                            {
                                tag = (byte)1;
                            }

                            this.addSystemNotice(msg);
                        }

                        break;

                    // Category 1 always goes to the battle list and marks tag 1, whatever the
                    // flag.
                    case 1:
                        if (tag == 0)
                        {
                            tag = (byte)1;
                        }

                        this.addBattleNotice(msg);

                        if (NoticeCenter.soundEnabled)
                        {
                            this.addSystemNotice(msg);
                        }

                        break;

                    // Category 2 goes to the alliance list, becomes lastMsg and forces tag to 2;
                    // with several such entries the last one in packet order wins.
                    case 2:
                        this.addAllianceNotice(msg);

                        if (NoticeCenter.soundEnabled)
                        {
                            this.addSystemNotice(msg);
                        }

                        lastMsg = msg;
                        tag = (byte)2;
                        break;

                    default:
                        break;
                }
            }
        }

        if (lastMsg != null)
        {
            // One popup for the whole batch, showing displayText and content joined with nothing
            // between.
            Notifier.showText(lastMsg.displayText + lastMsg.content);
        }

        // 添加最新消息
        mgmList.count = 0;

        // Runs once tag is settled, whatever tag holds; its result is only looked at when tag is
        // not 2.
        final byte newTag = this.loadNewNotices();

        // Example: one alliance entry plus new summaries gives tag 2 and refreshMessages(true);
        // battle entries alone give tag 1 and false; nothing added from either packet skips the
        // refresh.
        if (tag == (byte)2)
        {
            ChatPanel.getInstance().refreshMessages(true);
            GameActivity.activeInstance.chatPanel.refresh();
        }
        else if (tag == (byte)1 || newTag == (byte)1)
        {
            ChatPanel.getInstance().refreshMessages(false);
            GameActivity.activeInstance.chatPanel.refresh();
        }
    }
}
