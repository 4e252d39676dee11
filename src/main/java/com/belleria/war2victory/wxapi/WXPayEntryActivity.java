/*
 * Receives WeChat SDK payment callbacks. onCreate and onNewIntent hand the launching intent to the
 * SDK, which then calls onResp. For a pay response the activity closes, and the result goes to the
 * listener held by the PayCenter singleton; that result is built from the SDK error code and the
 * payment info stored there.
 */
package com.belleria.war2victory.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belleria.war2victory.R;

import core.util.pay.PayUtils;
import core.app.sdk.result.PayResult;
import core.app.sdk.pay.center.PayCenter;
import core.app.game.pay.PayListener;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            PayCenter payCenter = PayCenter.getInstance();
            PayResult payResult = PayUtils.createResult(resp.errCode, payCenter.payInfo);

            // The stored listener is cast to PayListener, so it must implement that interface or
            // the cast throws.
            PayListener listener = (PayListener) payCenter.listener;
            listener.onResult(payResult);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent matched to the intent handled next.
        setIntent(intent);

        wxApi.handleIntent(intent, this);
    }
}
