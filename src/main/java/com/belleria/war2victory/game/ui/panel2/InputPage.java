/*
 * Presents a list of entries above a footer with a text field and a submit button. Clicking an
 * entry writes its name into the text field through messageView. The submit button sends that text
 * as a NameTask when it is not empty. The page keeps no state of its own, so refresh has nothing
 * to do.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class InputPage extends BottomBarPage {
    Context context;
    TextView messageView;

    public InputPage(Context context, BasePage parent) {
        super(context, parent);
        this.context = context;
        setTitleRes(StringIds2.input_title);
        build();
    }

    @Override
    public final View createFooterView() {
        View view = View.inflate(context, LayoutIds2.input_footer, null);
        // Kept package-visible so EntryClickListener can write the chosen name here and
        // SubmitClickListener2 can read it.
        messageView = (TextView) view.findViewById(ViewIds.input_text);
        ((Button) view.findViewById(ViewIds.submit_button)).setOnClickListener(new SubmitClickListener2(this));
        return view;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        return ListViewFactory.buildPanelWithHeader(new EntryAdapter(this), 14);
    }

    @Override
    public final void onTransitionEnd() {
    }
}
