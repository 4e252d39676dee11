/*
 * Keeps a bar of countdown views for stage nodes, one TimerView per state key, and removes each
 * one when its countdown runs out. The single instance queues nodes in a pending list until attach
 * supplies the layout, then replays them; after that, addTask inserts views directly. attach also
 * registers the bar for GameTimer COUNTDOWN ticks, which arrive through update. A capacity of 2,
 * or 4 while BuffState.buff64Active is set, drives the badge and the full-queue dialogs.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.notification.Notifier;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.game.ItemRecord;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

public final class TaskNoticeBar implements Observer {

	private static TaskNoticeBar instance;

	public static final TaskNoticeBar getInstance ( ) {
		if ( instance == null )
		{
			instance = new TaskNoticeBar();
		}

		return instance;
	}

	// 定时任务的最大数量
	private int maxCount;

	/**
	 * Stays false until attach runs; while it is false, addTask only queues into pending, because
	 * container and entries do not exist yet.
	 */
	private boolean attached = false;

	/**
	 * Set to null once attach has replayed it; attached is then true, so addTask never touches it
	 * again.
	 */
	private ArrayList pending = new ArrayList( 2 );

	private LinearLayout container;

	// 键为 Long 类型的主键，值为 TimerView
	private Hashtable entries;

	private TaskNoticeBar ( ) {
		super();
	}

	public final void attach ( final LinearLayout layout ) {
		instance = this;
		attached = true;

		container = layout;
		container.setVisibility( View.GONE );

		entries = new Hashtable();

		/* BuffState.buff64Active 为 true 时 4，否则 2 */
		maxCount = ( BuffState.buff64Active ) ? 4 : 2;

		// Registration happens here rather than in the constructor, so update only runs once
		// entries exists.
		GameTimer. getInstance().registerObserver( TimerIds. COUNTDOWN , this );

		if ( ( pending != null ) )
		{
			for ( Iterator it = pending.iterator() ; it.hasNext() ; ) {
				final StageNode row = (StageNode) it.next();

				addTask( row );
			}

			pending = null;
		}
	}

	public final void addTask ( final StageNode row ) {
		if ( !attached ) {
			pending.add( row );
		}
		else if ( !entries.containsKey( row.state.key ) )
		{
			// A key that is already present is skipped, so adding the same node twice keeps a
			// single timer, and index 0 below puts the newest timer on top.
			final TimerView timer = ( new TimerView( GameActivity.activeInstance, row ) );
			entries.put( row.state.key, timer );

			updateBadge();
			showContainer();

			container.addView( timer.getTextView(), 0 );
		}
	}

	public final void showContainer ( ) {
		if ( entries.size() > 0 ) {
			container.setVisibility( View.VISIBLE );
		}
	}

	public final void hideContainer ( ) {
		if ( container != null ) {
			container.setVisibility( View.GONE );
		}
	}

	private void updateBadge ( ) {
		final int count = entries.size();
		final View icon = container.findViewById( ViewIds. taskBarBadge );

		// The badge shows only while room is left: with maxCount 2 it is visible at 1 timer and
		// hidden at 0 or 2.
		if ( ( count > 0 ) && ( count < maxCount ) ) {
			icon.setVisibility( View.VISIBLE );
		}
		else {
			icon.setVisibility( View.GONE );
		}
	}

	/** 定时任务已满时弹出对话框并返回 true */
	public final boolean checkCapacity ( ) {
		boolean result = false;

		// This only raises maxCount; it drops back to 2 only through refreshCapacity or attach.
		if ( BuffState.buff64Active ) {
			maxCount = 4;
		}

		// 大于等于 maxCount 表示不再添加一个新的任务
		if ( entries.size() >= maxCount )
		{
			// With the buff active the queue is already at its largest, so a text dialog is shown;
			// otherwise a MenuDialog is shown.
			if ( BuffState.buff64Active )
			{
				final TextDialog newDailog = new TextDialog(
						GameActivity. activeInstance , StringIds2.queueFullMessage );
				PanelManager.show( GameActivity.activeInstance, newDailog );
			}
			else
			{
				final MenuDialog newDailog = new MenuDialog(
						GameActivity.activeInstance );
				PanelManager.show( GameActivity.activeInstance, newDailog );
			}

			result = true;
		}

		return result;
	}

	public final void refreshCapacity ( ) {
		maxCount = ( BuffState.buff64Active ) ? 4 : 2;
	}

	public final boolean isFull ( ) {
		if ( BuffState.buff64Active ) {
			maxCount = 4;
		}

		return ( entries.size() >= maxCount );
	}

	public final void clear ( ) {
		hideContainer();

		if ( pending != null ) {
			pending.clear();
		}

		if ( entries != null )
		{
			final Iterator it = entries.keySet().iterator();
			while ( it.hasNext() )
			{
				final Long key = ( Long ) it.next();

				final TimerView holder = ( ( TimerView ) entries.get( key ) );
				if ( holder != null )
				{
					final View tv = holder.getTextView();
					// The view carrying the badge id is left in the container, and entries is
					// emptied afterwards in either case.
					if ( tv.getId() == ViewIds. taskBarBadge ) {
						continue;
					}
					container.removeView( tv );
				}
			}

			entries.clear();
		}
	}

	// 计时回调：处理倒计时已结束的任务
	@Override
	public final void update ( final Observable observable, final Object data ) {
		// Every finished key found on this tick is collected and removed after the iteration.
		final ArrayList alarmOn = new ArrayList();

		// Hashtable's key-set iterator is fail-fast, so removing entries inside this loop would
		// throw ConcurrentModificationException.
		final Iterator it = entries.keySet().iterator();
		while ( it.hasNext() )
		{
			final Long key = ( Long ) it.next();

			final TimerView holder = ( ( TimerView ) entries.get( key ) );

			// A refresh result of zero or less marks the countdown as finished.
			if ( holder.refresh() <= 0 )
			{
				final ItemRecord record = holder.getCity().state;

				// record.kind 在 3 到 6 之间时不提示
				if ( ( record.kind < 3 ) || ( record.kind > 6 ) )
				{
					int text = StringIds2. timerDoneTypeOne;

					// Ranks 1 and 2 pick the notice text; any other rank skips the notice but
					// still queues the key for removal. For example, kind 2 with rank 2 shows
					// timerDoneTypeTwo, while kind 4 shows nothing.
					if ( record.rank == 1 ) {
						text = StringIds2. timerDoneTypeOne;
					}
					else if ( record.rank == 2 ) {
						text = StringIds2. timerDoneTypeTwo;
					}
					else {
						alarmOn.add( key );
						continue;
					}

					Notifier.showResText( text );
				}

				alarmOn.add( key );
			}
		}

		// 从表中移除掉已经完成的任务
		for ( Iterator done = alarmOn.iterator() ; done.hasNext() ; )
		{
			final Long doneKey = ( Long ) done.next();
			final TimerView holder = ( ( TimerView ) entries.get( doneKey ) );
			if ( holder != null )
			{
				final TextView tv = holder.getTextView();
				if ( tv != null )
				{
					container.removeView( tv );

					entries.remove( doneKey );

					// Hiding after the last timer is removed keeps an empty bar off screen;
					// showContainer likewise refuses to show the bar while it has no entries.
					if ( entries.size() <= 0 ) {
						hideContainer();
					}
				}
			}
		}

		updateBadge();
	}

}
