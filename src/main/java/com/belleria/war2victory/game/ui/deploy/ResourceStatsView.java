/*
 * Bottom-bar page that shows a resource amount split into whole and part figures, two percentage
 * shares of it, and a grand total. The constructors store the four inputs and then call build.
 * createContentView computes every figure from those fields and also assigns the two labels the
 * five-argument constructor toggles.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

/**
 * 资源信息显示
 */
public final class ResourceStatsView extends BottomBarPage {
	
	private TextView upperLabel;
	private TextView lowerLabel;
	// 总数
	private int wholeCount;
	// 小数部分
	private int partCount;
	// 第一项
	private int firstPercent;
	// 第二项
	private int secondPercent;
	
	/**
	 * This form passes zero as the second percentage, then hides both labels when upperLabel has
	 * been set.
	 */
	public ResourceStatsView(Context ctx, BasePage pgBase, int wholeCount, int partCount, int firstPercent) {
		this(ctx, pgBase, wholeCount, partCount, firstPercent, 0);
		
		if(upperLabel != null) {
			upperLabel.setVisibility(View.INVISIBLE);
			lowerLabel.setVisibility(View.INVISIBLE);
		} else {
			upperLabel.setVisibility(View.VISIBLE);
			lowerLabel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The inputs are stored before build, and createContentView computes its figures from these
	 * fields.
	 */
	public ResourceStatsView(Context ctx, BasePage pgBase, int wholeCount, int partCount, int firstPercent, int secondPercent) {
		super(ctx, pgBase);
		
		this.wholeCount = wholeCount;
		this.partCount = partCount;
		this.firstPercent = firstPercent;
		this.secondPercent = secondPercent;
		
		this.setTitleRes(StringIds2.resourceStatsTitle);
		this.build();
	}

	@Override
	public final View createFooterView() {
		return null;
	}

	@Override
	public final View createContentView() {
		final RelativeLayout layout = (RelativeLayout)View.inflate(getContext(), LayoutIds2.resourceStats, null);
		
		final TextView wholeText = (TextView)layout.findViewById(ViewIds.resourceWholeText);
		final TextView partText = (TextView)layout.findViewById(ViewIds.resourcePartText);
		final TextView firstText = (TextView)layout.findViewById(ViewIds.resourceFirstText);
		lowerLabel = (TextView)layout.findViewById(ViewIds.resourceLowerLabel);
		upperLabel = (TextView)layout.findViewById(ViewIds.resourceUpperLabel);
		final TextView totalText = (TextView)layout.findViewById(ViewIds.resourceTotalText);
		
		// 计算资源数量
		final int upwrapperedWholeCount = wholeCount * 10000;
		final int upwrapperedPartCount = partCount * 100;
		final int upwrapperedCount = upwrapperedWholeCount + upwrapperedPartCount;
		int firstResultCount = firstPercent * upwrapperedCount / 100;
		final int secondResultCount = secondPercent * upwrapperedCount / 100;
		
		final StringBuilder strBuff = new StringBuilder();
		// 总数
		wholeText.setText(new StringBuilder(String.valueOf(upwrapperedWholeCount)).toString());
		// 小数部分
		partText.setText(new StringBuilder(String.valueOf(upwrapperedPartCount)).toString());
		// 第一项
		strBuff.delete(0, strBuff.length());
		// A share is shown as the amount followed by its percent in brackets, for example 6900
		// (20%).
		strBuff.append(firstResultCount).append(" (").append(firstPercent).append("%)");
		firstText.setText(strBuff.toString());
		// 第二项
		strBuff.delete(0, strBuff.length());
		strBuff.append(secondResultCount).append(" (").append(secondPercent).append("%)");
		// The second share goes into upperLabel, which the five-argument constructor hides.
		upperLabel.setText(strBuff.toString());
		// 当前资源共计
		totalText.setText(new StringBuilder(String.valueOf(upwrapperedCount+firstResultCount+secondResultCount)).toString());
		
		return layout;
	}

	/**
	 * Refresh does no work here, so the figures stay as createContentView computed them.
	 */
	@Override
	public final void refresh() {
	}

	/**
	 * Nothing happens at the end of a transition.
	 */
	@Override
	public final void onTransitionEnd() {
	}
}
