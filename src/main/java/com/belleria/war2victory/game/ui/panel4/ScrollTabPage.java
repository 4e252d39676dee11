/*
 * A tab whose content is a ScrollView inflated from scrollTabContent. createView returns null.
 * refreshTab scrolls back to the top, and it needs createTabContent to have run first, since
 * scrollView is only set there.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;

public final class ScrollTabPage extends TabPanel {

  private ScrollView scrollView;

  public ScrollTabPage(Context context) {
    super(context);
    this.setTextRes(StringIds2.scrollTabLabel);

  }

  @Override
  public final View createView() {
    return null;
  }

  @Override
  public final View createTabContent(String context) {
    this.scrollView = (ScrollView) View.inflate(this.getContext(), LayoutIds2.scrollTabContent, null);
    return this.scrollView;
  }

  @Override
  public final void refreshTab() {
    // Scrolling to (0, 0) puts the content back at its top-left.
    this.scrollView.scrollTo(0, 0);
  }
}
