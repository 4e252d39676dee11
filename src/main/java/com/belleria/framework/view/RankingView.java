/*
 * A transparent SurfaceView, drawn over the window, that lays out RankSlot columns and animates
 * them on its own drawing thread. setup sizes the slots from the view dimensions and, unless ready
 * is already set, starts SetupThread to fill RankSlot's shared data. updateSlots creates the
 * columns once and assigns each its stop target, then startAnimation and start2 begin the roll.
 * The holder lock is held both while targets are updated and while a frame is drawn, so the two
 * never interleave.
 */
package com.belleria.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.c.b.protocol.IdListPacket;
import com.belleria.war2victory.c.b.protocol.UnitAttribute;

import java.util.ArrayList;

public final class RankingView extends SurfaceView implements BitmapCallback, Runnable {

	int viewWidth;
	int height;
	ArrayList items;
	int itemCount;
	int slotWidth;
	int slotGap;
	private int slotSpacing;
	private ArrayList slots; 
	private boolean layoutDone; 

	private Paint paint;

	private int tick;
	private int nextIndex;
	private boolean animating;
	private boolean allShown;

	Bitmap background;
	public boolean ready;
	private final SurfaceHolder holder;
	private volatile boolean running;
	private Thread drawThread;

	public RankingView(final Context context) {
		super(context);
		this.slots = new ArrayList();
		this.holder = getHolder();
		this.holder.setFormat(PixelFormat.TRANSPARENT);
		this.setZOrderOnTop(true);
		this.setZOrderMediaOverlay(true);
		this.paint = new Paint();
		this.paint.setTextSize(11);
	}

	/**
	 * Pre-setup before other functions.
	 */
	public final void setup(final int viewWidth, final int height, final ArrayList items) {
		this.viewWidth = viewWidth;
		this.height = height;
		
		this.items = items;
		this.itemCount = this.items.size();
		
		// Slot width is a quarter of the height plus 10, capped at a seventh of the width. Height
		// 200 with width 700 gives gap 50 and width 60; with width 350 the cap sets width 50 and
		// gap 40.
		this.slotGap = this.height / 4;
		this.slotWidth = this.slotGap + 10;
		final int maxSlotWidth = this.viewWidth / 7;
		if (this.slotWidth > maxSlotWidth) {
			this.slotWidth = maxSlotWidth;
			this.slotGap = this.slotWidth - 10;
		}
		
		// ready is set at the end of SetupThread.run, so setup calls made after loading has
		// finished skip reloading.
		if (this.ready == false) {
			new SetupThread(this).start();
		} 
		
	}

