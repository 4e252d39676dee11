/*
 * Runnable that shows a TextDialog with the name from its TaskDispatcher's packet, through
 * TaskDispatcher.showMessage; the dispatcher posts it two seconds after a success.
 */
package com.belleria.war2victory.game.timer;

final class ErrorRunnable implements Runnable {
    final TaskDispatcher owner;

    ErrorRunnable(TaskDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskDispatcher dispatcher = owner;
        TaskDispatcher.showMessage(owner.context, owner.config.getName());
    }
}
