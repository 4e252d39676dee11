/*
 * Builds a one-line device report and ignores any response. describe joins, with commas after the
 * message type: the log tag, the Android ID, the manufacturer and model linked by an underscore,
 * the SDK and release strings, the channel name, the active network type name, a constant 2, the
 * screen width, and the screen's long and short sides. Text values are URL-encoded. A missing tag
 * or ID, or any exception while encoding a Build value, puts Unknown in that field, so the field
 * count stays the same.
 */
package com.belleria.war2victory.net.roster;

import android.os.Build;
import android.text.TextUtils;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.util.NetworkHelper;
import com.belleria.war2victory.util.ScreenLayout;

import java.net.URLEncoder;

public final class DeviceInfoReport extends NetRequest {
   public DeviceInfoReport() {
      this.messageType = 20033;
   }

   @Override
   public final String describe() {
      // The helper is obtained for GameActivity.activeInstance and supplies both the Android ID
      // and the network type name.
      NetworkHelper network = NetworkHelper.getInstance(GameActivity.activeInstance);
      StringBuilder builder = new StringBuilder();
      builder.append(this.messageType);
      builder.append(',');
      if(TextUtils.isEmpty(GameConfig.logTag)) {
         builder.append("Unknown");
      } else {
         builder.append(URLEncoder.encode(GameConfig.logTag));
      }

      builder.append(',');
      String androidId = network.getAndroidId();
      if(TextUtils.isEmpty(androidId)) {
         builder.append("Unknown");
      } else {
         builder.append(URLEncoder.encode(androidId));
      }

      builder.append(',');

      try {
         builder.append(URLEncoder.encode(Build.MANUFACTURER));
      } catch (Exception e) {
         builder.append("Unknown");
      }

      builder.append("_");

      try {
         builder.append(URLEncoder.encode(Build.MODEL));
      } catch (Exception e) {
         builder.append("Unknown");
      }

      builder.append(',');

      try {
         builder.append(URLEncoder.encode(Build.VERSION.SDK));
      } catch (Exception e) {
         builder.append("Unknown");
      }

      builder.append(',');

      try {
         builder.append(URLEncoder.encode(Build.VERSION.RELEASE));
      } catch (Exception e) {
         builder.append("Unknown");
      }

      builder.append(',');
      // The channel and network type have no try block around them, so an exception here leaves
      // describe instead of producing Unknown.
      builder.append(URLEncoder.encode(GlobalConfig.channelName));
      builder.append(',');
      builder.append(URLEncoder.encode(network.getActiveTypeName()));
      builder.append(',');
      builder.append(2);
      builder.append(',');
      builder.append(GlobalConfig.screenWidth);
      builder.append(',');
      // Writes the two screen sides with a star between them, for example 1920*1080.
      builder.append(ScreenLayout.screenLong).append("*").append(ScreenLayout.screenShort);
      return builder.toString();
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      return;
   }
}
