/*
 * Turns one Snapshot into a flat list of cost rows, each with an icon, a label and a highlight
 * flag. buildRows runs once in the constructor and appends rows in a fixed order: buildings,
 * armies and cities, then the food, iron, stone, wood and population amounts that are non-zero.
 * getView binds each CostEntry to a recycled CostViewHolder and picks the highlight or normal text
 * colour.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.message.BuildingEntry;
import com.belleria.war2victory.net.message.GroupEntry;
import com.belleria.war2victory.net.message.NamedEntry;
import com.belleria.war2victory.net.message.Snapshot;

import java.util.ArrayList;

public final class CostAdapter extends BaseAdapter {

    /**
     * getCount reports zero until buildRows has finished filling rows.
     */
    private boolean loaded = false;
    private Context context;
    private ArrayList rows = new ArrayList();
    private Snapshot data;

    public CostAdapter(final Context context,final Snapshot entry) {
    	this.data = entry;
        this.context = context;
        
        buildRows();
    }
    
    private void buildRows() {
    	
    	int count = this.data.buildings.size();
    	// The order of this array must match the indexes 0 to 4 used by the food, iron, stone,
    	// wood and population checks below.
    	final int[] iconIds = new int[] {
    			DrawableIds.foodIcon,
    			DrawableIds.ironIcon,
    			DrawableIds.stoneIcon,
    			DrawableIds.woodIcon,
    			DrawableIds.populationIcon        		    			        		
    	};
    	for (int i = 0; i < count; i++) {
    		final BuildingEntry buildingEntry = 
    			(BuildingEntry) this.data.buildings.get(i);
    		// The building id is used directly as an index into emptyListB, so it must lie inside
    		// that table.
    		int iconIndex = buildingEntry.id;
    		int iconId = UnitIdTables.emptyListB[iconIndex];
    		// A building named "A" with count 3 gets the label "A(Lv.3)".
    		String nameInfo = buildingEntry.name + "(Lv." + buildingEntry.count + ")";;
    		CostEntry entry = 
    			new CostEntry(this, iconId, nameInfo, false);
    		this.rows.add(entry);
    	}
    	
    	count = this.data.armies.size();
    	for (int i = 0; i < count; i++) {
    		final NamedEntry namedEntry = 
    			(NamedEntry) this.data.armies.get(i);
    		int iconIndex = namedEntry.id;
    		// Army ids index emptyListA, the same table that the city rows below use.
    		int iconId = UnitIdTables.emptyListA[iconIndex];
    		String nameInfo = namedEntry.name + "(Lv." + namedEntry.level + ")";;
    		// The row is highlighted when count has reached level, e.g. count 5 and level 5 is
    		// highlighted, while count 4 and level 5 is not.
    		boolean highLight = (namedEntry.count >= namedEntry.level);
    		CostEntry entry = 
    			new CostEntry(this, iconId, nameInfo, highLight);
    		this.rows.add(entry);
    	}
    	
    	count = this.data.cities.size();
    	for (int i = 0; i < count; i++) {
    		final GroupEntry guildEntry = 
    			(GroupEntry) this.data.cities.get(i);
    		int iconIndex = guildEntry.id;
    		int iconId = UnitIdTables.emptyListA[iconIndex];
    		// City labels put the level in plain parentheses without "Lv.", e.g. "A(2)".
    		String nameInfo = guildEntry.name + "(" + guildEntry.level + ")";;
    		boolean highLight = (guildEntry.count >= guildEntry.level);
    		CostEntry entry = 
    			new CostEntry(this, iconId, nameInfo, highLight);
    		this.rows.add(entry);
    	}    	
    	
    	// Only a zero amount is skipped; a negative amount would still get a row.
    	if (this.data.food != 0) {
    		CostEntry entry = 
    			new CostEntry(this, iconIds[0], "" + this.data.food, false);
    		this.rows.add(entry);
    	}
    	
    	if (this.data.iron != 0) {
    		CostEntry entry = 
    			new CostEntry(this, iconIds[1], "" + this.data.iron, false);
    		this.rows.add(entry);
    	}
    	
    	if (this.data.stone != 0) {
    		CostEntry entry = 
    			new CostEntry(this, iconIds[2], "" + this.data.stone, false);
    		this.rows.add(entry);
    	}
    	
    	if (this.data.wood != 0) {
    		CostEntry entry = 
    			new CostEntry(this, iconIds[3], "" + this.data.wood, false);
    		this.rows.add(entry);
    	}
    	
    	if (this.data.population != 0) {
    		CostEntry entry = 
    			new CostEntry(this, iconIds[4], "" + this.data.population, false);
    		this.rows.add(entry);
    	}    	
    	this.loaded = true;
    }
    
    @Override
    public final int getCount() {
        return this.loaded ? rows.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        // This lookup has no bounds check.
        return rows.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Row ids are positions, so they change if rows are reordered.
        return position;
    }

    @Override
    public final View getView(final int position, final View arg1,
            final ViewGroup arg2) {
        
        CostViewHolder holder = null;
        View view = arg1;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(LayoutIds2.costItem, null);
            holder = new CostViewHolder(this);
            holder.label = (TextView) view.findViewById(ViewIds.costLabel);
            holder.icon = (ImageView) view.findViewById(ViewIds.costIcon);
            view.setTag(holder);
        } else {
            holder = (CostViewHolder) view.getTag();
        }
        
        CostEntry entry = (CostEntry) this.rows.get(position);
        holder.icon.setBackgroundResource(entry.iconRes);
        holder.label.setText(entry.label);
        
        // Both colours are resolved from resources on every bind, and the label takes one of them
        // by the entry's flag.
        int normalColor = this.context.getResources().getColor(ColorIds.textNormal); 
        int highLightColor = this.context.getResources().getColor(ColorIds.textHighlight); 
        holder.label.setTextColor(((entry.highlighted) ? highLightColor : normalColor));
        
        return view;
    }
}
