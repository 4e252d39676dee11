/*
 * Payment method chooser for one diamond product. The constructor picks methods in the order of
 * PayTypes.TYPES: type 0 adds AlipayPayMethod, and type 1 adds ShenzhoufuPayMethod only when the
 * 26002 flag is clear. It then calls build. createContentView fills the info text with the product
 * name, shows either the method list or the empty text, and attaches a PayListAdapter and a
 * PayItemClickListener.
 */
package com.belleria.war2victory.pay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.R;
import com.belleria.war2victory.flagpackets.FlagStatePacket;
import com.belleria.war2victory.game.notice.PaymentOrder;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.InfoEntry;
import com.belleria.war2victory.payment.AlipayPayMethod;
import com.belleria.war2victory.payment.PayTypes;
import com.belleria.war2victory.payment.ShenzhoufuPayMethod;

import java.util.ArrayList;

public final class PayWindow extends BottomBarPage {
  Context context;
  PaymentOrder order;
  InfoEntry product;
  /**
   * Holds methods in the order their types appear in PayTypes.TYPES.
   */
  ArrayList payMethods;
  private ListView list;
  private TextView emptyText;
  private TextView infoText;

  public PayWindow(Context context, InfoEntry Diamond, PaymentOrder order, BasePage parent) {
    super(context, parent);

    this.context = context;
    this.product = Diamond;
    this.order = order;

    setTitleRes(R.string.pay_title);

    // 确定可用支付方式：先取得绑定状态。
    FlagStatePacket flagPacket = (FlagStatePacket) NetManager.getInstance().getPacket(26002);

    // 依照支持的支付类型依次显示
    this.payMethods = new ArrayList();
    // A type listed twice adds its method twice, and types other than 0 and 1 add nothing.
    for (byte paytype : PayTypes.TYPES) {
      if (paytype == 0) {
        payMethods.add(AlipayPayMethod.getInstance());
      }

      if ((paytype == 1) && (!flagPacket.isFlagOne())) {
        payMethods.add(ShenzhoufuPayMethod.getInstance());
      }
    }

    build();
  }

  @Override
  public final View createFooterView() {
    return null;
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final View createContentView() {
    ViewGroup localViewGroup = (ViewGroup) View.inflate(this.context, R.layout.pay_layout, null);
    this.list = ((ListView) localViewGroup.findViewById(R.id.pay_list));
    this.infoText = ((TextView) localViewGroup.findViewById(R.id.pay_info));

    // 从模板中获得提示字符串
    String infoFormat = this.context.getString(R.string.pay_info_text);
    // 填充实际的充值信息参数（即钻石档次）
    infoText.setText(String.format(infoFormat, this.product.name));

    // 如果没有可用的支付方式显示错误提示文本
    emptyText = ((TextView) localViewGroup.findViewById(R.id.pay_list_null_text));
    // 如果可用则显示各个可用的列表
    if (payMethods.size() > 0) {
      // The visibility of the list and the empty text depends only on whether any method was added
      // in the constructor.
      list.setVisibility(View.VISIBLE);
      emptyText.setVisibility(View.GONE);
    } else {
      list.setVisibility(View.GONE);
      emptyText.setVisibility(View.VISIBLE);
    }

    // The adapter is set even when no methods exist, while the list stays hidden.
    this.list.setAdapter(new PayListAdapter(this));
    this.list.setDivider(new ColorDrawable(0));
    // Rows are separated by 10-pixel gaps with a transparent divider.
    this.list.setDividerHeight(10);
    this.list.setCacheColorHint(0);
    this.list.setSelector(new ColorDrawable(0));
    this.list.setOnItemClickListener(new PayItemClickListener(this));

    return localViewGroup;
  }

  @Override
  public final void onTransitionEnd() {
  }
}
