package com.belleria.war2victory.game.ui.page;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

/**
 * TabPanel class.
 * Contains the GUI of one TabItem
 */
public abstract class TabPanel implements TabHost.TabContentFactory {

    /** The view of the panel */
    protected View view;

    /** The TextView to render the title of the panel */
    protected TextView textView;

    /** The listener of the panel */
    private BasePage listener;

    /** The Context of the panel */
    private final Context context;

    /**
     * Override for creating the panel view
     * 
     * @return the panel view
     */
    public abstract View createView();

    /**
     * TabPanel constructor. Sets the reference to the context<br>
     * 
     * @param context the Context for the panel
     */
    public TabPanel(final Context context) {
        // Inflates the tab layout once per panel; getView and getTextView return these same
        // instances rather than fresh ones.
        this.context = context;
        view = View.inflate(context, LayoutIds2.tabPanelLayout, null);
        // textView is the title view inside that layout; setText and setTextRes write to it, so
        // the layout must contain tabText.
        textView = (TextView) view.findViewById(ViewIds.tabText);
    }

    /**
     * TabPanel constructor. Sets the reference to the context<br>
     * 
     * @param context the Context for the panel
     * @param id the title identifier
     */
    public TabPanel(final Context context, final int id) {
        // Chained so the view exists before the title is set; setTextRes would dereference a null
        // textView otherwise.
        this(context);
        setTextRes(id);
    }

    /**
     * Registers a listener
     * 
     * @param listener the listener to register
     */
    public final void setListener(final BasePage listener) {
        this.listener = listener;
    }

    /**
     * Sets the title by resource id
     * 
     * @param id the title identifier
     */
    public final void setTextRes(final int id) {
        // Uses the int overload, so id must be a string resource id, not a number to display.
        textView.setText(id);
    }

    /**
     * Sets the title by string
     * 
     * @param text the title
     */
    public final void setText(final String text) {
        textView.setText(text);
    }

    /**
     * Getter for the context
     * 
     * @return the context
     */
    public final Context getContext() {
        return context;
    }

    /**
     * Instructs the panel to update the GUI. Callers use refresh3; a tab overrides one of the
     * three names, and each runs the next.
     */
    public void refresh3() { refreshTab(); }
    public void refreshTab() { refreshContent(); }
    public void refreshContent() { }

    /**
     * Getter for the listener
     * 
     * @return the listener
     */
    public final BasePage getListener() {
        return listener;
    }

    /**
     * Getter for the view
     * 
     * @return the view
     */
    public final View getView() {
        return view;
    }

    /**
     * Getter for the TextView
     * 
     * @return TextView
     */
    public final TextView getTextView() {
        return textView;
    }

}
