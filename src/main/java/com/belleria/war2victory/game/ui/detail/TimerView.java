/*
 * Builds and updates a single text line for a node's timer. The line is a fixed prefix with the
 * node label, an up or down arrow, the current level and the level it moves to, followed by the
 * remaining time. refresh advances the node through tick and rewrites the time part. A rank of 1
 * or 2 also chooses the text colour and left icon.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.net.packet.game.ItemRecord;
import com.belleria.war2victory.util.GameUtils;

/**
 * <p>Title: TimerView.java</p><br>
 * Description: 计时视图
 *
 */
public final class TimerView {
    private final StageNode city;
    private TextView textView;
    private final String prefixText;
    private String valueText;
    /**
     * Shared by every instance and cleared before each use, so prefixes must be built on one
     * thread at a time.
     */
    private static StringBuilder textBuilder = new StringBuilder();

    /**
     * 计时位图
     */
    private static final int[] drawableIds = {
            DrawableIds.fJ,
            DrawableIds.fK
    };

    /**
     * 计时颜色
     */
    private static final int[] colors = {
            0xFFFFFF00,
            0xFFFF0000
    };

    /**
     * Static and overwritten by each constructor call; it is only read while the view is being
     * built.
     */
    private static Context context;

    public TimerView(Context ctx, StageNode stageNode) {
        super();
        city = stageNode;
        context = ctx;
        textView = (TextView) View.inflate(context, LayoutIds2.fe, null);
        final ItemRecord state = stageNode.state;
        final int rank = state.rank;
        final int level = state.level;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(" ");
        textBuilder.append(state.label);
        // Rank 1 means the level goes up: for rank 1 and level 3, the prefix reads the label, an
        // up arrow, the rw text, 3, an arrow, then 4. Any other rank shows a down arrow and the
        // level minus one.
        final String rankFlag = (rank == 1 ? " \u2191 " : " \u2193 ");
        textBuilder.append(rankFlag);
        textBuilder.append(context.getText(StringIds2.rw));
        textBuilder.append(level);
        final String time = " \u2192 ";
        textBuilder.append(time);
        textBuilder.append(rank == 1 ? level + 1 : level - 1);
        final String space = "   ";
        textBuilder.append(space);
        prefixText = textBuilder.toString();
        // colors and drawableIds hold two entries each, indexed by rank - 1. Other ranks keep the
        // layout's colour and no icon.
        if (city.state.rank > 0 && city.state.rank <= 2) {
            textView.setTextColor(colors[city.state.rank - 1]);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableIds[city.state.rank - 1], 0, 0, 0);
        }
        updateValue(city.state.expireTime);
    }

    private void updateValue(final long time) {
        // Negative times are clamped to zero, so an overdue timer shows zero rather than a
        // negative value.
        final long t = time < 0L ? 0L : time;
        final String text = GameUtils.formatElapsedTime(t);
        valueText = text;
        final String format = prefixText + valueText;
        textView.setText(format);
    }

    /**
     * Returns the value from tick, so the caller gets the same time that was just displayed.
     */
    public final long refresh() {
        final long time = city.tick();
        updateValue(time);
        return time;
    }

    public final StageNode getCity() {
        return city;
    }

    public final TextView getTextView() {
        return textView;
    }
}
