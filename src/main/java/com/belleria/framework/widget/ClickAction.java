/*
 * Base for a click handler tied to a view: bindView installs a ClickListener that calls onRefresh
 * and then onAction, which subclasses supply.
 */
package com.belleria.framework.widget;

import android.content.Context;
import android.view.View;

public abstract class ClickAction
{
  private final Context context;
  private View view;

  public ClickAction(Context context)
  {
    this.context = context;
  }

  /**
   * A null view is stored but gets no listener, and getView then returns null.
   */
  public final void bindView(View view)
  {
    this.view = view;

    if (this.view != null)
    {
      this.view.setOnClickListener(new ClickListener(this));
    }
  }

  public final Context getContext()
  {
    return this.context;
  }

  public final View getView()
  {
    return this.view;
  }

  public abstract void onAction();

  public void onCreate()
  {
  }

  public void onRefresh()
  {
  }
}
