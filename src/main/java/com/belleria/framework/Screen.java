/*
 * A game screen that can be drawn, updated and touched, plus dispose, pause, resume, a state query
 * and start3 for its lifecycle.
 */
package com.belleria.framework;

import android.view.MotionEvent;

import com.belleria.war2victory.activity.touch.TouchListener;

public interface Screen extends Drawable, Updatable, TouchListener
{
  public void dispose();
  
  public int getState();
  
  public boolean onTouch(MotionEvent event);
  
  public void pause();
  
  public void resume();
  
  public void start3();
}
