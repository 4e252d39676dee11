/*
 * Sends the packet for type 1014 carrying a cap id and reports the reply to a CapCallback. submit
 * writes the id into the packet's timestamp field and sends the packet with this object as the
 * result listener. onResult calls onSuccess for a type-1014 reply with result code 1, and onError
 * with the server message for any other code. A reply of any other type gets onError with the
 * requestFailed text.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message2.WorldStatePacket;

/**
 * Cap开启
 * 
 */
public final class CapRequest implements ResultListener
{
    /**
     * 主上下文
     */
    private Context context;

    /**
     * Cap回调处理
     */
    private CapCallback listener;

    /**
     * capId保存
     */
    private long capId;

    /**
     * 处理构造器
     * 
     * @param context 上下文
     * @param listener CapCallback(@see CapCallback)
     */
    public CapRequest(Context context, CapCallback listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 发送请求
     * 
     * @param capId capId
     */
    public final void submit(long capId)
    {
        this.capId = capId;
        WorldStatePacket packet = (WorldStatePacket) NetManager.getInstance()
            .request(1014);
        // The id travels in the packet's timestamp field.
        packet.timestamp = capId;
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] {packet.messageType});
    }

    /**
     * ResultListener接口处理
     * 
     * @see ResultListener
     */
    @Override
    public final void onResult(NetRequest request)
    {
        switch (request.messageType)
        {
            case 1014:
                if (request.resultCode == 1)
                {
                    this.listener.onSuccess();
                }
                else
                {
                    this.listener.onError(request.errorMessage);
                }
                break;
            default:
                this.listener.onError(this.context.getText(StringIds.requestFailed).toString());
                break;
        }
    }
}
