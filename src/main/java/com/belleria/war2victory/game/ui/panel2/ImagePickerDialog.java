/*
 * Lets the player pick one image from a grid and compares the pick against the current one from
 * ListDataMessage (type 957). createContentView sets up the grid, cover and preview views. When
 * the message flag is 1, it marks the message level as both current and selected and shows that
 * image as the cover. onImageChecked then moves the selection and redraws. Fields without a
 * modifier are read by other classes in this package, such as the grid adapter and the footer's
 * ShowDetailClickListener.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ListDataMessage;
import com.belleria.war2victory.util.BitmapLoader;

public final class ImagePickerDialog extends BottomBarPage
{
	/**
	 * -1 means no image; both fields stay -1 unless the message flag is 1.
	 */
	int selectedIndex = -1;
	int currentIndex = -1;
	Context context;
	ImageView selectedImage;
	ListDataMessage data;
	private ImageView coverImage;
	private GridView grid;

	public ImagePickerDialog(Context context, BasePage parent)
	{
		super(context, parent);

		this.context = context;

		this.data = (ListDataMessage)NetManager.getInstance().getMessage(957);
		this.setTitleRes(StringIds2.imagePickerTitle);
		this.build();
	}

	// Selects an image; the preview is cleared when it matches the current one.
	static void onImageChecked(ImagePickerDialog dialog, int index, ImageGridAdapter adapter)
	{
		// Tapping the selected image again does nothing. Example: with current 3, picking 5
		// previews scoutIds[5], and picking 3 afterwards clears the preview.
		if (dialog.selectedIndex != index)
		{
			dialog.selectedIndex = index;
			adapter.notifyDataSetChanged();

			if (dialog.currentIndex == dialog.selectedIndex)
			{
				dialog.selectedImage.setImageBitmap(null);
			}
			else
			{
				// selectedIndex must be a valid index into UnitIdTables.scoutIds. selectedImage is
				// set only in createContentView.
				dialog.selectedImage.setImageBitmap(BitmapLoader.loadBitmapById(
					UnitIdTables.scoutIds[dialog.selectedIndex]));
			}
		}
	}

	@Override
	public final View createFooterView()
	{
		ViewGroup viewGroup = (ViewGroup)View.inflate(
			this.context, LayoutIds2.imagePickerFooter, null);

		Button button = (Button)viewGroup.findViewById(ViewIds.imagePickerConfirmButton);

		button.setOnClickListener(new ShowDetailClickListener(this));

		return viewGroup;
	}

	@Override
	public final void refresh() {}

	@Override
	public final View createContentView()
	{
		ViewGroup viewGroup = (ViewGroup)
			View.inflate(this.context, LayoutIds2.imagePickerContent, null);

		this.grid = (GridView)viewGroup.findViewById(ViewIds.imageGrid);
		this.coverImage = (ImageView)viewGroup.findViewById(ViewIds.coverImage);
		this.selectedImage = (ImageView)viewGroup.findViewById(ViewIds.selectedImage);

		this.grid.setAdapter(new ImageGridAdapter(this));

		if(this.data.flag == 1)
		{
			this.selectedIndex = this.data.level;
			this.currentIndex = this.selectedIndex;

			Bitmap bitmap = BitmapLoader.loadBitmapById(
				UnitIdTables.scoutIds[this.selectedIndex]);

			this.coverImage.setImageBitmap(bitmap);
		}

		return viewGroup;
	}

	@Override
	public final void onTransitionEnd() {}
}
