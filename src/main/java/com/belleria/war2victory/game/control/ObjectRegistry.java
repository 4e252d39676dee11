/*
 * Lazily created singleton that looks up EventHandler entries in a map by int key.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.game.event.EventHandler;
import java.util.Map;

public final class ObjectRegistry {
    private static ObjectRegistry instance;
    private Map entries;

    private ObjectRegistry() {
    }

    public static ObjectRegistry getInstance() {
        if (ObjectRegistry.instance == null) {
            ObjectRegistry.instance = new ObjectRegistry();
        }

        return ObjectRegistry.instance;
    }

    public final EventHandler getEntry(int key) {
        // Returns null when the map is absent or has no entry for the key; the int key is boxed to
        // an Integer for the lookup.
        return (EventHandler) (this.entries != null ? this.entries.get(key) : null);
    }
}
