/*
 * Receives the 1002 replies sent by TaskManager.subscribe. When the result code is 1 and mode is
 * at least 2, it reloads the manager's lists. It then calls onDataChanged on every registered
 * observer while holding the manager's lock.
 */
package com.belleria.war2victory.game.core.tasks;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.FormationPacket;

final class TaskManagerListener implements ResultListener {
    final TaskManager owner;

    private TaskManagerListener(TaskManager manager) {
        super();
        this.owner = manager;
    }

    /**
     * The byte argument is ignored. This constructor only forwards to the private one, so
     * TaskManager can create the listener.
     */
    TaskManagerListener(TaskManager manager, byte unused) {
        this(manager);
    }

    @Override
    public final void onResult(NetRequest request) {
        switch(request.messageType) {
        case 1002:
            FormationPacket result = (FormationPacket) request;
            if (request.resultCode == 1 && result.mode >= 2) {
                owner.reload();
                synchronized (owner) {
                    for (int i = 0; i < owner.listeners.size(); i++) {
                        ((TaskManagerObserver) owner.listeners.get(i)).onDataChanged();
                    }
                }
            }
        default:
            break;
        }
    }
}
