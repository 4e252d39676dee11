/*
 * Runs the startup splash. A logo fades in, holds and fades out while a loader thread fetches a
 * background, twelve animation frames and strings. After that the screen shows the background with
 * a looping animation and one status line. init must run before draw or update, because it creates
 * the paint and the scaled logo and enters state 1. draw only renders, though it also advances the
 * frame index; update moves between states on wall-clock time and on the volatile loaded flag,
 * posting an UpdateTask when state 3 begins.
 */
package com.belleria.war2victory.activity.splash;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;

import com.belleria.framework.util.BitmapUtils;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.Updatable;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.ScreenLayout;

public final class SplashScreen extends BaseScreen {

	/**
	 * Wall-clock milliseconds of the first update in state 1. Zero means the timeline has not
	 * started yet.
	 */
	protected long startTime;
	protected Paint paint;
	/**
	 * 0 right after init, then 1 for the logo, 3 for the loading view and 4 for the closing fade.
	 * In any other state draw paints only black.
	 */
	protected int state;
	protected int frameIndex;
	/**
	 * Logo opacity from 0 to 255. It is applied only when the logo is drawn in state 1.
	 */
	protected int alpha;
	private Bitmap[] frames;
	protected Bitmap background;
	protected Bitmap bitmap;
	/**
	 * Set by release. After that, draw paints only black and no longer touches the recycled
	 * bitmaps.
	 */
	protected boolean disposed;
	/**
	 * Volatile because the loader thread writes it while update reads it on another thread.
	 */
	protected volatile boolean loaded;
	/**
	 * Start of the state 4 fade. Zero means the first update in state 4 has not stamped it yet.
	 */
	private long stateTime;
	private Handler handler = new Handler();
	protected String message;
	private String loadingText;
	/**
	 * Set the first time the logo is actually drawn. update stays idle until then, so the fade
	 * timing starts only once the logo is visible.
	 */
	protected boolean ready;
	
	public SplashScreen(Updatable game) {
		super(game);
	}
	
	/**
	 * Only 1, 3 and 4 are handled, and any other value leaves the state unchanged. Each move into
	 * 3 posts one UpdateTask to the handler created with this screen.
	 */
	private void setState(int state) {
		switch (state) {
			case 1: {
				this.state = state;
				break;
			}
			case 3: {
				this.state = state;
				handler.post(new UpdateTask(this));
			}
			// falls through; the state stays 3
			case 4: {
				this.state = state;
				break;
			}
		}
	}
	
	@Override
	public final void start3() {
	}

	@Override
	public final void onTap(int x, int y) {
	}

	@Override
	public final void onMove(int x, int y) {
	}

