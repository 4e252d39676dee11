/*
 * Handles the reply to CityListPanel's level request. A 1068 reply hides the overlay, then
 * refreshes the panel on result code 1 or otherwise shows the server's error message.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class PanelResultHandler implements ResultListener{
  final CityListPanel owner;

  PanelResultHandler(CityListPanel owner2){
    super();
    owner=owner2;
  }

  @Override
  public void onResult(NetRequest request){
    switch (request.messageType){
      // Other message types are ignored and leave the overlay as it is.
      default:
        return;
      case 1068:
        GameActivity.activeInstance.hideOverlay();
        if(request.resultCode==1){
          owner.refresh();
        } else {
          DialogUtils.showMessage(request.errorMessage);
        }
        return;
    }
  }
}
