/*
 * A tab page that shows one page of targets under a bar holding a page label and previous and next
 * buttons. It owns a CapStatus that the adapter and both click listeners read. The listeners show
 * the overlay and pass this dialog to a PageChangeRequest. onSuccess and onPageError, the
 * CapMessageListener methods, end such a request by hiding that overlay. createTabContent builds
 * the adapter and createView builds the bar; refreshView needs both, because it uses the adapter,
 * the label and both buttons.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * CapDialog
 * 
 * 翻页列表
 * 
 */
public final class CapDialog extends TabPanel implements CapMessageListener
{
    
    /**
     * 翻页状态
     */
    CapStatus status = new CapStatus();

    /**
     * 列表适配器
     */
    private CapItemAdapter adapter;

    /**
     * 提示label
     */
    private TextView label;

    /**
     * 左页码
     */
    private Button prevButton;

    /**
     * 右页码
     */
    private Button nextButton;

    /**
     * 构造器
     */
    public CapDialog(Context context)
    {
        super(context, StringIds.targetTab);
    }

    /**
     * 获得提示label文字
     */
    private CharSequence buildLabelText()
    {
        CharSequence text = this.getContext().getText(StringIds.pageFormat);
        String message = text.toString();

        // The format receives the current page and then the total; with currentCount 2 and
        // maxCount 5, a pattern such as %d/%d gives 2/5.
        message = String.format(message, this.status.getCurrentCount(), this.status.getMaxCount());
        return message;
    }

    /**
     * 更新view
     */
    private void refreshView()
    {
        // reload re-reads CapStatus before notifyDataSetChanged, so the list redraws from the new
        // page's items.
        this.adapter.reload(); // 更新adapter
        this.adapter.notifyDataSetChanged();
        // 提示文字
        this.label.setText(this.buildLabelText());
        // 左页码状态
        if (this.status.getCurrentCount() <= 1)
        {
            // Previous is off on page 1 or below: currentCount 1 disables it, and 2 enables it.
            this.prevButton.setEnabled(false);
        }
        else
        {
            this.prevButton.setEnabled(true);
        }
        this.prevButton.invalidate();
        // 右页码状态
        if (this.status.getCurrentCount() >= this.status.getMaxCount())
        {
            // Next is off once the current page reaches the total: 5 of 5 disables it, and 4 of 5
            // enables it.
            this.nextButton.setEnabled(false);
        }
        else
        {
            this.nextButton.setEnabled(true);
        }
        this.nextButton.invalidate();
    }

    /**
     * 创建view
     */
    @Override
    public final View createView()
    {
        View view = View.inflate(this.getContext(), LayoutIds.pageBar, null);
        // 页码文字
        this.label = (TextView) view.findViewById(ViewIds.pageText);
        // The label starts from the values CapStatus loaded in its constructor; later changes
        // arrive through refreshView.
        this.label.setText(this.buildLabelText());
        // 左按钮
        this.prevButton = (Button) view.findViewById(ViewIds.prevButton);
        View.OnClickListener prevListener = new DecreaseClickListener(this);
        this.prevButton.setOnClickListener(prevListener);
        // 右按钮
        this.nextButton = (Button) view.findViewById(ViewIds.nextButton);
        View.OnClickListener nextListener = new IncreaseClickListener(this);
        this.nextButton.setOnClickListener(nextListener);

        return view;
    }

    @Override
    public void onPageError(String error)
    {
        // Hides the overlay the click listeners showed before sending, then shows the error; the
        // list and the bar keep the old page.
        GameActivity.activeInstance.hideOverlay();
        PanelManager.show(this.getContext(), new TextDialog(this.getContext(), error));
    }

    @Override
    public final void onSuccess()
    {
        // The view is refreshed first, so the new page is drawn before the overlay is removed.
        this.refreshView();
        GameActivity.activeInstance.hideOverlay();
    }

    @Override
    public final View createTabContent(String arg1)
    {
        // The adapter gets the same status object, so the reload in refreshView updates what the
        // page listeners read.
        this.adapter = new CapItemAdapter(this.getContext(), this.status, this.getListener());
        ListView listView = ListViewFactory.createEmptyListView();

        listView.setAdapter(this.adapter);
        return listView;
    }

    @Override
    public final void refreshTab()
    {
        // Works only after createView and createTabContent have run, because refreshView uses the
        // adapter and the bar's views.
        this.refreshView();
    }

}
