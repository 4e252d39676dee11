/*
 * Page for choosing a unit and item amounts, with a running reward total. createContentView builds
 * one slider row for each eligible hero entry of the 513 packet, and createFooterView adds the
 * confirm button. Both call selectCurrentTrade, which preselects the unit in the 1830 packet whose
 * id matches the target record's timestamp. onValueChosen is the ValueCallback, also reached
 * through showUnitPicker; it shows or hides the unit details and recomputes the total with
 * computeReward.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.deploy.ListPanel;
import com.belleria.war2victory.game.ui.deploy.ValueCallback;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.message2.MapStatePacket;
import com.belleria.war2victory.io.net.game.ItemData;
import com.belleria.war2victory.io.net.game.RecordData;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

import java.util.ArrayList;
import java.util.List;

public final class TradePanel extends BottomBarPage implements ValueCallback {
  private ImageView picture;
  private View detailView;
  private TextView nameText;
  private TextView levelText;
  private Button closeButton;
  private Button cancelButton;
  private Button confirmButton;
  private TextView totalText;
  boolean loaded = false;
  /**
   * One ItemData for each row that got a slider, in the order the rows were added; it is rebuilt
   * on each createContentView call.
   */
  List items;
  long targetId;
  /**
   * May be null; when set, its timestamp picks the preselected unit and its entries raise each
   * slider's maximum.
   */
  private RecordData target;
  /**
   * Null means no unit is chosen, which disables confirm and adds nothing from troops to the
   * reward.
   */
  UnitInfo selected;

  public TradePanel(Context context, BasePage parent, long targetId,
      RecordData target) {
    super(context, parent);

    this.targetId = targetId;
    this.target = target;
    this.setTitleRes(StringIds2.pU);
    
    build();
  }

  /**
   * The panel is passed as both later ListPanel arguments; because it is a ValueCallback, a choice
   * can come back through onValueChosen.
   */
  static void showUnitPicker(TradePanel panel) {
    new ListPanel(panel.getContext(), panel, panel).restore();
  }

  static int getRewardBonus() {
    MapStatePacket packet = (MapStatePacket) NetManager.getInstance().getPacket(1101);

    // computeReward treats this depth value as a percentage bonus.
    return packet.depth;
  }
  
  final int getTotalTroops() {
    int troops = 0;

    if (this.selected != null) {
      // Example: armor 30 and morale 20 give 50 troops; with no selection the result is 0.
      troops = this.selected.armor + this.selected.morale;
    }
    
    return troops;
  }

  // Base reward from troops and unit level, raised by the bonus percentage.
  private long computeReward() {
    // Example: 50 troops and a level of 2 give 5000 + 20000 = 25000 before the bonus.
    long reward = this.getTotalTroops() * 100L + RequirementChecks.findUnitLevel(13) * 10000;
    
    // Multiplying before dividing keeps small bonuses from truncating to zero; with 25000 and a
    // bonus of 10, this adds 250000 / 100 = 2500, for 27500.
    reward += getRewardBonus() * reward / 100;
    
    return reward;
  }

  private void selectCurrentTrade() {
    if (this.target != null) {
      UnitFlagListPacket packet = (UnitFlagListPacket) NetManager.getInstance().getPacket(1830);

      // If no id matches, the earlier selection, which starts as null, is passed on unchanged.
      for (int i = 0; i < packet.units.size(); ++i) {
        UnitInfo info = (UnitInfo) packet.units.get(i);

        if (info.id == this.target.timestamp) {
          this.selected = info;
          break;
        }
      }

      // Runs from both view builders. confirmButton and totalText are null-checked in
      // onValueChosen because each belongs to only one of them.
      this.onValueChosen(this.selected);
    }
  }

  @Override
  public final void onValueChosen(Object value) {
    // The cast means whatever reaches this method must be a UnitInfo or null.
    this.selected = (UnitInfo) value;

    if (this.selected != null) {
      if (this.confirmButton != null) {
        this.confirmButton.setEnabled(true);
      }
    
      this.picture.setImageBitmap(BitmapCache.getInstance().loadImageByKey(this.selected.rank, 0,
          new ImageViewBitmapCallback(this, this.picture)));
      this.picture.invalidate();
      this.nameText.setText(this.selected.name);
      this.levelText.setText(new StringBuilder().append(this.selected.level).toString());
      
      // With a unit chosen, the close button is swapped for cancel and the details are shown; the
      // else branch reverses all three.
      this.closeButton.setVisibility(View.GONE);
      this.cancelButton.setVisibility(View.VISIBLE);
      this.detailView.setVisibility(View.VISIBLE);
    } else {
      if (this.confirmButton != null) {
        this.confirmButton.setEnabled(false);
      }
      
      this.closeButton.setVisibility(View.VISIBLE);
      this.cancelButton.setVisibility(View.GONE);
      this.detailView.setVisibility(View.GONE);
    }

    // totalText is assigned near the end of createContentView, so the call made earlier from that
    // method skips the total here.
    if (this.totalText != null) {
      long reward = this.computeReward();
      
      this.totalText.setText(new StringBuilder().append(reward).toString());
    }
  }

  @Override
  public final View createFooterView() {
    View panel = View.inflate(this.getContext(), LayoutIds2.bt, null);

    this.confirmButton = (Button) panel.findViewById(ViewIds.aL);
    // Starts disabled; selectCurrentTrade just below enables it at once if the target's unit is
    // found.
    this.confirmButton.setEnabled(false);
    this.confirmButton.setOnClickListener(new ConfirmSelectionListener(this));
    this.selectCurrentTrade();
    
    return panel;
  }

  @Override
  public final void refresh() {
    
  }

  @Override
  public final void onTransitionEnd() {}

  @Override
  public final View createContentView() {
    View content = View.inflate(this.getContext(), LayoutIds2.az, null);
    
    this.picture = (ImageView) content.findViewById(ViewIds.mL);
    this.detailView = content.findViewById(ViewIds.vJ);
    this.nameText = (TextView) this.detailView.findViewById(ViewIds.uV);
    this.levelText = (TextView) this.detailView.findViewById(ViewIds.uN);
    
    this.closeButton = (Button) content.findViewById(ViewIds.fX);
    this.closeButton.setOnClickListener(new SubmitClickListener(this));
    this.cancelButton = (Button) content.findViewById(ViewIds.xh);
    this.cancelButton.setOnClickListener(new CancelClickListener(this));
    // closeButton and cancelButton must be found before this call, because onValueChosen changes
    // their visibility without checking for null.
    this.selectCurrentTrade();

    ViewGroup group = (ViewGroup) content.findViewById(ViewIds.aU);

    this.items = new ArrayList();

    CityDetailPacket packet = (CityDetailPacket) NetManager.getInstance().getPacket(513);

    // A row is added only for entries whose total count is positive and whose type category is 1.
    for (int i = 0; i < packet.heroes.size(); ++i) {
      PairInfo pair = (PairInfo) packet.heroes.get(i);
      ItemData data = new ItemData();
      
      data.id = pair.index;
  
      int counter = 0;
  
      // Count already held for this item in the target record.
      for (int k = 0; (target != null) && (k < target.entries.size()); ++k) {
        ItemData item = (ItemData) target.entries.get(k);
  
        if (item.id == data.id) {
          counter = item.count;
  
          break;
        }
      }
  
      // The slider maximum is the held count plus the pair's value. For example, 3 held and a
      // value of 5 give a range of 0 to 8, while 0 and 0 skip the row.
      counter += pair.value;
  
      if ((counter > 0) && (UnitTypes.getTypeCategory(pair.index) == 1)) {
        GameStatePacket state = (GameStatePacket) NetManager.getInstance().getPacket(206);

        // contribution picks the row in the label and icon tables; pair.index is 1-based, hence
        // the minus one.
        int contribution = state.contribution;

        // A retryLimit of 38 or 39 switches the label lookup to table group B; every other value
        // uses group A.
        if ((GameConfig.retryLimit == 38) || (GameConfig.retryLimit == 39)) {
          data.label = this.getContext().getString(CodeTables.codeTableGroupsB[contribution][(pair.index - 1)]);
        } else {
          data.label = this.getContext().getString(CodeTables.codeTableGroupsA[contribution][(pair.index - 1)]);
        }

        View view = View.inflate(this.getContext(), LayoutIds2.bK, null);
        ImageView icon = (ImageView) view.findViewById(ViewIds.iU);
        
        // Icon table E is used when contribution is 0, and table F otherwise.
        icon.setImageResource(state.contribution == 0 ? CodeTables.codeTableE[(pair.index - 1)]
            : CodeTables.codeTableF[(pair.index - 1)]);
        
        TextView labelText = (TextView) view.findViewById(ViewIds.iX);
        
        labelText.setText(data.label);
        
        TextView countText = (TextView) view.findViewById(ViewIds.iW);
        
        // Starts at "0", matching the slider's lower bound; SeekBarListener receives this text
        // view and the row's ItemData.
        countText.setText("0");

        ViewGroup seekGroup = (ViewGroup) view.findViewById(ViewIds.iV);
        RangeSlider slider = new RangeSlider(this.getContext(), new SeekBarListener(this,
              countText, data), 0, counter);
        
        seekGroup.addView(slider);

        // Only rows that are shown go into items, so its indexes follow the visible rows, not the
        // packet's hero list.
        this.items.add(data);

        group.addView(view);
      }
    }

    this.totalText = (TextView) content.findViewById(ViewIds.bF);
    
    // The total is first shown here, because totalText was still null when selectCurrentTrade ran
    // above.
    long reward = this.computeReward();
    
    this.totalText.setText(new StringBuilder().append(reward).toString());

    Button historyButton = (Button) content.findViewById(ViewIds.fS);
    
    historyButton.setOnClickListener(new OpenDialogListener2(this));

    ToggleButton toggleButton = (ToggleButton) content.findViewById(ViewIds.nX);
    toggleButton.setOnCheckedChangeListener(new CheckChangeListener(this));

    return content;
  }
}
