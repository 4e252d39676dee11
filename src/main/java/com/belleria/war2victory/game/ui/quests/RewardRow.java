/*
 * Plain holder for one reward row's icon, label and unit resource ids and its two amounts, filled
 * by RewardListAdapter.getView.
 */
package com.belleria.war2victory.game.ui.quests;

final class RewardRow {

	final RewardListAdapter owner;
	public int iconResId;
	public int labelResId;
	public long amount;
	public int unitResId;
	public long secondAmount;

	RewardRow(RewardListAdapter owner) {
		this.owner = owner;
	}
}
