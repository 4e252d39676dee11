/*
 * Steps through an array of bitmaps one frame per advance call and draws the current frame
 * centered on a point. Playback stops after a set number of extra passes unless it loops forever.
 */
package com.belleria.framework.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class FrameAnimation
{
	private int frameIndex;
	private int startFrame;
	private int endFrame;
	private int loopCount;
	private int playedCount;
	private boolean loopForever;
	private boolean playing;
	private Bitmap[] frames;

	public FrameAnimation(Bitmap[] frames, int loopCount) {
		this.frames = frames;
		setLoopCount(loopCount);

		playing = true;
		startFrame = 0;
		endFrame = frames.length - 1;
	}

	/**
	 * Example with 3 frames and loopCount 1: indices go 0,1,2, then wrap with playedCount becoming
	 * 1. Then 1,2, and at the next wrap playedCount 1 meets loopCount, so playback stops. A
	 * loopCount of n gives n+1 passes.
	 */
	public final void advance() {
		if (!playing) {
			return;
		}

		if (frameIndex < this.endFrame) {
			frameIndex += 1;
		} else {
			frameIndex = this.startFrame;
			if (!loopForever) {
				if (playedCount >= loopCount) {
					playedCount = 0;
					playing = false;
				} else {
					playedCount += 1;
				}
			}
		}
	}

	// A negative count loops forever.
	public final void setLoopCount(int count) {
		if (count < 0) {
			loopForever = true;
		} else {
			loopForever = false;
			loopCount = count;
		}
	}

	/**
	 * Subtracting half the bitmap size centers the frame on x, y. Nothing is drawn once playback
	 * has finished.
	 */
	public final void drawAt(Canvas canvas, int x, int y) {
		if (!playing) {
			return;
		}

		Bitmap frameBitmap = this.frames[this.frameIndex];
		canvas.drawBitmap(frameBitmap,
				x - frameBitmap.getWidth() / 2,
				y - frameBitmap.getHeight() / 2,
				null);
	}

	public final boolean isFinished() {
		return !playing;
	}
}
