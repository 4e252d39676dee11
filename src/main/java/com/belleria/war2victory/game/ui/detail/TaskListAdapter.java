/*
 * Supplies TaskPanel's list rows from the hero groups in network packet 530. On construction it
 * copies each hero's motto, nickname and hp into the panel's titles, subtitles and icons arrays,
 * taking the type-zero or type-one group according to the panel's mode. getCount, getItem and
 * getView then read only those arrays. Each row also shows a right-hand mark taken from the
 * SystemNotice at the same position in the panel's items list, so the two lists must share one
 * order.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.GroupListPacket;
import com.belleria.war2victory.net.packet.game.HeroInfo;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class TaskListAdapter extends BaseAdapter {

    final TaskPanel panel;

    // 初始化标题、子标题和图标
    private void loadData ( ) {
        // Only modes 0 and 1 fill the arrays, and getCount needs titles to have been filled by one
        // of them.
        if ( panel.mode == 0 )
        {
            final GroupListPacket heroInfo = ( GroupListPacket ) NetManager.getInstance().getPacket( 530 );

            // In mode 0, TaskPanel has already reordered typeZeroItems before creating this
            // adapter, so the titles follow that order and stay aligned with panel.items.
            final int count = heroInfo.typeZeroCount;
            panel.titles = new String[ count ];
            panel.subtitles = new String[ count ];
            panel.icons = new int[ count ];

            final ArrayList itemList = heroInfo.typeZeroItems;

            for ( int i = 0 ; i < count ; i++ )
            {
                panel.titles[ i ] = ( ( HeroInfo ) itemList.get( i ) ).motto;
                panel.subtitles[ i ] = ( ( HeroInfo ) itemList.get( i ) ).nickname;
                panel.icons[ i ] = ( ( HeroInfo ) itemList.get( i ) ).hp;
            }
        }
        else if ( panel.mode == 1 )
        {
            final GroupListPacket heroInfo = ( GroupListPacket ) NetManager.getInstance().getPacket( 530 );

            final int count = heroInfo.typeOneCount;
            panel.titles = new String[ count ];
            panel.subtitles = new String[ count ];
            panel.icons = new int[ count ];

            final ArrayList itemList = heroInfo.typeOneItems;

            for ( int i = 0 ; i < count ; i++ )
            {
                panel.titles[ i ] = ( ( HeroInfo ) itemList.get( i ) ).motto;
                panel.subtitles[ i ] = ( ( HeroInfo ) itemList.get( i ) ).nickname;
                panel.icons[ i ] = ( ( HeroInfo ) itemList.get( i ) ).hp;
            }
        }

    }

    public TaskListAdapter ( final TaskPanel panel ) {
        super();

        this.panel = panel;

        // The arrays are filled here so that getCount is valid as soon as the adapter is handed to
        // a list.
        loadData();
    }

    @Override
    public int getCount() {
        return panel.titles.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the title string itself, and item ids are plain positions.
        return panel.titles[ position ];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(
            final int position, View convertView, final ViewGroup parent ) {

        View tv = convertView;
        TaskItemHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are kept in a TaskItemHolder tag for later rebinds.
        if ( tv == null )
        {
            tv = LayoutInflater.from( panel.getContext() ).inflate(
                    LayoutIds2. taskListItem , null );

            final TextView[] nameBags = new TextView[ 2 ];

            nameBags[ 0 ] = ( TextView ) tv.findViewById( ViewIds. taskTitle );
            nameBags[ 1 ] = ( TextView ) tv.findViewById( ViewIds. taskSubtitle );

            holder = new TaskItemHolder( this );
            holder.labels   = nameBags;
            holder.iconLeft = ( ImageView ) tv.findViewById( ViewIds. taskIcon );

            holder.iconRight = ( ImageView ) tv.findViewById( ViewIds. taskMark );

            tv.setTag( holder );
        }
        else {
            holder = ( TaskItemHolder ) tv.getTag();
        }

        //  task title
        holder.labels[ 0 ].setText( panel.titles[ position ] );
        holder.labels[ 1 ].setText( panel.subtitles[ position ] );
        holder.iconLeft.setImageBitmap( GameUtils.getIconBitmap( panel.icons[ position ] ) );
        // The mark is shown only when that SystemNotice has enabledB set; in mode 0, TaskPanel
        // sets it for an unmet skill or equip requirement, or for a zero-rank entry that differs
        // from the hero's defense.
        holder.iconRight.setVisibility( ( ( SystemNotice ) panel.items.get( position ) ).enabledB ? View.VISIBLE : View.GONE );
        // The background is reapplied on every bind, including recycled rows.
        tv.setBackgroundResource(DrawableIds . listItemBackground);

        return tv;
    }

}
