package com.belleria.war2victory.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.DrawableIds;

/**
 * Utility class for loading bitmaps from resources, storage, or cache.
 */
public final class BitmapLoader {

    private static final BitmapCache2 cache = new BitmapCache2();
    private static boolean missingNotified = false;

    /**
     * Loads a bitmap by its raw drawable resource ID, using cache if available.
     * @param resourceId the drawable resource ID
     * @return the decoded bitmap
     */
    public static Bitmap loadBitmapById(int resourceId) {
        String key = String.valueOf(resourceId);
        Bitmap bitmap = cache.getBitmap(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeStream(
                GameActivity.activeInstance.getResources().openRawResource(resourceId),
                null,
                BitmapUtils.fullDecodeOptions
            );
            cache.putBitmap(key, bitmap);
        }
        return bitmap;
    }

    /**
     * Loads a bitmap by filename, using file cache if available.
     * @param fileName the filename of the bitmap
     * @return the decoded bitmap
     */
    public static Bitmap loadBitmap(String fileName) {
        Bitmap bitmap = cache.getBitmap(fileName);
        if (bitmap == null) {
            bitmap = decodeFile(fileName);
            cache.putBitmap(fileName, bitmap);
        }
        if (bitmap == null) {
            if (!missingNotified) {
                missingNotified = true;
                GameActivity.activeInstance.runOnUiThread(new MissingImageNotifier(fileName));
            }
            bitmap = loadBitmapById(DrawableIds.missingImage);
            cache.putBitmap(fileName, bitmap);
        }
        return bitmap;
    }

    /**
     * Loads multiple bitmaps from storage by filename.
     * @param fileNames array of filenames to load
     * @return array of decoded bitmaps (same length as input), or null if input is null
     */
    public static Bitmap[] loadBitmaps(String[] fileNames) {
        if (fileNames != null) {
            Bitmap[] bitmaps = new Bitmap[fileNames.length];
            for (int i = 0; i < fileNames.length; i++) {
                bitmaps[i] = decodeFile(fileNames[i]);
            }
            return bitmaps;
        }
        return null;
    }

    private static Bitmap decodeFile(String fileName) {
        String uiPath = StorageManager.getInstance().getUiPath();
        // Strip the .png extension; files are stored without it
        try {
            fileName = fileName.replace(".png", "");
        } catch (NullPointerException e) {
            // fileName is null
        }
        return BitmapFactory.decodeFile(new StringBuilder(String.valueOf(uiPath)).append(fileName).toString(), BitmapUtils.fullDecodeOptions);
    }
}
