/*
 * Holds one unit marker for a BattleScene bar: an inflated view pair (unit icon and state image)
 * plus a bitmap painted directly on the canvas. bind loads a CityStats record, builds the short
 * amount label and lifts leftCount or rightCount to the highest rank seen for its side. draw
 * places the scaled icon along barRect by remaining relative to maxHp, with side 0 measured from
 * the left edge and other sides from the right. MarkerClickListener, attached in the constructor,
 * reads enabled, side, rank and slotIndex on each tap.
 */
package com.belleria.war2victory.game.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.belleria.framework.util.BitmapUtils;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.message2.CityStats;
import com.belleria.war2victory.util.BitmapCache;

/**
 * 单位标记项，设置位置等信息
 */

final class UnitMarker
{
    /**
     * Read by MarkerClickListener; a disabled marker still draws but ignores taps.
     */
    public boolean enabled;
    /**
     * 0 means the left layout and left-hand placement; any other value means the right ones.
     */
    public int side;
    public int state;
    public int x;
    public int y;
    /**
     * From CityStats.defenseA; compared with owner.maxHp to set the marker's place on the bar.
     */
    public int remaining;
    public int amount;
    public int maxValue;
    /**
     * Indexes the CodeTables arrays as level - 1, so it must be 1 or more and inside those tables.
     */
    public int level;
    public int variant;
    /**
     * Gate for draw; setShown keeps it matching the views' visibility.
     */
    public boolean shown;
    public int rank;
    /**
     * Bar row and index into leftUnits or rightUnits; right-side category-2 units count rows from
     * 21.
     */
    public int slotIndex;
    /**
     * Scaled bitmap made on the first visible draw and reused until clear nulls it.
     */
    public Bitmap icon;
    /**
     * Short form of amount set by bind, drawn beneath the icon.
     */
    public String label;
    final BattleScene owner;
    View root;
    private ImageView iconView;
    private ImageView bitmapView;

    /**
     * Picks the left or right marker layout by side and keeps its icon and state views; root has
     * no parent after inflation, so it joins a hierarchy only when added elsewhere.
     */
    public UnitMarker(BattleScene owner, int side)
    {
        this.owner = owner;
        this.x = 0;
        this.y = 0;
        this.side = side;
        if(this.side == 0)
        {
            this.root = View.inflate(GameActivity.activeInstance,
                    LayoutIds.battle_marker_left,
                    null);
            this.iconView = (ImageView)this.root.findViewById(ViewIds.marker_left_icon);
            this.bitmapView = (ImageView)this.root.findViewById(ViewIds.marker_left_state);
        }
        else
        {
            this.root = View.inflate(GameActivity.activeInstance,
                    LayoutIds.battle_marker_right,
                    null);
            this.iconView = (ImageView)this.root.findViewById(ViewIds.marker_right_icon);
            this.bitmapView = (ImageView)this.root.findViewById(ViewIds.marker_right_state);
        }

        this.iconView.setOnClickListener(new MarkerClickListener(this));
    }

    /**
     * Removes both images and forgets the scaled icon so the next visible draw rebuilds it for the
     * current level and variant, then hides the marker.
     */
    public final void clear()
    {
        this.iconView.setImageDrawable(null);
        this.bitmapView.setImageDrawable(null);
        this.icon = null;
        this.setShown(false);
    }

