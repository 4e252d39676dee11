/*
 * Hands out one EventHandler per event type, built on first request and kept for later calls. On a
 * miss, getHandler picks the built-in handler for the type, lets an entry of ObjectRegistry under
 * the same type replace it, and stores the result, so each later call for that type returns the
 * same object.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.game.control.ObjectRegistry;
import java.util.HashMap;

public final class EventHandlerRegistry {
    private static EventHandlerRegistry instance;
    /**
     * Keyed by the boxed type number. Values are the handlers getHandler built or took from the
     * overrides.
     */
    private final HashMap handlers = new HashMap();
    private final ObjectRegistry overrides = ObjectRegistry.getInstance();

    private EventHandlerRegistry() {

    }

    public static EventHandlerRegistry getInstance() {
        if (instance == null) {
            instance = new EventHandlerRegistry();
        }

        return instance;
    }

    public final EventHandler getHandler(final int type) {
        EventHandler handler = (EventHandler) EventHandlerRegistry.this.handlers.get(type);
        EventHandler replacer;

        // Overrides are looked up only on this first miss, so an entry added to ObjectRegistry
        // after a type is cached never reaches it.
        if (handler == null) {
            switch (type) {
            case 0:
                handler = new MarketHandler();
                break;

            case 1:
                handler = new TrainingEvent();
                break;

            case 2:
                handler = new TreasureEvent();
                break;

            case 3:
                handler = new OfficerEventHandler();
                break;

            case 4:
                handler = new TroopEventHandler();
                break;

            case 5:
                handler = new TroopHandler();
                break;

            case 6:
                handler = new CampaignHandler();
                break;

            case 8:
                handler = new ArmyGroupEvent();
                break;

            case 10:
                handler = new SceneHandler();
                break;

            case 11:
                handler = new SessionHandler();
                break;

            case 12:
                handler = new ChatEvent();
                break;

            // Types 7, 9 and any unlisted number, negatives included, get a MarketHandler, as type
            // 0 does; getHandler(7) caches a new one under 7.
            default:
                handler = new MarketHandler();
                break;
            }

            // a registered override takes the place of the built-in handler
            if (overrides != null) {
                replacer = overrides.getEntry(
                    type);

                if (replacer != null) {
                    handler = replacer;
                }
            }

            handlers.put(type, handler);
        }

        return handler;
    }
}
