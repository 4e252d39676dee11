package com.belleria.war2victory.game.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.belleria.framework.Screen;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.activity.touch.TouchHandler;
import com.belleria.war2victory.c.b.listpacket.Detail;
import com.belleria.war2victory.c.b.listpacket.IntListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The world map: square tiles around a centre position, one per world coordinate. Entering or
 * moving asks 309 for the tiles in view; its reply adds one array of Detail to details (gold and
 * silver hold the coordinates), and each tile shows its level, coloured by what stands there.
 * Dragging scrolls, and a scroll past a tile asks for the tiles that came into view.
 */
public final class GameData implements Screen, ResultListener {
	/** Detail[] per 309 reply, taken into the tiles by refresh(GameData). */
	public static final ArrayList details = new ArrayList();
	/** Detail[] per 308 reply. */
	public static final ArrayList teams = new ArrayList();

	private static final int TILE = 64;

	private final Hashtable tiles = new Hashtable();
	private final TouchHandler touchDispatcher = new TouchHandler(this);
	private final Paint paint = new Paint();
	private int centerX;
	private int centerY;
	private int scrollX;
	private int scrollY;

	public GameData() {
		GameStatePacket state = (GameStatePacket) NetManager.getInstance().getPacket(206);
		this.centerX = state.cityX;
		this.centerY = state.cityY;
		this.paint.setAntiAlias(true);
		this.paint.setTextAlign(Paint.Align.CENTER);
		this.paint.setTextSize(18);
	}

	private static Long key(int x, int y) {
		return Long.valueOf(((long) x << 32) | (y & 0xffffffffL));
	}

	/** Takes the details the replies added into the tiles. */
	static void refresh(GameData data) {
		synchronized (data.tiles) {
			for (int i = 0; i < details.size(); i++) {
				Detail[] array = (Detail[]) details.get(i);
				for (int j = 0; j < array.length; j++) {
					data.tiles.put(key(array[j].gold, array[j].silver), array[j]);
				}
			}
		}
		details.clear();
	}

	/** Asks 309 for every tile in view. */
	public final void refresh() {
		ArrayList values = new ArrayList();
		int cols = ScreenLayout.screenLong / TILE / 2 + 1;
		int rows = ScreenLayout.screenShort / TILE / 2 + 1;
		for (int y = this.centerY - rows; y <= this.centerY + rows; y++) {
			for (int x = this.centerX - cols; x <= this.centerX + cols; x++) {
				if (x >= 0 && y >= 0) {
					values.add(Integer.valueOf(x));
					values.add(Integer.valueOf(y));
				}
			}
		}
		((IntListPacket) NetManager.getInstance().getPacket(309)).setValues(values);
		NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 309 });
	}

	public final void moveTo(int x, int y) {
		this.centerX = x < 0 ? 0 : x;
		this.centerY = y < 0 ? 0 : y;
		this.scrollX = 0;
		this.scrollY = 0;
	}

	public final void setPosition(int x, int y) {
		moveTo(x, y);
		refresh();
	}

	public final Detail findDetail(int x, int y) {
		synchronized (this.tiles) {
			return (Detail) this.tiles.get(key(x, y));
		}
	}

	/** Forgets one tile and asks again for the tiles in view. */
	public final void refreshTile(int x, int y) {
		synchronized (this.tiles) {
			this.tiles.remove(key(x, y));
		}
		GameActivity.activeInstance.runOnUiThread(new ViewRefreshRunnable(this));
	}

	public final Bitmap getDefaultImage() {
		return BitmapCache.getBitmapById(DrawableIds.city_icon);
	}

	@Override
	public final void onResult(NetRequest request) {
		if (request.messageType == 309 && request.resultCode == 1) {
			GameActivity.activeInstance.runOnUiThread(new CallbackRunnable(this));
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		int midX = ScreenLayout.screenLong / 2 + this.scrollX;
		int midY = ScreenLayout.screenShort / 2 + this.scrollY;
		int cols = ScreenLayout.screenLong / TILE / 2 + 2;
		int rows = ScreenLayout.screenShort / TILE / 2 + 2;
		synchronized (this.tiles) {
			for (int dy = -rows; dy <= rows; dy++) {
				for (int dx = -cols; dx <= cols; dx++) {
					int left = midX + dx * TILE - TILE / 2;
					int top = midY + dy * TILE - TILE / 2;
					Detail tile = (Detail) this.tiles.get(key(this.centerX + dx, this.centerY + dy));
					drawTile(canvas, tile, left, top);
				}
			}
		}
	}

	// Cities (level 50 and up) are red, or blue when they are of camp 1; open land is green,
	// and a tile not yet known is grey.
	private void drawTile(Canvas canvas, Detail tile, int left, int top) {
		int color;
		if (tile == null) {
			color = Color.rgb(60, 60, 60);
		} else if (tile.level >= 50) {
			color = tile.camp == 1 ? Color.rgb(40, 90, 200) : Color.rgb(190, 50, 40);
		} else {
			color = Color.rgb(50, 120 + tile.kind * 30, 60);
		}
		this.paint.setColor(color);
		this.paint.setAlpha(tile == null ? 255 : 55 + tile.stepAlpha() * 200 / 255);
		canvas.drawRect(left + 1, top + 1, left + TILE - 1, top + TILE - 1, this.paint);
		if (tile != null) {
			this.paint.setColor(Color.WHITE);
			String text = tile.level >= 50 && tile.nickname != null ? tile.nickname : String.valueOf(tile.level);
			canvas.drawText(text, left + TILE / 2, top + TILE / 2 + 6, this.paint);
		}
	}

	@Override
	public final void start3() {
		refresh();
	}

	@Override
	public final void onTap(int dx, int dy) {
		this.scrollX += dx;
		this.scrollY += dy;
		int stepX = -this.scrollX / TILE;
		int stepY = -this.scrollY / TILE;
		if (stepX != 0 || stepY != 0) {
			this.scrollX += stepX * TILE;
			this.scrollY += stepY * TILE;
			this.centerX += stepX;
			this.centerY += stepY;
			refresh();
		}
	}

	@Override
	public final boolean onTouch(MotionEvent event) {
		return this.touchDispatcher.onTouchEvent(event);
	}

	@Override
	public final int getState() {
		return 2;
	}

	@Override
	public final void update() {
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void onTouchDown(int x, int y) {
	}

	@Override
	public final void onTouchEnd() {
	}

	@Override
	public final void onMove(int x, int y) {
	}

	@Override
	public final void onSwipe(int direction, MotionEvent event) {
	}
}
