/*
 * Fills a fixed 13-row table from the constants in TableData. Row 0 is a header holding the five
 * fallback values, and each later row shows one label with five icon cells read from grid. Views
 * are recycled through a GridViewHolder kept as the row's tag, and each bind rewrites the title
 * and all five cells so no stale content carries over from an earlier position.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

final class GridAdapter extends BaseAdapter
    implements TableData
{
    final GridPage page;

    GridAdapter(GridPage paramGridPage)
    {
        this.page = paramGridPage;
    }

    @Override
    public final int getCount()
    {
        // One header row plus one row per label, so twelve labels give 13 rows.
        return 1 + labelIds.length;
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
        new GridViewHolder(this);
        GridViewHolder holder;
        if (paramView == null)
        {
            View rowView = View.inflate(this.page.context, LayoutIds2.gO, null);
            holder = new GridViewHolder(this);
            // The cell array is indexed by grid column, so cells[c] shows grid[c][row] in body
            // rows and fallbackValues[c] in the header. The view ids are bound from index 4 down
            // to 0.
            holder.cells = new TextView[5];
            holder.title = (TextView)rowView.findViewById(ViewIds.BZ);
            holder.cells[4] = ((TextView)rowView.findViewById(ViewIds.BF));
            holder.cells[3] = ((TextView)rowView.findViewById(ViewIds.Bq));
            holder.cells[2] = ((TextView)rowView.findViewById(ViewIds.Bc));
            holder.cells[1] = ((TextView)rowView.findViewById(ViewIds.Bn));
            holder.cells[0] = ((TextView)rowView.findViewById(ViewIds.BC));
            rowView.setTag(holder);
            paramView = rowView;
        }
        else
        {
            holder = (GridViewHolder)paramView.getTag();
        }
        if (position == 0)
        {
            holder.title.setText(StringIds2.cY);
            for (int column = 0; column < 5; column++)
            {
                int fallbackValue = fallbackValues[column];
                // A fallback value of -1 shows a fixed string instead of a number. With
                // fallbackValues {1, 2, 6, -1, -1}, the header reads 1, 2 and 6, then that string
                // twice.
                if (fallbackValue == -1)
                    holder.cells[column].setText(StringIds2.tl);
                else
                    holder.cells[column].setText(Integer.toString(fallbackValue));
            }
            return paramView;
        }
        // The position is shifted by one for the header. Position 1 reads labelIds[0] and
        // grid[column][0].
        holder.title.setText(labelIds[(position - 1)]);
        for (int column = 0; column < 5; column++)
        {
            // A flag of 1 picks the fG drawable and anything else picks fI. For example, position
            // 1, column 0 reads grid[0][0], which is 0, so it shows fI.
            int iconId = grid[column][(position - 1)] == 1 ? DrawableIds.fG : DrawableIds.fI;
            ImageSpan iconSpan = new ImageSpan(this.page.context, iconId, ImageSpan.ALIGN_BOTTOM);
            // The single character is a placeholder that the image span covers.
            SpannableString iconText = new SpannableString("i");
            iconText.setSpan(iconSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.cells[column].setText(iconText);
        }
        return paramView;
    }
}
