package com.belleria.war2victory.game.ui.panel2;

import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

/**
 * Row 0 is a header built from fallbackValues. Each later row shows one label with an icon for
 * each of the five columns.
 */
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
        // One header row plus 12 label rows gives 13 rows.
        return 1 + labelIds.length;
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        new GridViewHolder(this);
        GridViewHolder localGridViewHolder;
        if (paramView == null)
        {
            View localView = View.inflate(this.page.context, LayoutIds2.gO, null);
            localGridViewHolder = new GridViewHolder(this);
            // Five cells, one per grid row. The lookups below fix which view each index refers to.
            localGridViewHolder.cells = new TextView[5];
            localGridViewHolder.title = (TextView)localView.findViewById(ViewIds.BZ);
            localGridViewHolder.cells[4] = ((TextView)localView.findViewById(ViewIds.BF));
            localGridViewHolder.cells[3] = ((TextView)localView.findViewById(ViewIds.Bq));
            localGridViewHolder.cells[2] = ((TextView)localView.findViewById(ViewIds.Bc));
            localGridViewHolder.cells[1] = ((TextView)localView.findViewById(ViewIds.Bn));
            localGridViewHolder.cells[0] = ((TextView)localView.findViewById(ViewIds.BC));
            localView.setTag(localGridViewHolder);
            paramView = localView;
        }
        else
        {
            localGridViewHolder = (GridViewHolder)paramView.getTag();
        }
        // The header row returns early, and a value of -1 is shown as a string resource.
        if (paramInt == 0)
        {
            localGridViewHolder.title.setText(StringIds2.cY);
            for (int n = 0; n < 5; n++)
            {
                int i2 = fallbackValues[n];
                if (i2 == -1)
                    localGridViewHolder.cells[n].setText(StringIds2.tl);
                else
                    localGridViewHolder.cells[n].setText(Integer.toString(i2));
            }
            return paramView;
        }
        // The position is shifted by one for the header. Position 1 reads labelIds[0] and
        // grid[i][0].
        localGridViewHolder.title.setText(labelIds[(paramInt - 1)]);
        for (int i = 0; i < 5; i++)
        {
            // A flag of 1 picks the fG drawable; any other value picks fI.
            int m = grid[i][(paramInt - 1)] == 1 ? DrawableIds.fG : DrawableIds.fI;
            // A vertical alignment of 0 is ImageSpan.ALIGN_BOTTOM.
            ImageSpan localImageSpan = new ImageSpan(this.page.context, m, 0);
            // The single character is a placeholder that the image span covers. Flag 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE.
            SpannableString localSpannableString = new SpannableString("i");
            localSpannableString.setSpan(localImageSpan, 0, 1, 17);
            localGridViewHolder.cells[i].setText(localSpannableString);
        }
        return paramView;
    }
}
