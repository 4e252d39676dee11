/*
 * Handles the replies to the entry action started by EntryListAdapter.submitAction. A successful
 * 1052 reply sends a follow-up request for the city, with this same listener. The 1068 reply that
 * follows hides the overlay and leaves the page.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class ActionResultHandler implements ResultListener{
  final EntryListAdapter owner;

  ActionResultHandler(EntryListAdapter adapter){
    super();
    owner=adapter;
  }

  @Override
  public void onResult(NetRequest request){
    switch(request.messageType){
      case 1052:{
        // On success the overlay stays up; it is hidden only when the 1068 reply below arrives.
        if(request.resultCode==1){
          RequestSender.sendRequest(owner.cityId,0,this);
        } else {
          GameActivity.activeInstance.hideOverlay();
          EntryListAdapter.showMessage(request.errorMessage);
        }
        return;
      }

      case 1068:{
        GameActivity.activeInstance.hideOverlay();
        if(owner.host!=null){
          owner.host.navigateBack();
        } else {
          DialogUtils.showMessageRes(StringIds2.action_done_message);
        }
        return;
      }

      default:
    }
  }
}
