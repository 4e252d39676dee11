/*
 * Checks that Notifier.showText posts nothing while GameActivityBelleria is resumed. After the
 * activity is paused and stopped, the same call posts a notification whose custom view shows the
 * text and whose content intent opens the game again.
 */
package com.belleria.war2victory.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belleria.war2victory.GameActivityBelleria;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotifierTest {

	@Test
	public void noticeShowsOnlyWhileGameIsStoppedAndOpensTheGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// setup() takes the activity through create, start and resume, so the game counts as
		// showing.
		ActivityController<GameActivityBelleria> game = Robolectric.buildActivity(GameActivityBelleria.class).setup();
		Notifier.showText("troops trained");
		assertEquals(0, shadowOf(manager).size());

		// Pause comes before stop, as in the Android lifecycle.
		game.pause().stop();
		Notifier.showText("troops trained");
		Notification notice = shadowOf(manager).getNotification(LayoutIds2.notification_id);
		// The notification's content is a RemoteViews; apply inflates it into a real view so the
		// text can be read.
		TextView text = notice.contentView.apply(app, new FrameLayout(app)).findViewById(ViewIds.notification_text);
		assertEquals("troops trained", text.getText().toString());

		// Sending the PendingIntent records the started activity on the shadow application, where
		// getNextStartedActivity finds it.
		notice.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(GameActivityBelleria.class.getName(), opened.getComponent().getClassName());
	}
}
