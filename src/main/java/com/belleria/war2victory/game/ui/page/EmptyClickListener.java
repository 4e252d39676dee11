/*
 * A click handler that does nothing; on the overlay it makes taps stop there.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
	}
}
