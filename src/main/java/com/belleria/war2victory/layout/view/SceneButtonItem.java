/*
 * Scene-selection button that inflates its own layout as children and shows a title and icon
 * chosen by sceneType. Clicks on the inner button are forwarded to one stored listener, with this
 * item as the source view. setChecked swaps between the normal and selected icon and marks the
 * inner button as selected.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;

public class SceneButtonItem extends RelativeLayout implements View.OnClickListener {
    
	/**
	 * Indexed by sceneType, as is animIds, so sceneType must be 0 to 6. Entries 3 and 4 hold 0 in
	 * both tables.
	 */
	public static final int [] titleIds = new int[] {StringIds.S09997, StringIds.S10015, StringIds.S10016, 0, 0, StringIds.S09473, StringIds.S09474};
    /**
     * Each row holds the normal icon and then the selected icon for one scene type.
     */
    public static final int[][] animIds = new int[][] {
    	{DrawableIds.scene_anim_military, DrawableIds.scene_anim_select_military},
    	{DrawableIds.scene_anim_reszone, DrawableIds.scene_anim_select_reszone},
    	{DrawableIds.scene_anim_map, DrawableIds.scene_anim_select_map},
    	{0, 0},
    	{0, 0},
    	{DrawableIds.scene_anim_capital, DrawableIds.scene_anim_select_capital},
    	{DrawableIds.scene_anim_wilderness, DrawableIds.scene_anim_select_wilderness}};
    
    public Button clickView;
    public ImageView iconView;
    public TextView nameView;
    public int sceneType;
    
    public OnClickListener clickListener;
    
    public boolean checked = false;
    
    public SceneButtonItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public SceneButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SceneButtonItem(Context context) {
        super(context);
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        
        // The layout is inflated here rather than in the constructors, so the child views exist
        // only after inflation from XML.
        inflate(getContext(), LayoutIds.scene_button_item_layout, this);
        
        // In the layout editor the child lookups and click wiring are skipped.
        if (isInEditMode()) {
            return;
        }
        
        nameView = (TextView) findViewById(ViewIds.scene_change_button_name);
        iconView = (ImageView) findViewById(ViewIds.scene_change_button_icon);
        clickView = (Button) findViewById(ViewIds.scene_change_button_click_view);
        clickView.setOnClickListener(this);
        
        updateContent();
    }
    
    public final void updateContent() {
        // The null checks let setSceneType run before inflation; updateContent runs again from
        // onFinishInflate.
        if (null != nameView) {
            nameView.setText(titleIds[sceneType]);
        }
        
        if (null != iconView) {
            iconView.setImageResource(animIds[sceneType][0]);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onClick(this);
        }
    }
    
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
        
        updateContent();
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public void setChecked(boolean checked) {
        // The icon and padding change only on a real state change, while the inner button's
        // selected state is set on every call. Needs the views to be inflated first.
        if (this.checked != checked) 
        {
	    	if (checked)
	        {
	    		// Bottom padding of 10 raises the selected icon inside its bounds.
	    		iconView.setPadding(0,0,0,10);
	    		iconView.setImageResource(animIds[sceneType][1]);
	        }
	        else 
	        {
	        	iconView.setPadding(0, 0, 0, 0);
	        	iconView.setImageResource(animIds[sceneType][0]);
	        }
        }
        this.checked = checked;
        clickView.setSelected(checked);
    }
}
