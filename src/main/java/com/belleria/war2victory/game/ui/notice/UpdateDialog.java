/*
 * Shows the update notice from packet 20101 with a single update button. The HTML body has
 * {CURRENT_VERSION} and {NEW_VERSION} replaced by the channel name and the packet headline. The
 * button's UpdateClickListener tries startUpdateService and then openInBrowser on the packet's
 * addresses. In mode 0, priority 1 makes dismissal exit the game; any other priority stores the
 * day of month in the setting preferences and shows the notice.
 */
package com.belleria.war2victory.game.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.NoticePacket;
import com.belleria.war2victory.service.UpdateService;
import com.belleria.war2victory.util.StorageManager;

import java.util.Calendar;

public final class UpdateDialog extends BottomBarPage
{
  final Context context;
  /**
   * Only mode 0 hides the back button for forced updates and acts on dismissal; other values skip
   * both.
   */
  private final int mode;

  public UpdateDialog(Context paramContext, int paramInt)
  {
    super(paramContext, null);
    this.context = paramContext;
    this.mode = paramInt;
    setTitleRes(StringIds2.updateTitle);
    build();
    NoticePacket notice = (NoticePacket)NetManager.getInstance().getPacket(20101);
    // Priority 1 is a forced update: the page cannot be closed with the back button
    if (this.mode == 0)
      getBackButton().setVisibility(notice.priority == 1 ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * Starts UpdateService with the address in the URL extra, but only for a non-empty address and
   * only when StorageManager reports external storage. It returns true only if startService ran
   * without throwing. Any exception is swallowed and gives false, so the caller can try its next
   * option.
   */
  boolean startUpdateService(String paramString)
  {
    boolean started = false;
    try
    {
      if ((!TextUtils.isEmpty(paramString)) && (StorageManager.getInstance().isExternalStorage()))
      {
        Intent intent = new Intent(this.context, UpdateService.class);
        intent.putExtra("URL", paramString);
        this.context.startService(intent);
        started = true;
      }
    }
    catch (Exception e)
    {
    }
    return started;
  }

  /**
   * Opens the address with an ACTION_VIEW intent from the active game activity. Returns false for
   * an empty address or if starting the activity throws, for example when no app can handle the
   * address.
   */
  static boolean openInBrowser(String paramString)
  {
    boolean opened = false;
    try
    {
      if (!TextUtils.isEmpty(paramString))
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        GameActivity.activeInstance.startActivity(intent);
        opened = true;
      }
    }
    catch (Exception e)
    {
    }
    return opened;
  }

  @Override
  public final View createFooterView()
  {
    ViewGroup footer = (ViewGroup)View.inflate(this.context, LayoutIds2.buttonBar, null);
    Button updateButton = (Button)footer.findViewById(ViewIds.actionButton);
    updateButton.setText(StringIds2.updateButton);
    updateButton.setOnClickListener(new UpdateClickListener(this));
    return footer;
  }

  @Override
  public final void refresh()
  {
  }

  @Override
  public final void onDismissed()
  {
    NoticePacket notice = (NoticePacket)NetManager.getInstance().getPacket(20101);
    boolean forced = notice.priority == 1;
    if (this.mode == 0)
    {
      if (forced)
      {
        GameActivity.activeInstance.exitGame();
      }
      else
      {
        // Remember the day of month the notice was dismissed
        SharedPreferences.Editor editor = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        // The key is "10" and only the day of month is stored, so the value alone does not tell
        // one month from another.
        editor.putInt("10", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        editor.commit();
        GameActivity.showNotice();
      }
    }
  }

  @Override
  public final View createContentView()
  {
    TextView bodyView = (TextView)View.inflate(this.context, LayoutIds2.textLabel, null);
    bodyView.setTextColor(this.context.getResources().getColor(ColorIds.textColor));
    NoticePacket notice = (NoticePacket)NetManager.getInstance().getPacket(20101);
    // The replaced text is written back into the packet's own body field rather than a local copy.
    notice.body = notice.body.replace("{CURRENT_VERSION}", GlobalConfig.channelName);
    notice.body = notice.body.replace("{NEW_VERSION}", notice.headline);
    bodyView.setText(Html.fromHtml(notice.body));
    ScrollView scrollView = new ScrollView(this.context);
    scrollView.addView(bodyView);
    // The tools bar placeholder is shown for non-forced updates and hidden for priority 1.
    ToolsBarPanel.getInstance().setPlaceholderVisible(notice.priority != 1);
    return scrollView;
  }

  @Override
  public final void onTransitionEnd()
  {
  }
}
