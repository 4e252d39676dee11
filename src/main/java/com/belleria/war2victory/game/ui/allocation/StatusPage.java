/*
 * A bottom-bar page that shows the defense value from the cached 513 CityDetailPacket. Its footer
 * has a button labelled with the page title that runs an ActivateListener. As a HandlerSetter it
 * passes its message field to whatever MessageHandler it is given. refresh and onTransitionEnd do
 * nothing.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.StatusMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;

public final class StatusPage extends BottomBarPage implements HandlerSetter
{
	/**
	 * Assigned in the constructor ahead of build(); both view factories inflate with it.
	 */
	private Context context;
	StatusMessage message;
    
    @Override
    public final void setHandler(MessageHandler messagehandler) {
        messagehandler.handle(message);
    }
    
    public StatusPage(final Context context, final BasePage basepage) {
        super(context, basepage);
        this.context = context;
        this.setRecordId(4104);
        this.setTitleRes(StringIds.hW);
        this.build();
    }
    
    @Override
    public final View createContentView() {
        final LinearLayout linearLayout = (LinearLayout)View.inflate(this.context, LayoutIds.D, (ViewGroup)null);
        final TextView textView = (TextView)linearLayout.findViewById(ViewIds.lM);
        // The number is turned into a string first, since TextView.setText(int) would treat it as
        // a resource id.
        textView.setText((new StringBuilder()).append(((CityDetailPacket)NetManager.getInstance().getPacket(513)).defense).toString());
        return linearLayout;
    }
    
    @Override
    public final View createFooterView() {
        final RelativeLayout relativeLayout = (RelativeLayout)View.inflate(this.context, LayoutIds.eQ, (ViewGroup)null);
        final Button button = (Button)relativeLayout.findViewById(ViewIds.wk);
        button.setText(StringIds.hW);
        button.setOnClickListener((View.OnClickListener)new ActivateListener(this));
        return (View)relativeLayout;
    }
    
    @Override
    public final void onTransitionEnd() {
    }
    
    @Override
    public final void refresh() {
    }
}
