/*
 * Wraps one lazily created MediaPlayer that plays a sound file from a path. load must succeed
 * before play: it prepares the file synchronously and sets state 3 and loaded, and play starts
 * only when loaded is true and state is 1, 2 or 3. pause leaves state unchanged, so a later play
 * resumes; stop resets the flags, so play fails until the next load.
 */
package com.belleria.war2victory.game.sound;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class SoundPlayer {
   public float volume;
   private MediaPlayer mediaPlayer;
   private boolean loaded;
   private boolean looping;
   private boolean playing;
   private byte state;

   private void reset() {
      this.loaded = false;
      this.looping = false;
      this.playing = false;
      this.state = 0;
   }

   /**
    * Takes effect at the next play in state 2 or 3, where setLooping is applied.
    */
   public final void clearLooping() {
      this.looping = false;
   }

   /**
    * Call only after load has created the player; before that, mediaPlayer is null.
    */
   public final void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
      this.mediaPlayer.setOnCompletionListener(listener);
   }

   public final boolean load(String path) {
      boolean result = true;
      if(this.mediaPlayer == null) {
         this.mediaPlayer = new MediaPlayer();
         this.volume = 7.0F;
      }

      // Flags are cleared first, so a failed load below leaves loaded false and state 0, and play
      // then returns false.
      this.reset();

      try {
         File file = new File(path);
         FileInputStream stream = new FileInputStream(file);
         try {
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(stream.getFD());
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.prepare();
         } finally {
            stream.close();
         }
      } catch (IOException e) {
         e.printStackTrace();
         return false;
      } catch (IllegalStateException e) {
         e.printStackTrace();
         return false;
      }

      this.state = 3;
      this.loaded = true;
      return result;
   }

   public final boolean play() {
      boolean result = true;
      if(this.state != 2 && this.state != 3) {
         if(this.state == 1) {
            if(this.loaded) {
               this.mediaPlayer.start();
               this.playing = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else if(this.loaded) {
         // States 2 and 3 reapply the volume and the looping flag before starting; state 1 starts
         // with whatever settings the player already has.
         this.mediaPlayer.setVolume(this.volume, this.volume);
         this.mediaPlayer.setLooping(this.looping);
         this.mediaPlayer.start();
         this.playing = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean pause() {
      boolean result = false;
      if(this.mediaPlayer != null && this.playing) {
         this.mediaPlayer.pause();
         this.playing = false;
         result = true;
      }

      return result;
   }

   public final void stop() {
      if(this.mediaPlayer != null) {
         this.mediaPlayer.stop();
         this.reset();
      }

   }
}