	/**
	 * Bitmap loaded callback.
	 * 
	 * @param bitmap Loaded bitmap.
	 */
	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
	}

	/**
	 * Update all Slot's state.
	 */
	public final void updateSlots(final IdListPacket data) {
		// The packet's ownerId and kind fields are read as the sizes of the two slot groups.
		final int maleCount = data.ownerId;
		final int femaleCount = data.kind;
		final int total = maleCount + femaleCount;

		synchronized (holder) {

		if (layoutDone == false) {
			// Leftover width is split into total + 1 equal gaps; for example, width 700 with three
			// slots of 60 gives (700 - 180) / 4 = 130.
			int offset = (this.viewWidth - total * this.slotWidth) / (total + 1);

			this.slotSpacing = offset;
			
			for (int i = 0; i < maleCount; i++) {
				final int startX = offset + this.slotWidth * i + this.slotSpacing * i;
				final RankSlot slot = new RankSlot(startX); 
				slot.index = RankSlot.count; 
				slots.add(slot); 
			}
			
			for (int i = 0; i < femaleCount; i++) {
				final int startX = this.slotSpacing * (maleCount + i + 1) + this.slotWidth * (maleCount + i);
				final RankSlot slot = new RankSlot(startX); 
				// Slots in the second group are highlighted and cycle one extra entry, the blank
				// one that SetupThread appends.
				slot.showEdges(); 
				slot.index = RankSlot.count + 1; 
				slots.add(slot); 
			}
			
			layoutDone = true;
		}

		// Default every slot's target to its last entry.
		for (int i = 0, size = slots.size(); i < size; i++) {
			final RankSlot slot = ((RankSlot) slots.get(i));

			// For the second group this is the blank entry, and for the first group it is the last
			// item.
			slot.setTarget(slot.index - 1); 
		}

		// Slots with a matching entry stop on that item.
		for (int i = 0, size = data.entries.size(); i < size; i++) {
			final UnitAttribute attribute = (UnitAttribute) data.entries.get(i);
			// Entries map to slots by position, so the packet may carry at most as many entries as
			// there are slots; a name not found in items keeps the default target.
			final RankSlot slot = (RankSlot) slots.get(i); 

			for (int j = 0, itemTotal = items.size(); j < itemTotal; j++) {
				if (((UnitAttribute) items.get(j)).name.equals(attribute.name)) {
					slot.setTarget(j); 
					break; 
				}
			}
		}
		}
	}

	/**
	 * Whether the view is animating.
	 * 
	 * @return true for animating.
	 */
	public final boolean isAnimating() {
		return this.animating;
	}

	/**
	 * Start animation.
	 */
	public final void startAnimation() {
		animating = true; 
		allShown = false; 
		tick = 0; 
		nextIndex = 0; 
	} 
	 
	 
	/**
	 * Start the view runnable thread. 
	 */
	public final void start2() {
		// A Thread can be started only once, so after stop clears drawThread, a later start2
		// creates a new one.
		if (drawThread == null) {
			drawThread = new Thread(this); 
		}
		
		if (running == false) {
			running = true;
			drawThread.start(); 
		}
	}

	/**
	 * Stop the runnable thread. 
	 */
	public final void stop() {
		// Clearing running ends the loop after its current frame. join waits for that unless stop
		// is called from the drawing thread itself, which would otherwise wait on itself.
		running = false; 
		final Thread thread = drawThread;
		drawThread = null; 
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join();
			} catch (InterruptedException ignore) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Run method for thread. 
	 */
	@Override
	public final void run() {
		while (running) { 
			final long start = SystemClock.uptimeMillis();
			
			// lockCanvas returns null while no surface is available; that frame is skipped but the
			// loop still sleeps.
			final Canvas canvas = holder.lockCanvas(); 
			if (canvas != null) { 
				synchronized (holder) {
					// Do animating. 
					if (this.animating == true) {
						int count = slots.size();
						if (this.allShown == false) {
							// Every second frame one more slot starts scrolling, so starts are
							// staggered by about 100 ms; after the last slot, allShown ends the
							// staggering.
							if ((tick % 2) == 0) {
								if (nextIndex < count) {
									((RankSlot) slots.get(nextIndex)).startScroll();
									nextIndex++;
								} else {
									allShown = true;
								}
							}
							tick++;
						}

						boolean allStopped = true;
						for (int i = 0; i < count; i++) {
							if (((RankSlot) slots.get(i)).isScrolling()) {
								allStopped = false;
								break;
							}
						}

						// animating clears once no slot is scrolling any longer.
						if (animating && allStopped) {
							animating = (allStopped == false);
						}
					}

					// Draw view. 
					canvas.clipRect(0, 0, viewWidth, height); 
					if (background != null) {
						canvas.drawBitmap(background, 0, 0, null); 
					}
					
					for (int i = 0, total = slots.size(); i < total; i++) {
						final RankSlot slot = (RankSlot) slots.get(i); 
						 
						slot.draw(canvas, paint); 
					}
					
					holder.unlockCanvasAndPost(canvas); 
				}
			}

			// Sleeps for the rest of a 50 ms budget, so a frame that took 30 ms sleeps 20.
			long time = 50 - (SystemClock.uptimeMillis() - start); // Default FPS 20
			if (time > 0) {
				try {
					Thread.sleep(time);
				} catch (InterruptedException ignore) {
				}
			}
		} 
	} 
}
