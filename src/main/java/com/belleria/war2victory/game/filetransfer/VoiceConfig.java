/*
 * Shared settings: the voice cache base directory, which VoiceRecorder sets, and the seven volume
 * meter icons that RecordHandler indexes by amplitude.
 */
package com.belleria.war2victory.game.filetransfer;

import com.belleria.war2victory.DrawableIds;

public final class VoiceConfig
{
  public static String cacheDir;
  public static final int[] volumeIcons = { DrawableIds.volume_0, DrawableIds.volume_1, DrawableIds.volume_2, DrawableIds.volume_3, DrawableIds.volume_4, DrawableIds.volume_5, DrawableIds.volume_6 };
}
