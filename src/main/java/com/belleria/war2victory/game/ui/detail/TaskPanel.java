/*
 * Builds the task list page, a bottom-bar page whose list shows one row per hero, each paired with
 * a SystemNotice describing its state. In mode 0 the constructor derives every SystemNotice from
 * packets 530, 513, 501 and 206, then moves flagged entries to the end of both its own list and
 * the packet's hero list. In mode 1 it takes the list from RequirementChecks. The adapter is
 * created only after this, and build follows. scrollToIndex, getViewAt and openDetail share
 * selectedIndex to locate and open a row.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.GroupListPacket;
import com.belleria.war2victory.net.packet.game.HeroInfo;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

import java.util.ArrayList;

public final class TaskPanel extends BottomBarPage {

	// Tab icon information
	public static final int[] tabIds = {
			DrawableIds. taskTabFirst , DrawableIds. taskTabSecond , DrawableIds. taskTabThird , DrawableIds. taskTabFourth , DrawableIds. taskTabFifth
	};

	/**
	 * The stage node handed on to each DetailPanel2 opened from this page.
	 */
	final StageNode task;

	// List mode read from the current view config (0 or 1)
	final int mode;

	/**
	 * 数据表 <br>
	 * 里面的元素是 SystemNotice
	 */
	ArrayList items;

	private ListView listView;
	private final TaskListAdapter adapter;

	/**
	 * These three arrays are filled by TaskListAdapter.loadData, with one slot per list row.
	 */
	String[] titles;    // 标题
	String[] subtitles; // 子标题
	int[] icons;        // 图标

	/**
	 * 选中的索引<br>
	 * 等于 -1 时会在图标中查找值为 14 的项
	 */
	private int selectedIndex = 0;

	public TaskPanel(final Context context, final StageNode task) {
		super( context , null );

		mode = GameActivity.activeInstance.getCurrentViewConfig().getState();
		if ( mode == 0 )
		{
			final GroupListPacket groupInfo = ( GroupListPacket ) NetManager.getInstance().getPacket( 530 );

			final CityDetailPacket cityInfo = ( CityDetailPacket ) NetManager.getInstance().getPacket( 513 );

			final EntryListPacket formationInfo = ( EntryListPacket ) NetManager.getInstance().getPacket( 501 );

			final GameStatePacket userInfo = ( GameStatePacket ) NetManager.getInstance().getPacket( 206 );

			items = new ArrayList( groupInfo.typeZeroCount );

			for ( int i = 0 ; i < groupInfo.typeZeroCount ; i++ )
			{
				final SystemNotice tu = new SystemNotice();

				final HeroInfo heroInfo = ( HeroInfo ) groupInfo.typeZeroItems.get( i );

				final int skillCount = heroInfo.skillCount;
				tu.skillFlags = new ArrayList( skillCount );

				for ( int j = 0 ; j < skillCount ; j++ )
				{
					// A skill is flagged when the level from RequirementChecks.findUnitLevel is
					// below the skill's required level; any flagged skill sets enabledB and clears
					// enabledA.
					Boolean tf = false;
					final SkillInfo skillInfo = ( SkillInfo ) heroInfo.skills.get( j );

					if ( RequirementChecks.findUnitLevel( skillInfo.id ) < skillInfo.level )
					{
						tf = true;
						tu.enabledB = true;
						tu.enabledA = false;
					}
					tu.skillFlags.add( tf );
				}

				final int equipCount = heroInfo.equipCount;
				tu.equipFlags = new ArrayList( equipCount );

				for ( int j = 0 ; j < equipCount ; j++ )
				{
					Boolean tf = false;
					final EquipInfo equipInfo = ( EquipInfo ) heroInfo.equips.get( j );

					// An equip is flagged in the same way when getTroopCount for its slot is below
					// its itemId.
					if ( RequirementChecks.getTroopCount( equipInfo.slot ) < equipInfo.itemId )
					{
						tf = true;
						tu.enabledB = true;
						tu.enabledA = false;
					}
					tu.equipFlags.add( tf );
				}

				final EntryRecord item = formationInfo.findEntry(
						userInfo.worldId );
				// Only an entry with rank 0 that differs from the hero's defense flags the hero; a
				// missing entry leaves the flags unchanged.
				if ( ( item != null ) && ( item.rank != heroInfo.defense ) &&
						( item.rank == 0 ) )
				{
					tu.enabledB = true;
					tu.enabledA = false;
					tu.enabledC = false;
				}

				// Each city field below the hero's matching threshold clears enabledA and sets its
				// own lack flag, so several lack flags can be set together.
				if ( cityInfo.serial < heroInfo.rank )
				{
					tu.enabledA = false;
					tu.lackA = true;
				}

				if ( cityInfo.lastTime < heroInfo.attack )
				{
					tu.enabledA = false;
					tu.lackB = true;
				}

				if ( cityInfo.startTime < heroInfo.luck )
				{
					tu.enabledA = false;
					tu.lackC = true;
				}

				if ( cityInfo.upgradeEnd < heroInfo.speed )
				{
					tu.enabledA = false;
					tu.lackD = true;
				}

				items.add( tu );
			}

			/*
			 * 把 enabledB 为 true 的项移到表的后面 <br>
			 * items 和 groupInfo.typeZeroItems 中的位置保持同步
			 */
			int index = 0;
			// The loop runs once per item, and index stays put after a move because the next item
			// slides into that slot. E.g. B1,n1,B2,n2 becomes n1,n2,B1,B2, keeping each group's
			// order.
			for ( int i = 0 ; i < groupInfo.typeZeroCount ; i++ )
			{
				if ( ( ( SystemNotice ) items.get( index ) ).enabledB )
				{
					final SystemNotice temp = ( SystemNotice ) items.get( index );

					items.remove( index );
					items.add( temp );

					final HeroInfo tempInfo = ( HeroInfo ) groupInfo.typeZeroItems.get( index );

					// The packet's own list is reordered in place so that the adapter reads titles
					// in the same order as items.
					groupInfo.typeZeroItems.remove( index );
					groupInfo.typeZeroItems.add( tempInfo );
				}
				else
				{
					index++;
				}
			}
		}
		else if ( mode == 1 )
		{
			items = RequirementChecks.getUnitStatusList();
		}


		// The adapter is created after items and the reordering above, because loadData reads the
		// packet list in its final order.
		this.task = task;

		// 任务列表
		adapter = new TaskListAdapter( this );

		setRecordId( 6001 );
		setTitleRes( StringIds2. taskPanelTitle );

		build();
	}

	@Override
	public final View createContentView() {
		final RelativeLayout tmp = new RelativeLayout( getContext() );

		tmp.setLayoutParams( fillParams );

		// 任务列表
		listView = ListViewFactory.createListView( adapter );
		listView.setDividerHeight( 8 );
		listView.setOnItemClickListener( new TaskItemClickListener( this ) );

		tmp.addView( listView );

		return tmp;
	}

	@Override
	public final View createFooterView ( ) {
		return null;
	}

	@Override
	public final void refresh() {
		// do nothing
	}

	@Override
	public final void onTransitionEnd() {
		// do nothing
	}

	/** 把列表滚动到指定索引；索引为 -1 时先查找图标值为 14 的项 <br> */
	public final void scrollToIndex ( final int type ) {
		// listView is assigned only in createContentView, so calls made before the page is built
		// do nothing.
		if ( ( listView == null ) ||
				( adapter == null ) ) { return; }

		selectedIndex = type;
		// With -1, the first row whose icon value is 14 is chosen; if no row has it, selectedIndex
		// stays -1 and nothing is selected.
		if ( selectedIndex == -1 )
		{
			for ( int i = 0, length = icons.length ; i < length ; i++ )
			{
				if ( icons[ i ] == 14 )
				{
					selectedIndex = i;
					break;
				}
			}
		}

		if ( selectedIndex >= 0 )
		{
			if ( type == -1 )
			{
				listView.setSelection( selectedIndex );
			}
			else
			{
				// Rows 0 to 2 select the top of the list instead of the row itself; e.g. index 2
				// selects row 0, and index 5 selects row 5.
				if ( selectedIndex < 3 )
				{
					listView.setSelection( 0 );
				}
				else
				{
					listView.setSelection( selectedIndex );
				}

				listView.setSelected( true );
				listView.computeScroll();
			}
		}
	}

	public final View getViewAt ( final int type ) {
		View tmp = null;

		if ( listView != null )
		{
			if ( type == -1 ) {
				tmp = listView.getChildAt( 0 );
			}
			else
			{
				// For selectedIndex 0 to 2 the list was sent to its top, so a child index equals a
				// row position and type is used directly.
				if ( ( selectedIndex >= 0 ) &&
						( selectedIndex < 3 ) )
				{
					tmp = listView.getChildAt( type );
				}
				else
				{
					final int max = listView.getCount();

					// Otherwise the position is counted back from the last child. E.g. 10 rows, 5
					// children and selectedIndex 8 give 5 - (10 - 8) = 3, which is row 8 when rows
					// 5 to 9 are visible. Negative results fall back to child 0.
					int last = ( listView.getChildCount() - ( max - selectedIndex ) );
					if ( last < 0 ) {
						last = 0;
					}

					tmp = listView.getChildAt( last );
				}
			}
		}

		return tmp;
	}

	/**
	 * Uses selectedIndex, which starts at 0 and is changed only by scrollToIndex.
	 */
	public final void openDetail ( ) {
		( new DetailPanel2(
				getContext(), selectedIndex, task, items, this ) ).show();
	}

}