	@Override
	public final void draw(Canvas canvas) {
		GameActivity activity = GameActivity.activeInstance;
		// Reset every frame so the logo alpha from state 1 does not carry over to the black fill,
		// the background or the text.
		paint.setAlpha(255);
		canvas.drawColor(Color.BLACK);
		if (disposed) {
			return;
		}
		Bitmap frame;
		String text;
		int textX;
		switch (state) {
			case 1: {
				// While the logo is missing or recycled nothing is drawn, and ready stays false,
				// which keeps update idle.
				if ((this.bitmap == null) || (this.bitmap.isRecycled())) {
					break;
				}
				this.ready = true;
				this.paint.setAlpha(this.alpha);
				// The shift halves the leftover space, which centres the logo. For example, an
				// 800-wide screen and a 400-wide logo give x = 200.
				canvas.drawBitmap(this.bitmap, (ScreenLayout.screenLong - this.bitmap.getWidth()) >> 1, (ScreenLayout.screenShort - this.bitmap.getHeight()) >> 1, this.paint);
				break;
			}
			case 3:
			case 4: {
				if ((this.background != null) && (!this.background.isRecycled())) {
					canvas.drawBitmap(this.background, (ScreenLayout.screenLong - this.background.getWidth()) >> 1, (ScreenLayout.screenShort - this.background.getHeight()) >> 1, this.paint);
				}
				Paint paint = this.paint;
				if (this.frames != null) {
					frame = this.frames[this.frameIndex];
					if ((frame != null) && (!frame.isRecycled())) {
						// Each frame is centred across the screen, with its top 180 px above the
						// bottom edge.
						canvas.drawBitmap(this.frames[this.frameIndex], (ScreenLayout.screenLong - frame.getWidth()) >> 1, ScreenLayout.screenShort - 180, paint);
					}
					// Moves on one frame per draw call and wraps after index 11 back to 0, so the
					// animation speed follows the draw rate.
					this.frameIndex++;
					if (this.frameIndex > this.frames.length - 1) {
						this.frameIndex = 0;
					}
				}
				// Status text in order of priority: the closed message, then the reload error for
				// HttpPoster's code, then the activity's progress text while it waits on the
				// network, and otherwise the default splash message.
				if (activity.closed) {
					text = activity.getResources().getString(StringIds2.closed_message);
					// The cast applies before the shift. With screenLong 800 and a text width of
					// 300.5, (int)499.5 gives 499, and 499 >> 1 gives x = 249.
					textX = (int)(ScreenLayout.screenLong - paint.measureText(text)) >> 1;
					drawOutlinedText(canvas, this.paint, text, textX, ScreenLayout.screenShort - 60);
				} else if (activity.reloading) {
					// Codes 1, 2 and 4 each have their own string. Code 3 and any unknown code
					// share the general error text.
					switch (HttpPoster.getErrorCode()) {
						case 1:
							text = activity.getString(StringIds2.http_error_1);
							break;
						case 2:
							text = activity.getString(StringIds2.http_error_2);
							break;
						case 3:
							text = activity.getString(StringIds2.http_error_general);
							break;
						case 4:
							text = activity.getString(StringIds2.http_error_4);
							break;
						default:
							text = activity.getString(StringIds2.http_error_general);
							break;
					}
					textX = (int)(ScreenLayout.screenLong - this.paint.measureText(text)) >> 1;
					drawOutlinedText(canvas, this.paint, text, textX, ScreenLayout.screenShort - 60);
				} else if (activity.networkWaiting) {
					// The text is copied from the activity every frame, so changes to progressText
					// show up on the next draw.
					this.message = activity.progressText;
					textX = (int)(ScreenLayout.screenLong - this.paint.measureText(this.message)) >> 1;
					drawOutlinedText(canvas, this.paint, this.message, textX, ScreenLayout.screenShort - 60);
				} else {
					this.message = activity.getString(StringIds2.splash_message);
					textX = (int)(ScreenLayout.screenLong - this.paint.measureText(this.message)) >> 1;
					drawOutlinedText(canvas, this.paint, this.message, textX, ScreenLayout.screenShort - 60);
				}
				break;
			}
		}
	}

	@Override
	public final boolean onTouch(MotionEvent event) {
		// Touches are never consumed.
		return false;
	}

	@Override
	public final void update() {
		// Nothing advances until draw has shown the logo at least once.
		if (!ready) {
			return;
		}
		long currentTime;
		switch (state) {
			case 1: {
				currentTime = System.currentTimeMillis();
				// The first timed update stamps the start and launches the loader thread, so
				// loading overlaps the logo animation.
				if (startTime == 0L) {
					startTime = currentTime;
					new LoadResourcesThread(this).start();
					break;
				}
				if (currentTime - startTime < 1000L) {
					// Fade-in adds 25 per update and is capped at 255. Starting from 0, ten
					// updates reach 250 and the eleventh is clamped to 255.
					alpha += 25;
					if (alpha > 255) {
						alpha = 255;
					}
					break;
				}
				if (currentTime - startTime < 2500L) {
					alpha = 255;
					break;
				}
				if (currentTime - startTime < 3000L) {
					// From 2500 to 3000 ms the logo fades out by 50 per update, with a floor of 0.
					alpha -= 50;
					if (alpha < 0) {
						alpha = 0;
					}
					break;
				}
				// After 3 s the screen stays on the blank logo frame until the loader has
				// finished.
				if (!loaded) {
					break;
				}
				alpha = 255;
				setState(3);
				break;
			}
			case 3: {
				if (!loaded) {
					break;
				}
				// The screen leaves state 3 only once loading is done and the activity reports
				// closed. Resetting stateTime lets state 4 stamp its own start.
				if (GameActivity.activeInstance.closed) {
					alpha = 255;
					stateTime = 0L;
					setState(4);
				}
				break;
			}
			case 4: {
				currentTime = System.currentTimeMillis();
				if (stateTime == 0L) {
					stateTime = currentTime;
					break;
				}
				// For the first 50 ms alpha holds at 255. Up to 550 ms it drops by 20 per update,
				// with a floor of 180.
				if (currentTime - stateTime < 50) {
					alpha = 255;
					break;
				}
				if (currentTime - stateTime < 550L) {
					alpha -= 20;
					if (alpha < 180) {
						alpha = 180;
					}
					break;
				}
				// From 550 ms on, every update in state 4 calls refreshCityAsync, since the state
				// is not changed here.
				GameActivity.activeInstance.refreshCityAsync();
				break;
			}
		}
	}
	
