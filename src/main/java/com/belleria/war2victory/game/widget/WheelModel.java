package com.belleria.war2victory.game.widget;

/**
 * The items a WheelView shows.
 */
public interface WheelModel {
	int getSize();

	int getIndex();

	String getItem(int index);
}
