/*
 * Builds a bottom-bar page showing a player's info for a node, read once in the constructor from
 * the player detail packet (511). The content shows the player name, an icon chosen by gender, the
 * elapsed login time and a list of positive resource counts filled by ItemAdapter. The footer's
 * only button closes the page and asks the node to build. refresh does nothing, so the view keeps
 * the packet values seen when it was built.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket2;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ImageResources;

public final class InfoPanel extends BottomBarPage {
    Context context;
    StageNode city;
    PlayerDetailPacket2 info;
    /**
     * ItemAdapter indexes these drawable ids directly, so the order of the five entries is tied to
     * the order of the checks in ItemAdapter.rebuild.
     */
    static final int[] resIds = {
            DrawableIds.eg,
            DrawableIds.ef,
            DrawableIds.ei,
            DrawableIds.eh,
            DrawableIds.ec
    };
    private TextView nameView;
    private ImageView iconView;
    private TextView valueView;
    private ListView listView;
    private ItemAdapter adapter;

    public InfoPanel(Context context, StageNode city) {
        super(context, null);
        this.context = context;
        this.city = city;
        info = (PlayerDetailPacket2) NetManager.getInstance().getPacket(511);
        final String title = info.guildName;
        final int level = city.state.level;
        // The title is the guild name followed by the node level formatted with eG.
        final String levelText = String.format(context.getString(StringIds2.eG), level);
        setRecordId(6000);
        setTitle(title + levelText);
        build();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createFooterView() {
        final LinearLayout footerLayout = (LinearLayout) View.inflate(context, LayoutIds2.an, null);
        Button button = (Button) footerLayout.findViewById(ViewIds.eh);
        button.setOnClickListener(new PanelClickListener(this));
        return footerLayout;
    }

    @Override
    public final View createContentView() {
        final ScrollView root = (ScrollView) TaskViewFactory.createStateView(context, 2);
        nameView = (TextView) root.findViewById(ViewIds.en);
        iconView = (ImageView) root.findViewById(ViewIds.ek);
        valueView = (TextView) root.findViewById(ViewIds.ej);

        View container = root.findViewById(ViewIds.ee);
        listView = (ListView) container.findViewById(ViewIds.vS);
        adapter = new ItemAdapter(this);
        // rebuild runs before the adapter is attached, so the list's first layout already sees the
        // filtered items.
        adapter.rebuild();
        listView.setAdapter(adapter);
        listView.setEnabled(false);
        nameView.setText(info.playerName);
        // info.gender indexes imageNames directly, so it must be a valid index into that array.
        final Bitmap iconBitmap = BitmapLoader.loadBitmap(ImageResources.imageNames[info.gender]);
        iconView.setImageBitmap(iconBitmap);
        final String format = GameUtils.formatElapsedTime(info.loginTime);
        valueView.setText(format);
        return root;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
