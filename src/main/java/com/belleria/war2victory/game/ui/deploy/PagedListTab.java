/*
 * Tab inside a TabbedDialog that lists deploying march lines, driven by the cached packet 1126 and
 * its fields paramA, paramB (page count), paramC (current page) and the grouped items.
 * createTabContent builds the list, creates the adapter and registers for timer ticks, and
 * createView builds the page bar. The page listeners change paramC and send new 1126 requests, and
 * onResult rebuilds the rows when the reply arrives. Between replies, update counts every row down
 * one second per tick and drops finished rows locally.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message2.ConfigPacket;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 部署面板 - 正在部署选卡<br>
 * 显示正在部署的行军线
 */
public final class PagedListTab extends TabPanel implements ResultListener, Observer {

	private ListView listView;
	private TextView emptyText;
	private PagedListAdapter adapter;
	private Button prevButton;
	private Button nextButton;
	private TextView pageText;
	Context context;
	private TabbedDialog host;
	/** 显示数据类 **/
	ArrayList entries;
	/**
	 * The same packet object NetManager returns for 1126; the page listeners change paramC on it
	 * directly, and rebuildEntries reads it after each reply.
	 */
	ConfigPacket pageInfo;

	public PagedListTab(Context context, TabbedDialog host) {
		super(context, StringIds2.deployingTabTitle);
		this.context = context;
		this.host = host;
		entries = new ArrayList();
		pageInfo = (ConfigPacket)NetManager.getInstance().getPacket(1126);
	}

	@Override
	public final View createView() {
		// 仅有数据时，显示分页信息
		if(pageInfo.paramB > 0) {
			final View page = View.inflate(context, LayoutIds2.deployPageBar, null);
			
			prevButton = (Button)page.findViewById(ViewIds.prevPageButton);
			nextButton = (Button)page.findViewById(ViewIds.nextPageButton);
			pageText = (TextView)page.findViewById(ViewIds.pageText);
			
			final String pageFormat = context.getString(StringIds2.pageFormat);
			
			// Example: on page 1 of 3 the previous button is disabled and next is enabled; on page
			// 3 of 3 it is the reverse.
			prevButton.setEnabled(pageInfo.paramC > 1);
			prevButton.setOnClickListener(new PrevPageListener(this));
			
			nextButton.setEnabled(pageInfo.paramC < pageInfo.paramB);
			nextButton.setOnClickListener(new NextPageListener(this));
			
			pageText.setText(String.format(pageFormat, pageInfo.paramC, pageInfo.paramB));
			return page;
		}
		else {
			return null;
		}
	}

	/**
	 * 处理服务器返回的请求结果
	 */
	@Override
	public final void onResult(NetRequest request) {
		GameActivity activity = GameActivity.activeInstance;

		// A result code of -1 hides the overlay, shows the error text and skips the per-type
		// handling.
		if (request.resultCode == -1) {
			activity.hideOverlay();
			PanelManager.show(context, new TextDialog(context, request.errorMessage));
			return;
		}

		switch (request.messageType) {
		case 1126:
			// Rows are rebuilt from the updated packet before notifying, so rows removed by the
			// countdown are replaced with the server's list.
			adapter.rebuildEntries();
			adapter.notifyDataSetChanged();
			
			// 更新当前页码
			final String pageFormat = context.getString(StringIds2.pageFormat);
			prevButton.setEnabled(pageInfo.paramC > 1);
			nextButton.setEnabled(pageInfo.paramC < pageInfo.paramB);
			pageText.setText(String.format(pageFormat, pageInfo.paramC, pageInfo.paramB));
			
			activity.hideOverlay();
			break;

		case 1127:
			activity.hideOverlay();
			// The 1127 reply, requested by a row button with that row's id, is shown in a new
			// DetailPanel.
			new DetailPanel(context, host).show();
			break;
		}
	}

	@Override
	public final View createTabContent(String text) {
		final View tabPage = View.inflate(context, LayoutIds2.deployingTab, null);

		TextView titleText = (TextView) tabPage.findViewById(ViewIds.deployTitleText);
		titleText.setText(String.format(context.getString(StringIds2.deployingCountFormat), pageInfo.paramA));
		
		listView = (ListView) tabPage.findViewById(ViewIds.deployList);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setDividerHeight(0);
		emptyText = (TextView) tabPage.findViewById(ViewIds.deployEmptyText);

		// The adapter constructor builds the rows at once, so pageInfo has to be set before this
		// point.
		adapter = new PagedListAdapter(this);
		listView.setAdapter(adapter);

		// 若列表为空
		if (pageInfo.paramB <= 0) {
			emptyText.setText(StringIds2.deployingEmpty);
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}

		// From here on, ticks of timer ID_9 call update on this tab.
		GameTimer.getInstance().registerObserver(TimerIds.ID_9, this);
		return tabPage;
	}

	@Override
	public final void refresh3() {
		if (pageInfo.paramB <= 0) {
			emptyText.setText(StringIds2.deployingEmpty);
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
	}

	@Override
	public final void update(Observable o, Object arg) {
		// Each tick takes 1000 ms off every positive remaining time. A row at zero or less is
		// removed, and the index steps back so the following row is not skipped. Example: 1500
		// becomes 500 and then -500, so the row is dropped on the second tick.
		if (entries != null && entries.size() > 0) {
			// 行军剩余时间每秒更新
			for (int i = 0; i < entries.size(); i++) {
				if (((ListEntry) entries.get(i)).remainingTime > 0L){
					((ListEntry) entries.get(i)).remainingTime -= 1000L;
				}
				// 若行军剩余时间为0，删除条目，重新刷新Adapter
				if (((ListEntry) entries.get(i)).remainingTime <= 0L) {
					entries.remove(i);
					i--;
				}
			}

			// The adapter is notified only while the list is shown on screen.
			if (listView != null && listView.isShown()) {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
