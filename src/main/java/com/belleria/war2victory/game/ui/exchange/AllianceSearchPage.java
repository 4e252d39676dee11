/*
 * Search page with a name field and a button that starts the 728 search. The field is
 * package-visible so the click listener and the apply callback can read and clear it. Once the
 * field exists, refresh empties it.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class AllianceSearchPage extends BottomBarPage {
   /**
    * Null until createContentView runs; AllianceApplyCallback clears it after a successful apply.
    */
   EditText nameInput;

   public AllianceSearchPage( Context context ) {
      super( context, (BasePage)null );
      this.setTitleRes( StringIds2.qU );
      this.build();
   }

   public final View createFooterView() {
      return null;
   }

   public final void refresh() {
      if( this.nameInput != null ) {
         this.nameInput.setText( "" );
      }

   }

   public final View createContentView() {
      View view = View.inflate( this.getContext(), LayoutIds2.cH, null );
      this.nameInput = (EditText)view.findViewById( ViewIds.nU );
      ( (Button)view.findViewById( ViewIds.lI ) ).setOnClickListener( new AllianceSearchClickListener( this ) );
      return view;
   }

   public final void onTransitionEnd() {
   }
}
