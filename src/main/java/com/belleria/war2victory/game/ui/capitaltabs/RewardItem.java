/*
 * Plain value holder that carries one row's icon, title and unit resource ids and its two numbers
 * from RewardAdapter.getView to the row's views.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

final class RewardItem {
    
    final RewardAdapter owner;
    
    public long         amount; 
    public long         extra;
    public int          unit;
    public int          icon;
    public int          title;
    
    RewardItem(RewardAdapter owner) {
        this.owner  = owner;
    }
    
}
