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
  private final int mode;

  public UpdateDialog(Context paramContext, int paramInt)
  {
    super(paramContext, null);
    this.context = paramContext;
    this.mode = paramInt;
    setTitleRes(StringIds2.updateTitle);
    build();
    NoticePacket localNoticePacket = (NoticePacket)NetManager.getInstance().getPacket(20101);
    // Priority 1 is a forced update: the page cannot be closed with the back button
    if (this.mode == 0)
      getBackButton().setVisibility(localNoticePacket.priority == 1 ? 4 : 0);
  }

  boolean startUpdateService(String paramString)
  {
    boolean bool = false;
    try
    {
      if ((!TextUtils.isEmpty(paramString)) && (StorageManager.getInstance().isExternalStorage()))
      {
        Intent localIntent = new Intent(this.context, UpdateService.class);
        localIntent.putExtra("URL", paramString);
        this.context.startService(localIntent);
        bool = true;
      }
    }
    catch (Exception localException)
    {
    }
    return bool;
  }

  static boolean openInBrowser(String paramString)
  {
    boolean bool = false;
    try
    {
      if (!TextUtils.isEmpty(paramString))
      {
        Uri localUri = Uri.parse(paramString);
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        GameActivity.activeInstance.startActivity(localIntent);
        bool = true;
      }
    }
    catch (Exception localException)
    {
    }
    return bool;
  }

  @Override
  public final View createFooterView()
  {
    ViewGroup localViewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.buttonBar, null);
    Button localButton = (Button)localViewGroup.findViewById(ViewIds.actionButton);
    localButton.setText(StringIds2.updateButton);
    localButton.setOnClickListener(new UpdateClickListener(this));
    return localViewGroup;
  }

  @Override
  public final void refresh()
  {
  }

  @Override
  public final void onDismissed()
  {
    NoticePacket localNoticePacket = (NoticePacket)NetManager.getInstance().getPacket(20101);
    boolean bool = localNoticePacket.priority == 1;
    if (this.mode == 0)
    {
      if (bool)
      {
        GameActivity.activeInstance.exitGame();
      }
      else
      {
        // Remember the day of month the notice was dismissed
        SharedPreferences.Editor localEditor = this.context.getSharedPreferences("setting", 0).edit();
        localEditor.putInt("10", Calendar.getInstance().get(5));
        localEditor.commit();
        GameActivity.showNotice();
      }
    }
  }

  @Override
  public final View createContentView()
  {
    TextView localTextView = (TextView)View.inflate(this.context, LayoutIds2.textLabel, null);
    localTextView.setTextColor(this.context.getResources().getColor(ColorIds.textColor));
    NoticePacket localNoticePacket = (NoticePacket)NetManager.getInstance().getPacket(20101);
    localNoticePacket.body = localNoticePacket.body.replace("{CURRENT_VERSION}", GlobalConfig.channelName);
    localNoticePacket.body = localNoticePacket.body.replace("{NEW_VERSION}", localNoticePacket.headline);
    localTextView.setText(Html.fromHtml(localNoticePacket.body));
    ScrollView localScrollView = new ScrollView(this.context);
    localScrollView.addView(localTextView);
    ToolsBarPanel localToolsBarPanel = ToolsBarPanel.getInstance();
    localToolsBarPanel.setPlaceholderVisible(localNoticePacket.priority != 1);
    return localScrollView;
  }

  @Override
  public final void onTransitionEnd()
  {
  }
}
