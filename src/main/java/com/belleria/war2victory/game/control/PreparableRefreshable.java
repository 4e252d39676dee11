/*
 * Extends Refreshable with a prepare step and redeclares refresh unchanged.
 */
package com.belleria.war2victory.game.control;

public interface PreparableRefreshable extends Refreshable {

	public void prepare();
	
	@Override
	public void refresh();
}
