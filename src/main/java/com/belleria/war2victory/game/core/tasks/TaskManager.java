/*
 * Holds the client's timed task lists and counts their timers down on each game-timer tick. reload
 * takes the building, army and tech lists from the cached 1002 request and rebuilds two maps:
 * taskById holds building tasks of rank 0, -10 or 3, and timers holds building and army tasks of
 * rank 0, 1 or 3. addListener registers the manager with GameTimer. update then re-sends 1002
 * every 30 ticks while listeners exist, and also when a rank 0 or 3 task's timeB drops below zero.
 * In that case it can show a finish notice and drops the task. Replies to those sends reach reload
 * through TaskManagerListener.
 */
package com.belleria.war2victory.game.core.tasks;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.TaskTabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.notification.Notifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public final class TaskManager implements ResultListener, Observer {
    /**
     * Sole instance, created on the first getInstance call.
     */
    private static TaskManager instance;
    /**
     * Ticks since the last periodic subscribe; update resets it to 0 once it reaches 30.
     */
    private int tickCount = 0;
    /**
     * Package-visible so TaskManagerListener can walk it. Every add, remove and notification loop
     * holds this object's lock. ArrayList allows the same observer twice, and each removeListener
     * call drops one entry.
     */
    List listeners;
    /**
     * These three fields point straight at the lists inside the 1002 packet. When they are null,
     * the getters substitute empty lists.
     */
    private List buildingTasks;
    private List armyTasks;
    private List techTasks;
    private FormationPacket data;
    /**
     * Task id to record for every task that update counts down. reload adds entries but never
     * clears the map, so an entry stays until update removes it or a record with the same id
     * replaces it.
     */
    private Map timers;
    /**
     * Rebuilt from scratch on every reload.
     */
    private Map taskById;
    private NetManager dataLoader;
    /**
     * Callback for the 1002 requests that subscribe sends, so replies go to TaskManagerListener
     * and not to onResult here.
     */
    private TaskManagerListener innerListener;
    /**
     * onResult opens the task tab or an error dialog only while this equals 1.
     */
    private int state;

    private TaskManager() {
        this.listeners = new ArrayList();
        this.timers = new HashMap(3);
        this.innerListener = new TaskManagerListener(this, ((byte) 0));
        this.dataLoader = NetManager.getInstance();
        // reload reads dataLoader, so it must come after dataLoader is assigned. The lists are
        // filled from the cached packet as soon as the manager exists.
        this.reload();
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    private void indexTasks(List list) {
        for (int i = 0; i < list.size(); i++) {
            UnitRecord task = (UnitRecord) list.get(i);
            // Ranks 0 and 3 are counted down through timeB. Rank 1 is counted up through type.
            if (task.rank == 0 || task.rank == 1 || task.rank == 3) {
                if (task.rank == 1) {
                    // Seeds type with the elapsed time, and update then adds 1000 per tick. For
                    // example, a panel timestamp of 50000 with timeA 42000 gives 8000, and 11000
                    // after three ticks.
                    task.type = GameActivity.getPanelTimestamp() - task.timeA;
                }
                timers.put(task.id, task);
            }
        }
    }

    final void reload() {
        data = (FormationPacket) dataLoader.getRequest(1002);
        // The byte casts matter because the boxed keys are Byte objects, and an Integer key with
        // the same value would not equal them.
        buildingTasks = (List) data.listsByMode.get((byte) 0);
        armyTasks = (List) data.listsByMode.get((byte) 1);
        techTasks = (List) data.listsByMode.get((byte) 2);
        if (taskById == null) {
            taskById = new HashMap(5);
        }
        taskById.clear();
        // Only building tasks with rank 0, -10 or 3 are indexed by id
        Iterator iterator = this.getBuildingTasks().iterator();
        while (iterator.hasNext()) {
            UnitRecord task = (UnitRecord) iterator.next();
            // Skips every other rank. For example, a rank 1 building task is left out of taskById
            // but still goes into timers.
            if (task.rank != 0 && task.rank != -10 && task.rank != 3) continue;
            taskById.put(task.id, task);
        }
        // Tech tasks are never indexed, so they have no timer.
        this.indexTasks(buildingTasks);
        this.indexTasks(this.getArmyTasks());
    }

    private void subscribe() {
        data = (FormationPacket) dataLoader.getRequest(1002);
        // Only queues the send. The fresh data arrives later in TaskManagerListener.onResult,
        // which calls reload.
        dataLoader.send(innerListener, null, new int[]{1002});
        // Sends 1007 and 1001 with the activity's dataUpdater as their callback.
        dataLoader.send(GameActivity.activeInstance.dataUpdater, null, new int[]{1007, 1001});
    }

    /**
     * Does a linear search of the building list and then the army list. The first record whose id
     * matches wins, tech tasks are not searched, and the result is null when nothing matches.
     */
    public final UnitRecord findTask(long id) {
        Iterator iterator = getBuildingTasks().iterator();
        while (iterator.hasNext()) {
            UnitRecord task = (UnitRecord) iterator.next();
            if (task.id != id) continue;
            return task;
        }
        Iterator armyIterator = this.getArmyTasks().iterator();
        while (armyIterator.hasNext()) {
            UnitRecord task = (UnitRecord) armyIterator.next();
            if (task.id != id) continue;
            return task;
        }
        return null;
    }

    public final void addListener(TaskManagerObserver listener) {
        synchronized (this) {
            listeners.add(listener);
            // Runs on every add. Observable.addObserver ignores an observer that is already
            // registered, so repeated calls register the manager once.
            GameTimer.getInstance().addObserver(this);
        }
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1002:
                data = (FormationPacket) request;
                if (data.mode < 2) break;
                this.reload();
                // When state is not 1, the case falls into default and the reply only reloads the
                // lists.
                if (this.state == 1) {
                    if (request.resultCode == 1) {
                        GameActivity.activeInstance.hideOverlay();
                        new TaskTabPage().show();
                        break;
                    }
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, data.errorMessage));
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Entry point the task actions use after the server has changed tasks.
     */
    public final void refresh() {
        this.reload();
    }

    public final void removeListener(TaskManagerObserver listener) {
        synchronized (this) {
            listeners.remove(listener);
            // Pending countdowns keep the manager observing GameTimer after the last listener
            // leaves.
            if (listeners.size() <= 0 && timers.size() <= 0) {
                GameTimer.getInstance().deleteObserver(this);
            }
        }
    }

    public final List getBuildingTasks() {
        if (buildingTasks == null) {
            buildingTasks = new ArrayList(0);
        }
        return buildingTasks;
    }

    /**
     * Returns a fresh list of rank 1 building tasks in list order. It reads the field directly and
     * does not go through getBuildingTasks.
     */
    public final ArrayList getCollectingTasks() {
        ArrayList list = new ArrayList(3);
        for (int i = 0; i < buildingTasks.size(); i++) {
            UnitRecord record = (UnitRecord) buildingTasks.get(i);
            if (record.rank == 1) {
                list.add(record);
            }
        }
        return list;
    }

    public final List getArmyTasks() {
        if (armyTasks == null) {
            armyTasks = new ArrayList(0);
        }
        return armyTasks;
    }

    public final List getTechTasks() {
        if (techTasks == null) {
            techTasks = new ArrayList(0);
        }
        return techTasks;
    }

    /**
     * Copies the values of taskById into a new list. The order follows HashMap iteration, not
     * server order.
     */
    public final List getTaskMap() {
        if (taskById == null) {
            taskById = new HashMap(5);
        }
        ArrayList list = new ArrayList();
        for (Object key : taskById.keySet()) {
            list.add((UnitRecord)taskById.get(key));
        }
        return list;
    }

    // Called once per timer tick: counts down pending tasks and notifies listeners
    @Override
    public final void update(Observable observable, Object arg) {
        ++tickCount;
        // Periodic refresh runs only while someone listens. Ticks 1 to 29 do nothing, and tick 30
        // subscribes and resets the count.
        if (listeners.size() > 0 && tickCount >= 30) {
            tickCount = 0;
            this.subscribe();
        }
        // onTick is sent only from inside this block, so observers get no tick while timers is
        // empty.
        if (timers != null && timers.size() > 0) {
            for (Object key : this.timers.keySet()) {
                UnitRecord task = (UnitRecord) timers.get(key);
                // A null record stops the scan for this tick.
                if (task == null) {
                    break;
                }
                if (task.rank == 0 || task.rank == 3) {
                    task.timeB = task.timeB - 1;
                    // For example, timeB 2 becomes 1, then 0, then -1, so the task completes on
                    // the third tick.
                    if (task.timeB < 0) {
                        this.subscribe();
                        if (task.rank == 0 || task.rank == 3) {
                            if (task.timeB > 0) {
                                task.timeB = task.timeB - 1;
                            }
                            else {
                                // Level 4 text is the default. Rank 0 maps level 0 or 1 to level
                                // 1, 2 to 2, 3 to 3, and any other level keeps level 4. Rank 3
                                // shows the special text only when category is 0.
                                int messageId = StringIds2.taskFinishedLevel4;
                                if (task.rank == 0) {
                                    switch (task.level) {
                                        case 0:
                                        case 1: {
                                            messageId = StringIds2.taskFinishedLevel1;
                                            break;
                                        }
                                        case 2: {
                                            messageId = StringIds2.taskFinishedLevel2;
                                            break;
                                        }
                                        case 3: {
                                            messageId = StringIds2.taskFinishedLevel3;
                                            break;
                                        }
                                        case 4: {
                                            messageId = StringIds2.taskFinishedLevel4;
                                            break;
                                        }
                                    }
                                    Notifier.showResText(messageId);
                                }
                                else if (task.category == 0) {
                                    messageId = StringIds2.taskFinishedSpecial;
                                    Notifier.showResText(messageId);
                                }
                            }
                        }
                        // The break that follows is needed because stepping the HashMap keySet
                        // iterator after removing an entry throws ConcurrentModificationException.
                        // At most one task completes per tick.
                        this.timers.remove(task.id);
                        // Stops observing GameTimer once no listener and no countdown remain, the
                        // same rule removeListener uses.
                        if (listeners.size() <= 0 && timers.size() <= 0) {
                            GameTimer.getInstance().deleteObserver(this);
                        }
                        break;
                    }
                    continue;
                }
                else if (task.rank == 1) {
                    // Rank 1 tasks never complete here; their elapsed value just grows by 1000 per
                    // tick.
                    task.type = task.type + 1000;
                    continue;
                }
                continue;
            }
            // Notifies the observers after the scan, under the same lock that addListener and
            // removeListener use.
            synchronized (this) {
                for (int i = 0; i < listeners.size(); i++) {
                    ((TaskManagerObserver) listeners.get(i)).onTick();
                }
            }
        }
    }

}
