/*
 * Runs the same two-stage flow as AttackHandler, but for type 1704. execute raises the overlay,
 * fills the ArmyRoute packet NetManager returns for 1704 from ActionParams and registers for 1704.
 * A 1704 reply registers the handler for 513 and 206, a 206 reply restores the hero page and
 * lowers the overlay, and a -1 result lowers the overlay and shows the error text.
 */
package com.belleria.war2victory.game.battle.handlers;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.battle.params.ActionParams;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.army.ArmyRoute;

public final class ReinforceHandler implements RetryTask
{
    /**
     * The params.
     */
    private ActionParams params;

    /**
     * Instantiates a new reinforce handler.
     *
     * @param params the params
     */
    public ReinforceHandler(final ActionParams params)
    {
        this.params = params;
    }

    /* (non-Javadoc)
     * @see com.belleria.war2victory.game.control.RetryTask#execute()
     */
    @Override
    public final void execute()
    {
        final GameActivity instance = GameActivity.activeInstance;
        instance.showOverlay();

        final ArmyRoute route = (ArmyRoute)NetManager.getInstance().getPacket(
                1704);

        // params must be non-null with its ids, count and type set; hero is only used once a 206
        // reply arrives.
        route.setRoute(this.params.sourceId, this.params.targetId,
                this.params.count, this.params.type);

        NetManager.getInstance().registerListener(this,
                GameActivity.activeInstance, new int[] {
                    1704
                });
    }

    /* (non-Javadoc)
     * @see com.belleria.war2victory.game.control.RetryTask#onResult(com.belleria.war2victory.net.NetRequest)
     */
    @Override
    public final void onResult(final NetRequest message)
    {
        final GameActivity instance = GameActivity.activeInstance;

        // Failure is tested before the message type, so any -1 reply ends the action with a
        // dialog.
        if (message.resultCode == -1)
        {
            instance.hideOverlay();

            final TextDialog errorDialog = new TextDialog(
                    instance, message.errorMessage);
            PanelManager.show(instance, errorDialog);
        }
        else
        {
            switch (message.messageType)
            {
                case 206:
                    this.params.hero.restore();
                    instance.hideOverlay();
                    break;

                // Registering again on the same object is what lets it see the later 206 reply.
                case 1704:
                    NetManager.getInstance().registerListener(this,
                            GameActivity.activeInstance,
                            new int[] {
                                513, 206
                            });
                    break;

                default:
                    break;
            }
        }
    }
}
