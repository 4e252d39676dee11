/*
 * Holds one row of the message list and fills it from one of three sources: a server record, a
 * local voice message or plain system text. Each bind method sets the category, heading, colour,
 * avatar frame and id that MessageListAdapter reads. The heading comes from format strings that
 * the constructor loads once per item. The constructor reads those strings from
 * GameActivity.activeInstance, so that instance must be set before any item is built.
 */
package com.belleria.war2victory.game.feature.message;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.voice.model.VoiceMessage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.misc.RecordEntry;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class MessageItem {

  public long itemId;

  public int category;

  public String avatarUrl;

  public int color;

  public byte animType;

  public final int[] frameIds = {
      DrawableIds.avatarFrame0,
      DrawableIds.avatarFrame1,
      DrawableIds.avatarFrame2,
  };

  public int avatarRes;

  public long timestamp;

  public String displayText;

  public boolean isSystem;

  public String content;

  public int count;

  public String sender;

  public String extraText;

  public byte extraType;

  private final String fmtPrivate;

  private final String fmtGuild;

  private final String fmtAlliance;

  public MessageItem() {
    GameActivity activity = GameActivity.activeInstance;

    this.fmtPrivate = activity.getString(StringIds2.chatPrivateFormat);
    this.fmtGuild = activity.getString(StringIds2.chatGuildFormat);
    this.fmtAlliance = activity.getString(StringIds2.chatAllianceFormat);

    // -1 marks an item with no linked id; the adapter hides the action button for it.
    this.itemId = -1;
  }

  public final void bindServerMessage(RecordEntry entry) {
    this.category = entry.id;
    this.sender = entry.name;

    // Categories 0 and 1 share the private format, 2 uses the alliance format and 3 the guild
    // format; any other category leaves displayText as it was.
    switch (this.category) {
      case 0:
      case 1:
        this.displayText = String.format(this.fmtPrivate, this.sender);
        break;
      case 2:
        this.displayText = String.format(this.fmtAlliance, this.sender);
        break;
      case 3:
        this.displayText = String.format(this.fmtGuild, this.sender);
        break;
    }

    this.content = entry.text;

    // Levels above 2 collapse to 1, so level 5 picks frameIds[1] and then gets the colour override
    // below.
    int sign = entry.level;
    if (sign > 2) {
      sign = 1;
    }

    this.avatarRes = this.frameIds[sign];

    // The colour follows the category: 2 and 3 share one value, and any other category keeps the
    // earlier colour.
    switch (this.category) {
      case 0:
        this.color = -1532405;
        break;
      case 1:
        this.color = -7017674;
        break;
      case 2:
      case 3:
        this.color = -1133599;
        break;
    }

    if (entry.hasExtra == 1) {
      this.avatarUrl = entry.extra;
    }

    // Runs after the category switch so that sign 1 wins; for example, category 0 at level 1 ends
    // with -11008 instead of -1532405.
    if (sign == 1) {
      this.color = -11008;
    }

    this.isSystem = false;
    this.timestamp = System.currentTimeMillis();

    // The record's expireTime becomes the item id, which the adapter's action button passes to
    // WorldChatTask.
    this.itemId = entry.expireTime;
    // extraType 1 makes the adapter show the action icon and stores the record's note as
    // extraText.
    this.extraType = entry.hasNote;

    if (this.extraType == 1) {
      this.extraText = entry.note;
    }
  }

  public final void bindLocalMessage(VoiceMessage voiceMessage) {
    GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getPacket(206);

    // content holds the receiver name, which the adapter puts in the messageTime view.
    this.content = voiceMessage.receiverName;
    this.avatarRes = this.frameIds[0];
    this.isSystem = false;
    this.timestamp = System.currentTimeMillis();
    this.itemId = voiceMessage.messageId;
    this.extraType = voiceMessage.state;

    if (this.extraType == 1) {
      this.extraText = voiceMessage.fileUrl;
    }

    // The player's own avatar URL is used only when vipType is 1; otherwise avatarUrl keeps its
    // earlier value, which is null for a new item, so the local frame shows.
    if (gameState.vipType == 1) {
      this.avatarUrl = gameState.avatarUrl;
    }

    // Action 0 becomes a guild message from the sender. Actions 1 and 2 both use the private
    // format, with the game state's region as sender, and differ only in category and colour,
    // matching categories 1 and 0 of bindServerMessage.
    switch (voiceMessage.action) {
      case 0:
        this.sender = voiceMessage.senderName;
        this.category = 3;
        this.displayText = String.format(this.fmtGuild, this.sender);
        this.color = -1133599;
        break;
      case 1:
        this.sender = gameState.region;
        this.category = 1;
        this.displayText = String.format(this.fmtPrivate, this.sender);
        this.color = -7017674;
        break;
      case 2:
        this.sender = gameState.region;
        this.category = 0;
        this.displayText = String.format(this.fmtPrivate, this.sender);
        this.color = -1532405;
        break;
    }
  }

  /**
   * The fixed heading, colour -11008 and frame 1 mark a system line, and itemId -1 hides the
   * action button. Only this bind sets isSystem to true.
   */
  public final void bindSystemMessage(String text) {
    this.avatarRes = DrawableIds.avatarFrame1;
    this.displayText = GameActivity.activeInstance.getString(StringIds2.chatSystemTitle);
    this.category = 0;
    this.color = -11008;
    this.count = 0;
    this.itemId = -1;

    this.content = text;
    this.timestamp = System.currentTimeMillis();
    this.isSystem = true;
  }
}
