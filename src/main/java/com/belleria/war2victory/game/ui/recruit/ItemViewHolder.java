/*
 * Holds the views of one list row, filled once from fixed id tables when the row is inflated, and
 * makes its adapter redraw when a bitmap arrives.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCallback;

/**
 * 物品列表项视图包装器
 */
public final class ItemViewHolder implements BitmapCallback {

    /**
     * 图片加载后需刷新的适配器
     */
    private BaseAdapter adapter;

    /**
     * 文本标识表
     */
    public final int[] textIds = new int[] { ViewIds.primaryText,
            ViewIds.secondaryText };

    /**
     * 图像标识表
     */
    public final int[] imageIds = new int[] { ViewIds.primaryImage,
            ViewIds.secondaryImage, ViewIds.tertiaryImage };

    /**
     * 文本组件
     */
    public TextView[] textViews = new TextView[textIds.length + 1];

    /**
     * 图像组件
     */
    public ImageView[] imageViews = new ImageView[imageIds.length];

    /**
     * textViews has one slot more than textIds, so its last slot, index 2, stays null here;
     * imageViews has the same three slots as imageIds. Views missing from the row come back null
     * from findViewById.
     */
    public ItemViewHolder(View convertView, BaseAdapter adapter) {
        int textLength = textIds.length;
        for (int t = 0; t < textLength; t++) {
            textViews[t] = (TextView) convertView.findViewById(textIds[t]);
        }
        int imageLength = imageIds.length;
        for (int t = 0; t < imageLength; t++) {
            imageViews[t] = (ImageView) convertView.findViewById(imageIds[t]);
        }
        this.adapter = adapter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        imageViews[0].setImageBitmap(bitmap);
        // notifyDataSetChanged makes the list rebind its rows after the image changes.
        adapter.notifyDataSetChanged();
    }

}
