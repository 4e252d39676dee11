/*
 * Shows one reserve unit as a bottom-bar page: an icon, a grade-coloured name, a count line built
 * from rank, and a description. Its footer button has an ItemSelectClickListener, which starts the
 * 1062 exchange. refresh re-reads the reserve list from the 1054 reply and swaps in the entry with
 * the same id. It then either updates the count line or navigates back when no rank remains.
 * ItemConfirmClickListener shares the selectedItem field and sends its id.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.messages.RosterResponse;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel4.TextColorHelper;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class ItemDetailDialog2 extends BottomBarPage {

    private TextView countView;

    /**
     * Starts at -1; ItemResponseHandler passes it to popTo after a successful exchange.
     */
    int selectedIndex = -1;

    Unit selectedItem;

    public ItemDetailDialog2(Context context,
            BasePage parent, Unit item) {
        super(context, parent);
        selectedItem = item;
        setTitleRes(StringIds2.itemDetailTitle);
        build();
    }

    @Override
    public final View createFooterView() {
        View body = View.inflate(getContext(), LayoutIds2.itemDetailFooter, null);
        ((Button) body.findViewById(ViewIds.confirmButton))
                .setOnClickListener(new ItemSelectClickListener(this));
        return body;
    }

    @Override
    public final void refresh() {
        // countView is set only once createContentView has run, so a refresh before then does
        // nothing.
        if (countView != null) {
            RosterResponse r = (RosterResponse) NetManager.getInstance()
                    .getRequest(1054);
            if (r.getReserves() != null) {
                for (int i = 0; i < r.getReserves().size(); i++) {
                    Unit item = (Unit) r.getReserves().get(i);
                    // Matching is by id, so the stored entry is replaced by the object from the
                    // latest reply; if no id matches, the old object is kept.
                    if (item.id == selectedItem.id) {
                        selectedItem = item;
                        break;
                    }
                }
            }
            // A rank of 0 or below closes the page through navigateBack instead of showing a zero
            // count.
            if (selectedItem != null && selectedItem.rank > 0) {
                countView.setText(new StringBuilder().append(
                        getContext().getString(StringIds2.countLabel)).append(
                        selectedItem.rank).toString());
            } else {
                navigateBack();
            }
        }
    }

    @Override
    public final View createContentView() {
        View body = View.inflate(getContext(), LayoutIds2.itemDetailContent, null);
        ImageView icon = (ImageView) body.findViewById(ViewIds.detailIcon);
        // A cached bitmap comes back at once; otherwise the default icon is shown and
        // ItemDetailImageCallback sets the image when loading ends.
        Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(
                selectedItem.quality, 2,
                new ItemDetailImageCallback(this, icon));
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            icon.setImageResource(DrawableIds.defaultIcon);
        }
        TextView name = (TextView) body.findViewById(ViewIds.detailName);
        name.setText(selectedItem.name);
        TextColorHelper.setLevelColor(name, selectedItem.grade);
        countView = (TextView) body.findViewById(ViewIds.detailCount);
        // The count text is the label followed by rank, e.g. the label then 3; refresh rebuilds
        // the same string.
        countView.setText(new StringBuilder().append(
                getContext().getString(StringIds2.countLabel)).append(
                selectedItem.rank).toString());
        ((TextView) body.findViewById(ViewIds.detailDescription))
                .setText(selectedItem.extra);
        return body;
    }

    @Override
    public final void onTransitionEnd() {
    }

}
