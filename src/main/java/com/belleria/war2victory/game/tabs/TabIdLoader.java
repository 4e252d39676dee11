package com.belleria.war2victory.game.tabs;

import com.belleria.war2victory.io.TaskExecutor;

import java.util.ArrayList;

public final class TabIdLoader {
    /** Where the list of pages with a help entry is fetched; a setting, so a run can point it elsewhere. */
    public static String url = "http://tabs.example/android.xml";

    static ArrayList tabIds;

    /**
     * Null until the first parse has run; after any failed load it is an empty list.
     */
    public static ArrayList getTabIds() {
        return tabIds;
    }

    public final void load() {
        TabParseHandler parseHandler = new TabParseHandler(this);
        TaskExecutor.getInstance().execute(new TabFetchTask(this, parseHandler));
    }
}
