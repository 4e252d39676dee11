/*
 * Static helpers for the game UI: sprite and frame size lookups in flat width-height tables, hit
 * tests, lazily built shared Paints and frame arrays, a clipboard copy, number parsing, several
 * time and date formatters, and a store-price coin deduction. Most methods reach the app through
 * GameActivity.activeInstance, so that instance must be set. The lazy getters and
 * formatDurationSeconds keep static state with no locking.
 */
package com.belleria.war2victory.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.message.resource.CounterMessage;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class GameUtils 
{
	/**
	 * Shared by every formatDurationSeconds call, which clears and refills it.
	 */
	private final static StringBuffer timeBuffer;
	private static Paint greyPaint;
	private static Paint yuvPaint;
	private static Paint whiteTextPaint;
	private static Paint cyanTextPaint;
	private static Bitmap[] cachedBitmapsD;
	private static Bitmap[] cachedBitmapsE;
	private static Bitmap[] cachedBitmapsG;
	private static Bitmap[] cachedBitmapsF;
	private static Bitmap[] cachedBitmapsH;
	public static final SimpleDateFormat timeFormat;
	
	/**
	 * The table holds width-height pairs: sprite n has its width at 2n and its height at 2n+1,
	 * e.g. sprite 3 reads indices 6 and 7.
	 */
	public final static int getSpriteWidth(int sprite) 
	{
		return ImageResources.placeholderIds[sprite * 2];
	}
	
	public final static int getSpriteHeight(int sprite) 
	{
		return ImageResources.placeholderIds[sprite * 2 + 1];
	}
	
	/**
	 * Same paired layout as the sprite table, over frameIds.
	 */
	public final static int getFrameWidth(int frame) 
	{
		return ImageResources.frameIds[frame * 2];
	}
	
	public final static int getFrameHeight(int frame) 
	{
		return ImageResources.frameIds[frame * 2 + 1];
	}
	
	/**
	 * Tests overlap with the area from (0,0) to (testx,testy). The right and bottom edges must
	 * reach 0, and the left and top edges must not pass the test point. E.g. rx -10 with rw 20
	 * gives a right edge of 10, which counts.
	 */
	public final static boolean rectsIntersect(
			final float rx, final float ry, final float rw, final float rh, 
			final float testx, final float testy) 
	{
		return ((rx + rw >= 0) && (ry + rh >= 0) && 
				(rx <= testx) && (ry <= testy));
	}
	
	/**
	 * right and bottom act as width and height, and every bound is exclusive. With left 10 and
	 * right 20, x must be 11 to 29.
	 */
	public final static boolean isPointInRect(final int x, final int y, 
			final int left, final int top, final int right, final int bottom) 
	{
		return x > left && x < left + right && y > top && y < top + bottom;
	}
	
	public static final int dpToPx(final float dp) 
	{
	    // Scales by screen density and rounds half up, e.g. 9 dp at density 1.5 gives 13.5 + 0.5,
	    // which truncates to 14.
	    return (int) (dp * GameActivity.activeInstance.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	public final static Bitmap getIconBitmap(final int uiId) 
	{
		return BitmapCache.getBitmapWithFallback(ImageResources.imageNames[uiId]);
	}
	
	public final static Paint getGreyPaint() 
	{
		// Built on the first call and shared afterwards, so changing the returned Paint changes it
		// for every caller; the other Paint getters work the same way.
		if (greyPaint == null) 
		{
			greyPaint = new Paint();
			greyPaint.setAntiAlias(true);
			final ColorMatrix cm = new ColorMatrix();
			// Saturation 0 removes all colour, drawing in greyscale.
			cm.setSaturation(0);
			final ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			greyPaint.setColorFilter(f);
		}
		return greyPaint;
	}
	
	public final static Paint getYuvPaint() 
	{
		if (yuvPaint == null) 
		{
			yuvPaint = new Paint();
			yuvPaint.setAntiAlias(true);
			final ColorMatrix cm = new ColorMatrix();
			cm.setRGB2YUV();
			final ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			yuvPaint.setColorFilter(f);
		}
		return yuvPaint;
	}
	
	public final static Paint getWhiteTextPaint() 
	{
		if (whiteTextPaint == null) 
		{
			whiteTextPaint = new Paint();
			whiteTextPaint.setAntiAlias(true);
			whiteTextPaint.setTextAlign(Paint.Align.CENTER);
			whiteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
			whiteTextPaint.setTextSize(20);
			whiteTextPaint.setColor(Color.WHITE);
		}
		return whiteTextPaint;
	}
	
	public final static Paint getCyanTextPaint() 
	{
		if (cyanTextPaint == null) 
		{
			cyanTextPaint = new Paint();
			cyanTextPaint.setAntiAlias(true);
			cyanTextPaint.setTextAlign(Paint.Align.CENTER);
			cyanTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
			cyanTextPaint.setTextSize(25);
			cyanTextPaint.setColor(Color.rgb(0x66, 0xff, 0xff));
		}
		return cyanTextPaint;
	}
	
	public final static AnimationDrawable createAnimationDrawable(final int[] resIds)
	{
		final AnimationDrawable anim = new AnimationDrawable();
		for(int i = 0; i < resIds.length; i++)
		{
			// Each frame lasts 100 ms, and setOneShot(false) makes the animation loop.
			anim.addFrame(GameActivity.activeInstance.getResources().getDrawable(resIds[i]), 100);
		}
		anim.setOneShot(false);
        return anim;
	}
	
	public final static Bitmap[] getCachedBitmapsD() 
	{
		if (cachedBitmapsD == null) 
		{
			// Loaded on the first call only; later calls return the same array instance, as do the
			// other frame getters.
			cachedBitmapsD = BitmapLoader.loadBitmaps(ImageResources.destroyFixFrames);
		}
		return cachedBitmapsD;
	}
	
	public final static Bitmap[] getCachedBitmapsE() 
	{
		if (cachedBitmapsE == null) 
		{
			cachedBitmapsE = BitmapLoader.loadBitmaps(ImageResources.destroyOkFrames);
		}
		return cachedBitmapsE;
	}
	
	public final static Bitmap[] getCachedBitmapsG() 
	{
		if (cachedBitmapsG == null) 
		{
			cachedBitmapsG = BitmapLoader.loadBitmaps(ImageResources.destroyFrames);
		}
		return cachedBitmapsG;
	}
	
	public final static Bitmap[] getCachedBitmapsF() 
	{
		if (cachedBitmapsF == null) 
		{
			cachedBitmapsF = BitmapLoader.loadBitmaps(ImageResources.buildOkFrames);
		}
		return cachedBitmapsF;
	}
	
	public final static Bitmap[] getCachedBitmapsH() 
	{
		if (cachedBitmapsH == null) 
		{
			cachedBitmapsH = BitmapLoader.loadBitmaps(ImageResources.speedFrames);
		}
		return cachedBitmapsH;
	}
	
	public static final void copyToClipboard(final String text) 
	{
		// API 11 and later use the content ClipboardManager with a labelled plain-text clip; older
		// versions use the text-only clipboard service.
		if (Build.VERSION.SDK_INT >= 11) 
		{
		    final ClipboardManager clipboard = (ClipboardManager) GameActivity.activeInstance.getSystemService(Context.CLIPBOARD_SERVICE);
		    final ClipData clip = ClipData.newPlainText("war2copy", text);
		    clipboard.setPrimaryClip(clip);
		} 
		else 
		{
		    final android.text.ClipboardManager clipboard = (android.text.ClipboardManager) GameActivity.activeInstance.getSystemService(Context.CLIPBOARD_SERVICE);
		    clipboard.setText(text);
		}
	}
	
	/**
	 * Leading zeros are stripped before parsing, e.g. "007" gives 7, while null, "" or "000" give
	 * 0. Text that is not a number still makes Integer.valueOf throw.
	 */
	public static final int parseIntSafe(final String v) 
	{
		int res = 0;
		if (v != null && v.length() > 0) 
		{
			int start = 0;
			final int len = v.length();
			while (start < len) 
			{
				if (v.charAt(start) != '0') 
					break;
				start++;
			}
			final String negotiated;
			if (start != 0) 
				negotiated = v.substring(start, len);
			else 
				negotiated = v;
			if (negotiated.length() > 0) 
			{
				res = Integer.valueOf(negotiated);
			}
		}
		return res;
	}

	/**
	 * Formats seconds as HH:MM:SS, e.g. 3725 gives hours 1, minutes 125/60 = 2 and seconds 5, so
	 * "01:02:05". Hours of 100 or more print in full, and a zero or negative input gives
	 * "00:00:00". The result is the shared buffer, so copy it before the next call if it must be
	 * kept.
	 */
	public static final CharSequence formatDurationSeconds(final int seconds) 
	{
		timeBuffer.delete(0, timeBuffer.length());
		if (seconds > 0) 
		{
			int rd = seconds / 3600;
			if (rd <= 9) 
				timeBuffer.append('0');
			timeBuffer.append(rd);
			timeBuffer.append(':');
			rd = seconds % 3600;
			rd = rd / 60;
			if (rd <= 9) 
				timeBuffer.append('0');
			timeBuffer.append(rd);
			timeBuffer.append(':');
			rd = seconds % 3600;
			rd = rd % 60;
			if (rd <= 9) 
				timeBuffer.append('0');
			timeBuffer.append(rd);
		}
		else 
			timeBuffer.append("00:00:00");
		return timeBuffer;
	}
	
	public static String formatNumberWithCommas(long price) 
	{
		// Inserts locale grouping separators, e.g. 1234567 gives "1,234,567" in an English locale.
		return String.format("%1$,d", price);
	}
	
	public static String formatElapsedTime(long duration) 
	{
		return formatElapsedClock(duration);
	}
	
	/**
	 * Takes milliseconds, e.g. 3,725,000 gives 3725 s, which splits into 1 h, 2 min and 5 s as
	 * "01:02:05". Hours are not capped at 24.
	 */
	public static String formatElapsedClock(long duration) 
	{
		String result;
		if(duration <= 0) 
		{
			result = "00:00:00";
		}
		else 
		{
			long temp = duration / 1000;

			int second = (int) (temp % 60);

			temp = temp / 60;
			int minute = (int) (temp % 60);

			int hour = (int) (temp / 60);
			String hourStr = "";
			String minuteStr = "";
			String secondStr = "";
			hourStr = (hour < 10 ? "0" : "") + hour;
			minuteStr = (minute < 10 ? "0" : "") + minute;
			secondStr = (second < 10 ? "0" : "") + second;
			result = hourStr + ":" + minuteStr + ":" + secondStr;
		}
		
		return result;
	}
	
	/**
	 * Replaces the markup codes with font tags and line breaks, e.g. "#c3Win#e#b" becomes "<font
	 * color=0x99ff00>Win</font><br>". None of the codes contain regex metacharacters, so they
	 * match literally.
	 */
	public static String formatColorTags(String msg) 
	{
		//#c1为橙色、#c2为玫红、#c3为绿色、#e结束、#b换行
		msg = Pattern.compile("#c1").matcher(msg).replaceAll("<font color=0xffcc00>");
		
		msg = Pattern.compile("#c2").matcher(msg).replaceAll("<font color=0xff99ff>");
		
		msg = Pattern.compile("#c3").matcher(msg).replaceAll("<font color=0x99ff00>");
		
		msg = Pattern.compile("#e").matcher(msg).replaceAll("</font>");
		
		msg = Pattern.compile("#b").matcher(msg).replaceAll("<br>");
		
		return msg;
	}
	
	public static String formatDateTimeGmt(long time) 
	{
		// The totalAmount of the CounterMessage stored under packet id 603 is added before the
		// zero check and the formatting.
		time += ((CounterMessage)NetManager.getInstance().getPacket(603)).totalAmount;
		
		String result;
		if (time <= 0) 
		{
			result = "00:00:00";
		}
		else 
		{
			Time t = new Time("GMT+00:00");
			t.set(time);

			// Time.month is zero-based, so 1 is added. Month, day and hour are not padded, while
			// minutes and seconds are padded to two digits below.
			int month = t.month + 1;
			int day = t.monthDay;
			int year = t.year;
			
			
			int hour=t.hour;
			int minute=t.minute;
			String minuteStr="";
			int second=t.second;
			String secondStr="";
			
			second=t.second;
			secondStr=second < 10 ? "0" + second : "" + second;
			
			minute=t.minute;
			minuteStr=minute < 10 ? "0" + minute : "" + minute;
			
			result = year + "-" + month + "-" + day + " " + hour + ":" + minuteStr +":"+secondStr;
		}
		
		return result;
	}
	
	/**
	 * Expects "#RRGGBB": characters 1-2, 3-4 and 5-6 are parsed as hex, e.g. "#66FFFF" gives 102,
	 * 255, 255. The result is always opaque, and a shorter string makes substring throw.
	 */
	public static final int parseHexColor(String color) 
	{
		final int r = Integer.parseInt(color.substring(1, 3), 16);
		final int g = Integer.parseInt(color.substring(3, 5), 16);
		final int b = Integer.parseInt(color.substring(5, 7), 16);
		return Color.rgb(r, g, b);
	}
	
	public static String formatCompactDateTime(long time) 
	{
		final String dateString;
		if (time <= 0) 
		{
			dateString = "00:00:00";
		}
		else 
		{
			// Formats in GMT as 14 digits of year, month, day, hour, minute and second; a
			// non-positive time gives "00:00:00".
			final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+00:00"));
			calendar.setTimeInMillis(time);
			dateString = DateFormat.format("yyyyMMddkkmmss", calendar).toString();
		}
		
		return dateString;
	}

	/**
	 * 格式：yyyy-MM-dd
	 */
	public static String formatDate(long time) 
	{
		// Uses the device's default time zone, and a non-positive time returns "00:00:00" rather
		// than a date.
		return time <= 0 ? "00:00:00" : DateFormat.format("yyyy-MM-dd", time).toString();
	}
	
	/**
	 * Chooses the unit by size and truncates, e.g. 5,400,000 ms (90 minutes) is under a day and
	 * shows 1 hour, while 120,000 ms shows 2 minutes.
	 */
	public static String formatRemainingTime(long time)
	{
		if(time <= 0)
		{
			return GameActivity.activeInstance.getString(StringIds2.Message_20007);
		}
		else if(time < 3600000L)
		{
			return String.format(GameActivity.activeInstance.getString(StringIds2.day_minutes), time / 1000 / 60);
		}
		else if(time < 86400000L)
		{
			return String.format(GameActivity.activeInstance.getString(StringIds2.day_hours), time / 1000 / 60 / 60);
		}
		else
		{
			return String.format(GameActivity.activeInstance.getString(StringIds2.day_days), time / 1000 / 60 / 60 / 24);
		}
	}
	
	public static String formatMinutesAgo(long time) 
	{
		// Minutes since time, truncated; a time in the future gives a negative count.
		int divisor=(int) ((System.currentTimeMillis() - time) / 1000 / 60);
		return String.format(GameActivity.activeInstance.getString(StringIds2.day_minutes), divisor);
	}
	
	/**
	 * A day or more shows whole days. Anything less shows unpadded hours and two-digit minutes,
	 * e.g. 5,400,000 ms gives "1:30".
	 */
	public static String formatShortDuration(long time) 
	{
		String timeStr="";
		if (time<=0) 
		{
			return GameActivity.activeInstance.getString(StringIds2.immediately);
		}
		else if (time>= 86400000L)
		{
			final int dataNum= (int) (time/86400000);
			return String.format(GameActivity.activeInstance.getString(StringIds2.day_days_1), dataNum);
		}
		else 
		{
			final int minutes = (int) ((time / 1000 / 60) % 60);
			final int hours = (int) ((time / 1000 / 60) / 60);
			timeStr = hours + ":" + (minutes < 10 ? "0" : "") + minutes;
		}
		return timeStr;
	}
	
	public static String formatMonthDayTime(long time) 
	{
		String result;
		if (time <= 0) 
		{
			result = "00:00";
		}
		else 
		{
			result = DateFormat.format("MM-dd k:mm:ss", time).toString();
			// Cuts the trailing ":ss" (three characters), leaving "MM-dd k:mm" in the default time
			// zone.
			result = result.substring(0, result.length() - 3);
		}
		return result;
	}
	
	/**
	 * Finds the row of packet 20001 whose rosterId equals e.kind, then that row's slot whose id
	 * equals e.mode, and adds minus that slot's level through addCoins on packet 206. Only the
	 * first match is applied, and when nothing matches nothing changes.
	 */
	public static void reduceStockOfItem(Event e)
	{
		RosterPacket stb = (RosterPacket)NetManager.getInstance().getPacket(20001);
		
		for(int j = 0; j < stb.rows.size(); j++)
		{
			RosterEntry store = (RosterEntry) stb.rows.get(j);
			if(store.rosterId == e.kind)
			{
				for(int n = 0; n < store.slots.size(); n++)
				{
					RosterMember item = (RosterMember) store.slots.get(n);
					if(item.id == e.mode)
					{
						((GameStatePacket)NetManager.getInstance().getPacket(206)).addCoins(-item.level);
						return;
					}
				}
			}
		}
	}
	
	static
	{
		timeBuffer = new StringBuffer();
		timeFormat = new SimpleDateFormat(":mm:ss");
	}
}