	/**
	 * Draws black copies of the text shifted by one pixel around the point, then the text itself
	 * in rgb(204, 255, 0) on top, which leaves a thin black outline. The paint is left in that
	 * green colour afterwards.
	 */
	private static void drawOutlinedText(Canvas canvas, Paint paint, String text, int x, int y) {
		paint.setColor(Color.BLACK);
		canvas.drawText(text, x - 1, y, paint);
		canvas.drawText(text, x + 1, y, paint);
		canvas.drawText(text, x, y - 1, paint);
		canvas.drawText(text, x, y + 1, paint);
		canvas.drawText(text, x + 1, y + 1, paint);
		canvas.drawText(text, x - 1, y - 1, paint);
		canvas.drawText(text, x + 1, y - 1, paint);
		canvas.drawText(text, x - 1, y + 1, paint);
		canvas.drawText(text, x - 1, y + 1, paint);
		paint.setColor(Color.rgb(204, 255, 0));
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Runs on the loader thread. Each resource is fetched only while its field is still null, so a
	 * repeated call reuses what is already loaded.
	 */
	protected final void loadResources() {
		if (this.background == null) {
			Bitmap background = BitmapCache.getBitmapById(DrawableIds.loading_background);
			// The background is stretched to the full screen size, so its centring offsets in draw
			// come out as 0.
			this.background = BitmapUtils.resizeBitmap(background, ScreenLayout.screenLong, ScreenLayout.screenShort);
		}
		if (this.frames == null) {
			this.frames = new Bitmap[12];
			this.frames[0] = BitmapCache.getBitmapById(DrawableIds.loading_frame_01);
			this.frames[1] = BitmapCache.getBitmapById(DrawableIds.loading_frame_02);
			this.frames[2] = BitmapCache.getBitmapById(DrawableIds.loading_frame_03);
			this.frames[3] = BitmapCache.getBitmapById(DrawableIds.loading_frame_04);
			this.frames[4] = BitmapCache.getBitmapById(DrawableIds.loading_frame_05);
			this.frames[5] = BitmapCache.getBitmapById(DrawableIds.loading_frame_06);
			this.frames[6] = BitmapCache.getBitmapById(DrawableIds.loading_frame_07);
			this.frames[7] = BitmapCache.getBitmapById(DrawableIds.loading_frame_08);
			this.frames[8] = BitmapCache.getBitmapById(DrawableIds.loading_frame_09);
			this.frames[9] = BitmapCache.getBitmapById(DrawableIds.loading_frame_10);
			this.frames[10] = BitmapCache.getBitmapById(DrawableIds.loading_frame_11);
			this.frames[11] = BitmapCache.getBitmapById(DrawableIds.loading_frame_12);
		}
		Resources resources = GameActivity.activeInstance.getResources();
		if (this.message == null) {
			this.message = resources.getString(StringIds2.splash_message);
		}
		if (this.loadingText == null) {
			this.loadingText = resources.getString(StringIds2.loading_text);
		}
		// Setting the volatile flag last means any thread that reads it as true also sees the
		// bitmaps and strings written before it.
		this.loaded = true;
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final void init() {
		this.paint = new Paint();
		this.paint.setTypeface(Typeface.create("SANS_SERIF", Typeface.ITALIC));
        this.paint.setColor(0xccff00);
        this.paint.setTextSize(28.0F);
        this.state = 0;
        this.frameIndex = 0;
        this.startTime = 0L;
        this.disposed = false;
		// The logo is scaled evenly to an 800-px-long design width. For example, a screenLong of
		// 1280 gives a scale of 1.6.
		float scale = ScreenLayout.screenLong / 800.0F;
		Bitmap src = BitmapCache.getBitmapById(DrawableIds.splash_logo);
		this.bitmap = BitmapUtils.scale(src, scale, scale);
		setState(1);
	}

	@Override
	public final void release() {
		// disposed is set before the bitmaps are recycled so that draw stops using them. The cache
		// ids recycled here are the logo, the background and the twelve frames loaded above.
		this.disposed = true;
		BitmapCache.recycleBitmapById(DrawableIds.splash_logo);
		BitmapCache.recycleBitmapById(DrawableIds.loading_background);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_01);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_02);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_03);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_04);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_05);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_06);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_07);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_08);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_09);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_10);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_11);
		BitmapCache.recycleBitmapById(DrawableIds.loading_frame_12);
		System.gc();
	}
	
}
