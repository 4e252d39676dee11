/*
 * Draws one column of a slot-machine style picker, in which three stacked icons scroll upward
 * until the middle row lands on a chosen target entry. Geometry, bitmaps and the ids/labels/values
 * arrays are static and must be filled before any slot is built or drawn. Each instance keeps its
 * own scroll state. After startScroll, draw is called once per frame: it speeds up over the first
 * rows, slows as the target nears, and stops once at least 30 rows have passed with the target
 * centred.
 */
package com.belleria.framework.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.belleria.framework.util.BitmapUtils;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.Random;

public final class RankSlot {
	/**
	 * Parallel arrays indexed by entry; a slot cycles through its first index entries.
	 */
	public static int[] ids; 
	public static String[] labels;
	public static int[] values;
	
	public static Bitmap indicator; 
	 
	private boolean scrolling; 
	private Rect frameRect; 
	private Rect labelRect; 
	/**
	 * Vertical offset of the icon strip; it is reset to 0 each time a whole row scrolls past.
	 */
	private int offsetY; 
	private int homeY; 
	private int columnX; 
	private int speed; 
	private boolean highlighted; 
	private int frameCounter; 
	private int animFrame; 
	public static Bitmap[] animFrames; 
	public static int labelHeight;
	public static int rowHeight;
	private int acceleration; 
	private int stepCount; 
	private int spareHeight; 
	public static int itemWidth;
	public static int itemHeight;
	public static int iconSize;
	public static int margin;
	private int target; 
	private Random random; 
	public static Bitmap[] topArrows; 
	public static Bitmap[] bottomArrows; 
	public static Bitmap frame; 
	public static Bitmap lockedImage; 
	private int arrowFrame; 
	/**
	 * Number of entries this slot cycles through; the three row indices wrap at this value.
	 */
	public int index;
	/**
	 * Entries shown in the top, middle and bottom rows; the middle one is the result.
	 */
	private int topIndex;
	private int midIndex;
	private int bottomIndex;
	public static int count;

	public RankSlot(final int columnX) {
		super();
		
 
		this.acceleration = 2; 
		this.random = new Random(); 
		
		this.columnX = columnX;
		this.frameRect = new Rect();
		this.labelRect = new Rect();
		this.frameRect.left = columnX;
		this.frameRect.top = -5;
		this.frameRect.right = this.frameRect.left + itemWidth;
		this.frameRect.bottom = this.frameRect.top + itemHeight + 10;
		this.labelRect.left = columnX;
		this.labelRect.top = (itemHeight - iconSize) / 2 - 5;
		this.labelRect.right = this.labelRect.left + itemWidth;
		this.labelRect.bottom = this.labelRect.top + itemWidth + labelHeight;
		this.topIndex = 0;
		this.midIndex = 1;
		this.bottomIndex = 2;
		// With offsetY at homeY, the middle icon lands at labelRect.top + 5, because draw adds
		// margin + 5 and one rowHeight.
		this.homeY = labelRect.top - margin - rowHeight;
		this.offsetY = this.homeY;
		this.spareHeight = itemHeight - speed; 
	}
	
	/**
	 * Level -1 marks the blank trailing entry and uses the empty icon, while other levels come
	 * from BitmapCache; both are scaled to iconSize squares, and null is returned if the source is
	 * missing.
	 */
	private static Bitmap loadIcon(final int level) {
		Bitmap bitmap = null; 
		
		if (level != -1) {
			final Bitmap src = BitmapCache.getInstance().loadImageByKey(level, 2, null);
			if (src != null) {
				bitmap = BitmapUtils.scaleToSize(src, iconSize, iconSize); 
			}
		} else {
			final Bitmap src = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_empty_icon); 
			if (src != null) {
				bitmap = BitmapUtils.scaleToSize(src, iconSize, iconSize); 
			}
		}
		
