/*
 * Page that shows a unit's profile: an icon, a name coloured by rank, a title, a scrollable
 * description and a use button. The profile comes from the packet that NetManager returns for
 * 1063. It is read in the constructor before build() and again on each refresh. bindProfile copies
 * it into the three cached text views, so those views must have been found first;
 * createContentView binds right after looking them up, and refresh checks that they exist.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.ProfileInfo;
import com.belleria.war2victory.c.b.messages.ProfileResponse;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class UnitProfilePage extends BottomBarPage {

    /** Cached title view */
    private TextView titleView;
    /** Cached name view */
    private TextView nameView;
    /** Cached description view */
    private TextView descView;
    /**
     * Its quality is the key for loading the icon.
     */
    Unit unit;
    /**
     * Replaced on each call to loadProfile.
     */
    ProfileInfo profile;

    public UnitProfilePage(final Context ctx, final BasePage parent, final Unit u) {
        super(ctx, parent);
        unit = u;
        // Loaded before build() because createContentView calls bindProfile, which reads the
        // profile.
        loadProfile();
        setTitleRes(StringIds2.unitProfileTitle);
        build();
    }

    private void loadProfile() {
        ProfileResponse response = (ProfileResponse) NetManager.getInstance().createPacket(1063);
        profile = response.getInfo();
    }

    private void bindProfile() {
        nameView.setText(profile.name);
        int colorElement;
        // Ranks 1 to 5 each have their own color; any other value, such as 0 or 7, falls back to
        // the rank 1 color.
        switch (profile.rank) {
            case 1: {
                colorElement = ColorIds.rank1Color;
                break;
            }
            case 2: {
                colorElement = ColorIds.rank2Color;
                break;
            }
            case 3: {
                colorElement = ColorIds.rank3Color;
                break;
            }
            case 4: {
                colorElement = ColorIds.rank4Color;
                break;
            }
            case 5: {
                colorElement = ColorIds.rank5Color;
                break;
            }
            default: {
                colorElement = ColorIds.rank1Color;
                break;
            }
        }
        nameView.setTextColor(getContext().getResources().getColor(colorElement));
        titleView.setText(profile.title);
        descView.setText(profile.description);
    }

    @Override
    public final View createFooterView() {
        // The page has no footer view.
        return null;
    }

    @Override
    public final void refresh() {
        loadProfile();
        // Before createContentView has run, the views are null and binding is skipped; the content
        // is bound when it is created.
        if (titleView != null && nameView != null) {
            bindProfile();
        }
    }

    @Override
    public final View createContentView() {
        View pageView = View.inflate(getContext(), LayoutIds2.unitProfile, null);
        ImageView imageView = (ImageView) pageView.findViewById(ViewIds.profileIcon);
        // 装载物品图标
        Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(unit.quality, 2,
                                                                 new ItemImageCallback(this, imageView));
        // ItemImageCallback is given this page and the image view; on a null return, the default
        // drawable is shown.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // 缺省的图标
            imageView.setImageResource(DrawableIds.defaultIcon);
        }
        nameView = (TextView) pageView.findViewById(ViewIds.profileName);
        titleView = (TextView) pageView.findViewById(ViewIds.profileTitle);
        descView = (TextView) pageView.findViewById(ViewIds.profileDescription);
        // Lets a long description scroll within its view.
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Binding happens only after all three text views are found, since bindProfile writes to
        // each of them.
        bindProfile();

        Button useButton = (Button) pageView.findViewById(ViewIds.profileUseButton);
        // UseClickListener holds this page, and the use action is defined there.
        useButton.setOnClickListener(new UseClickListener(this));
        return pageView;
    }

    /**
     * No work is done after the transition.
     */
    @Override
    public final void onTransitionEnd() {
    }

}
