package com.belleria.war2victory.game.ui;

/**
 * GameActivity.popupManager: the chat code reads it before it reaches ChatPanel.getInstance(),
 * and uses no member of it.
 */
public final class ChatView {
}
