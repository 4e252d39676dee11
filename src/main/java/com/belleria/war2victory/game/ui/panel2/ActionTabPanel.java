/*
 * Builds an info tab with two parts: details of the first map entry in message 901 plus the player
 * tag from message 206, and a footer of five action buttons. Which footer and content buttons show
 * depends on state, which is read from ResourceCheck.getAvailableCount() in the constructor and
 * again in refresh3. createView inflates the footer, wires its listeners and sets button
 * visibility. createTabContent inflates the details, wires their listeners and fills them.
 * refresh3 needs createView to have run first, because updateButtons uses the footer buttons
 * without a null check.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class ActionTabPanel extends TabPanel implements TableData
{
    /**
     * Available count from ResourceCheck. It picks the footer and content buttons to show, and
     * ActionRequestClickListener sends it as the target id.
     */
    int          state;
	private Button		 attackButton;
	private Button		 reinforceButton;
	private Button		 retreatButton;
	private Button		 transferButton;
	private Button		 cancelButton;
	private TextView	 labelView;
	private TextView	 tagView;
	private TextView	 extraView;
	private TextView	 posXView;
	private TextView	 levelCountView;
	private Button		 actionOneButton;
	private Button		 actionTwoButton;
	private Button		 actionThreeButton;
	private Button		 actionFourButton;
	private Button		 infoButton;
	private TextView	 timeView;
	private ImageView	 iconView;
	private TableRow	 valueRow;
	private TextView	 valueView;
	private TextView	 playerView;
	/**
	 * Kept so the click listeners can build pages and dialogs from it.
	 */
	Context     context;

	public ActionTabPanel(final Context context)
	{
		super(context, StringIds2.infoTabTitle);

		this.context = context;
		state = ResourceCheck.getAvailableCount();
	}

	/**
	 * Fills the detail views from the two network messages. The messages are looked up on every
	 * call, so the view always reflects whatever instances NetManager holds at that moment.
	 */
	private void refreshInfo()
	{
		final GameStatePacket playerInfo = (GameStatePacket) NetManager.getInstance().getMessage(206);
		// Only the first object of message 901 is shown; any other entries are ignored here.
		final MapEntry item = (MapEntry) ((MapInfoMessage) NetManager.getInstance().getMessage(901)).objects.get(0);
		// The detail views exist only after createTabContent. Before that, this method looks up
		// the messages and changes nothing.
		if (labelView != null)
		{
			labelView.setText(item.label);
			extraView.setText(item.extra);
			tagView.setText(item.tag);
			posXView.setText(Integer.toString(item.posX));
			playerView.setText(playerInfo.playerTag);
			final String countFormat = context.getString(StringIds2.countFormat);
			// The format receives ownerId first and level second, so the string resource must take
			// its arguments in that order.
			levelCountView.setText(String.format(countFormat, item.ownerId, item.level));

			// Buttons one to three are hidden first, and the switch below shows the ones the state
			// allows. actionFourButton is never changed here.
			actionOneButton.setVisibility(View.INVISIBLE);
			actionTwoButton.setVisibility(View.INVISIBLE);
			actionThreeButton.setVisibility(View.INVISIBLE);

			timeView.setText(GameUtils.formatNumberWithCommas(item.time));

			// The icon is set only when typeCode is 1, using param as an index into scoutIds. With
			// any other code the previous bitmap stays in place.
			if (item.typeCode == 1)
			{
				iconView.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.scoutIds[item.param]));
			}

			// When flag2 is 1 the value row shows item.value. Otherwise the row is GONE, so it
			// takes no space.
			if (item.flag2 == (byte) 1)
			{
				valueRow.setVisibility(View.VISIBLE);
				valueView.setText(Integer.toString(item.value));
			}
			else
			{
				valueRow.setVisibility(View.GONE);
			}

			// In state 0, button two shows, and button three shows when flag3 is 1. In state 1,
			// only button three can show, again when flag3 is 1. In any other state all three stay
			// hidden. Example: state 0 with flag3 0 leaves only button two visible.
			switch (state)
			{
				case 0:
					actionTwoButton.setVisibility(View.VISIBLE);
					if (item.flag3 == (byte) 1)
					{
						actionThreeButton.setVisibility(View.VISIBLE);
					}
					break;

			case 1:
					if (item.flag3 == (byte) 1)
					{
						actionThreeButton.setVisibility(View.VISIBLE);
					}
					break;
			}
		}
	}

	/**
	 * Sets footer visibility from state. In state 0, attack, reinforce, retreat and transfer show
	 * and cancel is hidden. States 1, 2 and 3 swap attack for cancel. Any other state, such as 5,
	 * shows only cancel and transfer. Transfer is visible in every branch.
	 */
	private void updateButtons()
	{
		if (state == 0)
		{
			this.cancelButton.setVisibility(View.GONE);
			this.attackButton.setVisibility(View.VISIBLE);
			this.reinforceButton.setVisibility(View.VISIBLE);
			this.retreatButton.setVisibility(View.VISIBLE);
			this.transferButton.setVisibility(View.VISIBLE);
		}
		else if (state == 3)
		{
			this.cancelButton.setVisibility(View.VISIBLE);
			this.attackButton.setVisibility(View.GONE);
			this.reinforceButton.setVisibility(View.VISIBLE);
			this.retreatButton.setVisibility(View.VISIBLE);
			this.transferButton.setVisibility(View.VISIBLE);
		}
		else if (state == 2)
		{
			this.cancelButton.setVisibility(View.VISIBLE);
			this.attackButton.setVisibility(View.GONE);
			this.reinforceButton.setVisibility(View.VISIBLE);
			this.retreatButton.setVisibility(View.VISIBLE);
			this.transferButton.setVisibility(View.VISIBLE);
		}
		else if (state == 1)
		{
			this.cancelButton.setVisibility(View.VISIBLE);
			this.attackButton.setVisibility(View.GONE);
			this.reinforceButton.setVisibility(View.VISIBLE);
			this.retreatButton.setVisibility(View.VISIBLE);
			this.transferButton.setVisibility(View.VISIBLE);
		}
		else
		{
			// state 4 and any other state
			this.cancelButton.setVisibility(View.VISIBLE);
			this.attackButton.setVisibility(View.GONE);
			this.reinforceButton.setVisibility(View.GONE);
			this.retreatButton.setVisibility(View.GONE);
			this.transferButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final View createView()
	{
		final View container = View.inflate(context, LayoutIds2.actionTabFooter, null);
		this.attackButton = (Button) container.findViewById(ViewIds.attackButton);
		this.reinforceButton = (Button) container.findViewById(ViewIds.reinforceButton);
		this.retreatButton = (Button) container.findViewById(ViewIds.retreatButton);
		this.transferButton = (Button) container.findViewById(ViewIds.transferButton);
		this.cancelButton = (Button) container.findViewById(ViewIds.cancelButton);

		// Attack opens SearchPage, reinforce opens RequestPage, retreat sends the target request,
		// transfer opens ListTabPage, and cancel opens SimpleActionPanel.
		this.attackButton.setOnClickListener(new OpenThirdDialogClickListener(this));
		this.reinforceButton.setOnClickListener(new OpenFirstDialogClickListener(this));
		this.retreatButton.setOnClickListener(new ActionRequestClickListener(this));
		this.transferButton.setOnClickListener(new OpenSecondDialogClickListener(this));
		this.cancelButton.setOnClickListener(new OpenFourthDialogClickListener(this));

		// Called here so the first display matches the state read in the constructor.
		this.updateButtons();

		return container;
	}

	@Override
	public final View createTabContent(final String title)
	{
		final View container = View.inflate(context, LayoutIds2.actionTabContent, null);
		this.labelView = (TextView) container.findViewById(ViewIds.labelText);
		this.extraView = (TextView) container.findViewById(ViewIds.extraText);
		this.tagView = (TextView) container.findViewById(ViewIds.tagText);
		this.posXView = (TextView) container.findViewById(ViewIds.positionText);
		this.playerView = (TextView) container.findViewById(ViewIds.playerText);
		this.levelCountView = (TextView) container.findViewById(ViewIds.countText);

		this.actionOneButton = (Button) container.findViewById(ViewIds.actionOneButton);
		this.actionTwoButton = (Button) container.findViewById(ViewIds.actionTwoButton);
		this.actionThreeButton = (Button) container.findViewById(ViewIds.actionThreeButton);
		this.infoButton = (Button) container.findViewById(ViewIds.infoButton);
		this.iconView = (ImageView) container.findViewById(ViewIds.iconImage);
		this.valueView = (TextView) container.findViewById(ViewIds.valueText);
		this.valueRow = (TableRow) container.findViewById(ViewIds.valueRow);
		this.timeView = (TextView) container.findViewById(ViewIds.timeText);
		this.actionFourButton = (Button) container.findViewById(ViewIds.actionFourButton);

		// The info button is always made visible and opens GridPage.
		this.infoButton.setOnClickListener(new ShowInfoClickListener(this));
		this.infoButton.setVisibility(View.VISIBLE);

		this.actionOneButton.setOnClickListener(new OpenActionOneClickListener(this));
		this.actionTwoButton.setOnClickListener(new OpenActionTwoClickListener(this));
		this.actionThreeButton.setOnClickListener(new OpenActionThreeClickListener(this));
		this.actionFourButton.setOnClickListener(new OpenActionFourClickListener(this));

		// Fills the views just found, which makes refreshInfo pass its null check.
		this.refreshInfo();

		return container;
	}

	@Override
	public final void refresh3()
	{
		// State is re-read first, because both calls below branch on it.
		this.state = ResourceCheck.getAvailableCount();
		this.refreshInfo();
		this.updateButtons();
	}
}
