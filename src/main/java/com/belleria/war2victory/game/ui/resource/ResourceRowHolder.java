/*
 * Caches the seven views of one resource row so ResourceAdapter can rebind a recycled view through
 * its tag without repeating the findViewById lookups.
 */
package com.belleria.war2victory.game.ui.resource;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ResourceRowHolder
{

    ResourceRowHolder(ResourceAdapter resourceadapter)
    {
        owner = resourceadapter;
    }

    TextView costText;
    TextView levelText;
    TextView statusText;
    TextView titleText;
    ImageView icon;
    ImageView badge;
    Button actionButton;
    final ResourceAdapter owner;
}
