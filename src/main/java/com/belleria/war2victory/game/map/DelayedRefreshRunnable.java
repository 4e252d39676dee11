package com.belleria.war2victory.game.map;

final class DelayedRefreshRunnable
    implements Runnable
{
    final StageNode node;

    DelayedRefreshRunnable(final StageNode node) {
        this.node = node;
    }

    @Override
    public final void run() {
        // Posted so the node's bubble, now out of date, closes on the UI thread.
        this.node.bubble.hide();
    }
}
