/*
 * Base class of the tool-bar entries in this package. The constructor inflates the item layout,
 * keeps its icon and title views, puts the icon on the default background, routes icon clicks to a
 * ToolItemClickListener and binds the root view through ClickAction. Subclasses then call setTitle
 * and setIcon, and the animated ones change the icon view's image and background directly through
 * getIconView.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.framework.widget.ClickAction;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.util.BitmapLoader;

public abstract class ToolItemBase extends ClickAction {
    private final ImageView iconView;
    private final TextView titleView;
    
    public ToolItemBase(Context context) {
        super(context);
        View rootView = View.inflate(context, LayoutIds2.toolItem, null);
        this.iconView = (ImageView) rootView.findViewById(ViewIds.toolItemIcon);
        // The default background is set here, so resetBackground later returns the icon to this
        // starting look.
        this.resetBackground();
        this.iconView.setOnClickListener(new ToolItemClickListener(this));
        this.titleView = (TextView) rootView.findViewById(ViewIds.toolItemTitle);
        this.bindView(rootView);
    }
    
    public final void setIcon(final int i) {
        // Loads the bitmap by resource id through BitmapLoader; setImageBitmap replaces any
        // current drawable, including a running animation.
        this.iconView.setImageBitmap(BitmapLoader.loadBitmapById(i));
    }
    
    public final void setTitle(final int i) {
        this.titleView.setText(i);
    }
    
    public final ImageView getIconView() {
        return this.iconView;
    }
    
    public final void resetBackground() {
        this.iconView.setBackgroundResource(DrawableIds.toolDefaultBackground);
    }
}