    /**
     * Every value is stored, yet only 0, 1 and 2 swap the state image: 0 and 2 choose a left or
     * right picture by side, 1 uses one picture for both, and any other value keeps the image
     * already shown.
     */
    public final void setState(int newState)
    {
        if(newState != 0 && newState != 1 && newState != 2)
        {
            this.state = newState;
            return;
        }
        else
        {
            this.state = newState;
            if(newState == 0)
            {
                if(this.side == 0)
                {
                    this.bitmapView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.marker_state0_left));
                }
                else
                {
                    this.bitmapView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.marker_state0_right));
                }

                return;
            }
            else if(newState == 1)
            {
                this.bitmapView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.marker_state1));
                return;
            }
            else if(newState == 2)
            {
                if(this.side == 0)
                {
                    this.bitmapView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.marker_state2_left));
                }
                else
                {
                    this.bitmapView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.marker_state2_right));
                }
            }
        }

    }

    /**
     * Variant 0 takes its icon view image from codeTableE; any other value stores 1 and uses
     * codeTableF. The canvas icon stays as built, so draw shows the new variant only after clear.
     */
    public final void setVariant(int newVariant, boolean flag)
    {
        if(newVariant == 0)
        {
            this.variant = 0;
            if(flag)
            {
                this.iconView.setImageResource(CodeTables.codeTableE[this.level - 1]);
            }
            else
            {
                this.iconView.setImageResource(CodeTables.codeTableE[this.level - 1]);
            }
        }
        else
        {
            this.variant = 1;
            this.iconView.setImageResource(CodeTables.codeTableF[this.level - 1]);
        }
    }

    public final void draw(Canvas canvas)
    {
        if(this.shown)
        {
            // Table choice follows side and variant (C or A on the left, D or B on the right) at
            // level - 1, scaled to one twentieth of the bar height: a bar 200 high and a 40-pixel
            // source give scale 0.25, a 10-pixel icon. The source id goes to recycleBitmapById and
            // the scaled copy is kept.
            if(this.icon == null)
            {
                int imageId;
                if(this.side == 0)
                {
                    if(this.variant == 0)
                    {
                        imageId = CodeTables.codeTableC[this.level - 1];
                    }
                    else {
                        imageId = CodeTables.codeTableA[this.level - 1];
                    }
                }
                else if(this.variant == 0)
                {
                    imageId = CodeTables.codeTableD[this.level - 1];
                }
                else
                {
                    imageId = CodeTables.codeTableB[this.level - 1];
                }

                Bitmap source = BitmapCache.getBitmapById(imageId);
                float scale = ((float)this.owner.barRect.height()) / 20f / source.getHeight();
                this.icon = BitmapUtils.scale(source, scale, scale);
                BitmapCache.recycleBitmapById(imageId);
            }

            // Left side places the icon by the share lost: width 300, maxHp 1000 and remaining 400
            // give left + 180. The point is capped at right - slotWidth when rightTotal is above
            // zero, else right - 1, and then shifted left by slotWidth so the icon ends at it.
            if(this.side == 0)
            {
                this.x = (((int)(((float)this.owner.barRect.width()) * (((float)(this.owner.maxHp - this.remaining)) / ((float)this.owner.maxHp))))) + this.owner.barRect.left;
                int x;
                if(this.owner.rightTotal > 0)
                {
                    x = this.owner.barRect.right - this.owner.slotWidth;
                }
                else
                {
                    x = this.owner.barRect.right - 1;
                }
                if(this.x >= x)
                {
                    this.x = x;
                }

                this.x -= this.owner.slotWidth;
                // Slot index steps down one icon height per row from the bar top.
                this.y = this.owner.barRect.top + this.icon.getHeight() * this.slotIndex;
                // The drawing x is never left of the bar's left edge; this.x itself keeps the
                // unclamped value.
                x = this.x > this.owner.barRect.left ? this.x : this.owner.barRect.left;
                if(this.icon != null)
                {
                    canvas.drawBitmap(this.icon, ((float)x), ((float)this.y), this.owner.paint);
                }

                // White text (-1 is 0xFFFFFFFF) whose baseline is the icon's bottom edge.
                if(this.label != null)
                {
                    this.owner.paint.setColor(-1);
                    canvas.drawText(this.label, x, this.y + this.icon.getHeight(), this.owner.paint);
                }

                // Special unit types get a 2-pixel red dot near the icon's top-right corner; the
                // shared paint is left in FILL style.
                if(UnitTypes.isSpecialType(this.level))
                {
                    this.owner.paint.setStyle(Paint.Style.FILL);
                    this.owner.paint.setColor(0xFFFF0000);
                    canvas.drawCircle(((float)(x + this.owner.slotWidth - 3)), ((float)(this.y + 3)), 2f, this.owner.paint);
                }
            }
            else
            {
                // Right-side category-2 units are drawn past the bar's right edge by the gate
                // bitmap's width, stacked in rows of iconHeight + 1 starting at slotIndex - 20, so
                // slotIndex 21 with a 10-pixel icon sits at top + 11.
                if(UnitTypes.getTypeCategory(this.level) == 2)
                {
                    this.x = this.owner.barRect.right + this.owner.gateBitmap.getWidth();
                    this.y = this.owner.barRect.top + (this.icon.getHeight() + 1) * (this.slotIndex - 21 + 1);
                }
                else
                {
                    // Other right-side units go by the share remaining, counted from the right
                    // edge: width 300, remaining 400 and maxHp 1000 give 120, so x = right - 119,
                    // never more than right - slotWidth + 1.
                    int x = (((int)(((float)this.owner.barRect.width()) * (((float)this.remaining) / ((float)this.owner.maxHp)))));
                    this.x = this.owner.barRect.right - x + 1;
                    if(this.x >= this.owner.barRect.right - this.owner.slotWidth)
                    {
                        this.x = this.owner.barRect.right - this.owner.slotWidth + 1;
                    }

                    // The floor is 1 when leftTotal is zero or less, else left + slotWidth + 1;
                    // the next check enforces left + slotWidth + 1 either way.
                    if(this.owner.leftTotal <= 0)
                    {
                        if(this.x <= 1)
                        {
                            this.x = 1;
                        }
                    }
                    else
                    {
                        x = this.owner.barRect.left + this.owner.slotWidth + 1;
                        if(this.x <= x)
                        {
                            this.x = x;
                        }
                    }

                    if(this.x <= this.owner.barRect.left + this.owner.slotWidth)
                    {
                        this.x = this.owner.barRect.left + this.owner.slotWidth + 1;
                    }

                    this.y = this.owner.barRect.top + this.icon.getHeight() * this.slotIndex;
                }

                canvas.drawBitmap(this.icon, ((float)this.x), ((float)this.y), this.owner.paint);
                if(this.label != null)
                {
                    this.owner.paint.setColor(-1);
                    canvas.drawText(this.label, this.x, this.y + this.icon.getHeight(), this.owner.paint);
                }

                if(UnitTypes.isSpecialType(this.level))
                {
                    this.owner.paint.setStyle(Paint.Style.FILL);
                    this.owner.paint.setColor(0xFFFF0000);

                    canvas.drawCircle(((float)(this.x + this.owner.slotWidth - 3)), ((float)(this.y + 3)), 2f, this.owner.paint);
                }
            }

        }

    }

    /**
     * Loads defenseA, range and attackB into remaining, maxValue and amount. The label shortens
     * amount: up to 1000 unchanged, up to 100000 as thousands cut to four characters (2500 gives
     * 2.5K, 12345 gives 12.3K), up to 1000000 as whole thousands (250000 gives 250K), beyond that
     * ????. Zero or less hides the marker and leaves the old label.
     */
    public final void bind(CityStats stats)
    {
        this.remaining = stats.defenseA;
        this.maxValue = stats.range;
        this.amount = stats.attackB;
        this.amount = stats.attackB;
        if (this.amount <= 0) {
            this.setShown(false);
        }
        else if (this.amount > 1000000) {
            this.label = "????";
        }
        else {
            if (this.amount > 100000) {
                this.label = String.valueOf(this.amount / 1000) + "K";
            }
            else if (this.amount > 1000) {
                String text = String.valueOf(((float)this.amount) / 1000f);
                if (text.length() > 4) {
                    text = text.substring(0, 4);
                }
                this.label = text + "K";
            }
            else {
                this.label = String.valueOf(this.amount);
            }
        }

        // defenseB picks the state image; morale becomes rank, which may only raise leftCount or
        // rightCount for this side.
        this.setState(stats.defenseB);
        this.rank = stats.morale;
        if (this.side == 0) {
            if (this.rank > this.owner.leftCount) {
                this.owner.leftCount = this.rank;
            }
        }
        else if (this.rank > this.owner.rightCount) {
            this.owner.rightCount = this.rank;
        }
    }

    /**
     * Toggles both views as a pair and records the result in shown for draw; hiding uses GONE so
     * the views take no layout space.
     */
    public final void setShown(boolean visible)
    {
        if(visible)
        {
            this.iconView.setVisibility(View.VISIBLE);
            this.bitmapView.setVisibility(View.VISIBLE);
            this.shown = true;
        }
        else
        {
            this.bitmapView.setVisibility(View.GONE);
            this.iconView.setVisibility(View.GONE);
            this.shown = false;
        }
    }
}