		return bitmap; 
	}
	
	public final void setTarget(final int target) { 
		this.target = target; 
	} 
 
	public final void draw(final Canvas canvas, final Paint paint) {
		if (scrolling) {
			// When the next step would carry a whole row past, offsetY snaps to 0 and all three
			// indices advance by one, wrapping at index; stepCount counts the rows passed.
			if (offsetY - speed <= -rowHeight) {
				offsetY = 0; 
				topIndex++; 
				if (topIndex >= this.index) {
					topIndex = 0; 
				}

					midIndex++; 
					if (midIndex >= this.index) {
						midIndex = 0;
					}

					bottomIndex++; 
					if (bottomIndex >= this.index) {
						bottomIndex = 0;
					}
					
					stepCount++; 
			}

			// Speed grows by 2 per frame for the first rows and holds in between. From row 22 on,
			// it drops by 2 per frame, floored at 4, while the target lies close ahead. Example:
			// with index 10, midIndex 8 and target 2, the forward distance is 2 + 10 - 8 = 4,
			// which is below (10/4)*3 = 6, so the slot brakes.
			if (stepCount <= 8) {
				speed += acceleration;
			} else if (stepCount >= 22) {
				int offset = 0;
				
				if (midIndex <= target) {
					offset = target - midIndex;
				} else {
					offset = target + this.index - midIndex;
				}
				
				if ((offset >= 0) && (offset < (this.index / 4) * 3)) {
					speed -= acceleration;
					if (speed < 4) {
						speed = 4;
					}
				}
			}

			offsetY -= speed;
			
			// The slot stops only after 30 rows, with the target in the middle and the strip back
			// at or above homeY; offsetY is then pinned to homeY.
			if ((stepCount >= 30) && (midIndex == target) && (offsetY <= this.homeY)) {
				scrolling = false;
				stepCount = 0;
				offsetY = this.homeY;
			}
		}

		frameCounter++; 
		if (frameCounter > 100000) { 
			frameCounter = 0; 
		}
		
		final int startY = offsetY + margin + 5; 
		final int startX = columnX + 5; 
		
		BitmapUtils.drawNinePatch(canvas, frame, frameRect); 

		if (highlighted) {
			canvas.drawBitmap(indicator, startX, 0, null); 
		}
		
		Bitmap blit;
		
		// Once stopped, the label area loops the animation frames when the middle entry's value is
		// at most 500, and shows the locked image otherwise.
		if (scrolling == false) { 
			if (values[midIndex] <= 500) { 
				BitmapUtils.drawNinePatch(canvas, animFrames[animFrame], labelRect); 
				if ((frameCounter % 2) == 0) { 
					animFrame++; 
					if (animFrame >= animFrames.length) { 
						animFrame = 0; 
					} 
				} 
			} else { 
				BitmapUtils.drawNinePatch(canvas, lockedImage, labelRect); 
			} 
				 
				// Draw arrows. 
				if (index > count) { 
					if (target != (index - 1)) { 
						canvas.drawBitmap(topArrows[arrowFrame], columnX, labelRect.top - margin, null); 
						canvas.drawBitmap(bottomArrows[arrowFrame], columnX, labelRect.bottom, null); 
						
						if ((frameCounter % 5) == 0) { 
							arrowFrame++; 
							if (arrowFrame >= topArrows.length) { 
								arrowFrame = 0; 
							} 
						}
					}
				} 
			 
		} 
		
		// The three icons are drawn one rowHeight apart, starting from the scrolled offset.
		blit = loadIcon(ids[topIndex]);
		if (blit != null) { 
			canvas.drawBitmap(blit, startX, startY, null); 
		}

		blit = loadIcon(ids[midIndex]); 
		if (blit != null) { 
			canvas.drawBitmap(blit, startX, startY + rowHeight, null); 
		} 
		
		blit = loadIcon(ids[bottomIndex]); 
		if (blit != null) { 
			canvas.drawBitmap(blit, startX, startY + rowHeight * 2, null); 
		} 
		
				
				// Draw label. 
				if (scrolling == false) { 
					String label = labels[midIndex]; 
					// Labels longer than three characters are cut, so "Knight" becomes "Kni...",
					// and the result is centred in the column.
					if (label.length() > 3) { 
						label = label.substring(0, 3) + "..."; 
					} 
					int labelWidth = (int) paint.measureText(label, 0, label.length()); 
					int labelX = this.columnX + (itemWidth - labelWidth) / 2; 
					 
					paint.setStyle(Paint.Style.FILL); 
					paint.setColor(0xFFFFFFFF); 
					canvas.drawText(label, 0, label.length(), labelX, labelRect.bottom - paint.getTextSize() + 3, paint); 
			
			
			
		} 
	} 
	 
	public final boolean isScrolling() { 
		return scrolling; 
	} 
	 
	/**
	 * Speed restarts at 4; stepCount is reset only when a scroll ends.
	 */
	public final void startScroll() { 
		scrolling = true; 
		speed = 4; 
		animFrame = 0; 
		arrowFrame = 0; 
	} 
	 
	public final void showEdges() { 
		highlighted = true; 
	} 
}
