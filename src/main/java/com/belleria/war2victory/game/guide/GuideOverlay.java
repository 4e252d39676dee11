/*
 * Runs the guide overlay as a lazily built singleton that finds its views in the active
 * GameActivity, wires the four listeners and shows one GuideStep at a time. show() fills the text
 * and buttons and subscribes to GameEventManager. After that, each tick calls update(), which
 * polls the step's checkProgress(), places the pulsing hint on the step's target, advances flagged
 * steps and dismisses finished ones. Seen series are kept as booleans in the "setting"
 * preferences. reset() drops the singleton, so the next getInstance() builds it again from the
 * current activity's views.
 */
package com.belleria.war2victory.game.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameEventManager;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class GuideOverlay implements Observer {
  private static GuideOverlay instance;
  /**
   * Static, so isActive() answers without an instance. show() sets it and only a completed
   * dismiss() clears it.
   */
  private static boolean active;
  /**
   * Package-visible because the listeners read and advance it directly. It is null after
   * dismiss().
   */
  GuideStep currentStep;
  private final View overlayView;
  private final Button skipButton;
  private final Button nextButton;
  private final TextView guideText;
  private ImageView guideImage;
  private View guideBackground;
  private ViewGroup guideLayer;
  private TextView hintText;
  private ImageView hintImage;
  private AnimationDrawable hintAnimation;
  RelativeLayout rootLayout;
  private String skipText;
  private String nextText;
  private String startText;
  /**
   * True while a hint is on screen. update() stops polling, and the touch listener only advances
   * the step, while it is set.
   */
  boolean hintShown;
  /**
   * Makes a second dismiss() a no-op until show() clears it again.
   */
  private boolean dismissed;

  /**
   * Needs GameActivity.activeInstance to hold the guide layer. The hint image's background must be
   * an AnimationDrawable, or the cast throws ClassCastException.
   */
  private GuideOverlay() {
    guideLayer = (ViewGroup) GameActivity.activeInstance.findViewById(ViewIds.guideLayer);
    guideImage = (ImageView) guideLayer.findViewById(ViewIds.guideImage);
    guideBackground = guideLayer.findViewById(ViewIds.guideBackground);
    guideText = (TextView) guideLayer.findViewById(ViewIds.guideText);
    guideText.setMovementMethod(ScrollingMovementMethod.getInstance());
    skipButton = (Button) guideLayer.findViewById(ViewIds.guideSkipButton);
    nextButton = (Button) guideLayer.findViewById(ViewIds.guideNextButton);
    overlayView = guideLayer.findViewById(ViewIds.guideTouchArea);
    hintImage = (ImageView) guideLayer.findViewById(ViewIds.guideHintImage);
    hintAnimation = (AnimationDrawable) hintImage.getBackground();
    hintText = (TextView) guideLayer.findViewById(ViewIds.guideHintText);
    hintText.setMovementMethod(ScrollingMovementMethod.getInstance());
    rootLayout = (RelativeLayout) guideLayer.findViewById(ViewIds.guideRootLayout);
    skipText = GameActivity.activeInstance.getString(StringIds2.guideSkipLabel);
    nextText = GameActivity.activeInstance.getString(StringIds2.guideNextLabel);
    startText = GameActivity.activeInstance.getString(StringIds2.guideStartLabel);
    skipButton.setOnClickListener(new GuideSkipListener(this));
    nextButton.setOnClickListener(new GuideDoneListener(this));
    overlayView.setOnTouchListener(new GuideTouchListener(this));
    overlayView.setOnKeyListener(new GuideKeyListener(this));
    // Starts with the box and the hint hidden; nothing is visible until show().
    hideViews();
    resetHint();
  }

  public static GuideOverlay getInstance() {
    if (instance == null) {
      instance = new GuideOverlay();
    }

    return instance;
  }

  public static boolean isStepSeen(int id) {
    SharedPreferences settings = GameActivity.activeInstance.getSharedPreferences("setting", Context.MODE_PRIVATE);
    // The preference key is "5" followed by the id, so series 24 is stored under "524". A series
    // never marked reads as unseen.
    return settings.getBoolean("5" + id, false);
  }

  static void markAsSeen(int id) {
    SharedPreferences.Editor editor = GameActivity.activeInstance.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
    editor.putBoolean("5" + id, true);
    // commit() writes synchronously on the calling thread.
    editor.commit();
  }

  public static boolean isActive() {
    return active;
  }

  /**
   * Does nothing unless the step is finished, so an unfinished step keeps the overlay up. reset()
   * force-finishes the step first so that this teardown runs.
   */
  final void dismiss() {
    if (!dismissed && currentStep != null) {
      if (currentStep.isFinished()) {
        NetManager.getInstance().request(GameActivity.activeInstance.dataUpdater, GameActivity.activeInstance, new int[]{10007, 1608});
        // Stops the ticks and unsubscribes, so update() is no longer called after dismissal.
        GameEventManager.getInstance().stopUpdates();
        GameEventManager.getInstance().deleteObserver(this);
        hideViews();
        resetHint();
        guideLayer.setVisibility(View.INVISIBLE);
        active = false;
        currentStep = null;
        dismissed = true;
      }
    }
  }

  final void hideViews() {
    guideImage.setVisibility(View.GONE);
    guideBackground.setVisibility(View.GONE);
    guideText.setVisibility(View.GONE);
    nextButton.setVisibility(View.GONE);
    skipButton.setVisibility(View.GONE);
  }

  /**
   * A null step only clears currentStep and hintShown. The views stay as they were and active is
   * unchanged, which is what happens when the factory returns null for a seen series.
   */
  public final void show(GuideStep step, boolean toHome) {
    hintShown = false;
    currentStep = null;
    currentStep = step;
    if (currentStep != null) {
      active = true;
      // toHome shows next plus skip. Otherwise a maxStep of 0 gets the start label, and a step
      // with sub-steps first closes the panel and the current page.
      if (toHome) {
        nextButton.setText(nextText);
        skipButton.setText(skipText);
      } else if (currentStep.getMaxStep() == 0) {
        nextButton.setText(startText);
      } else {
        PanelManager.hide();
        BasePage.closeCurrent();
        nextButton.setText(nextText);
      }

      String text;
      if (currentStep != null) {
        text = GameActivity.activeInstance.getString(currentStep.textId);
        // Series 28 appends GameConfig.channelId to its text.
        if (currentStep.stepId == 28) {
          text = text + GameConfig.channelId;
        }

        if (text != null) {
          text = GameUtils.formatColorTags(text);
          guideText.setText(Html.fromHtml(text));
        }
      }

      guideImage.setVisibility(View.VISIBLE);
      guideBackground.setVisibility(View.VISIBLE);
      // The text view is reused across steps, so it is scrolled back to the top before the new
      // text shows.
      guideText.scrollTo(0, 0);
      guideText.setVisibility(View.VISIBLE);
      nextButton.setVisibility(View.VISIBLE);
      if (toHome) {
        skipButton.setVisibility(View.VISIBLE);
      } else {
        skipButton.setVisibility(View.GONE);
      }

      guideLayer.setVisibility(View.VISIBLE);
      guideLayer.bringToFront();
      // From here on, update() runs on each GameEventManager tick.
      GameEventManager.getInstance().startUpdates();
      GameEventManager.getInstance().addObserver(this);
      rootLayout.setVisibility(View.VISIBLE);
      dismissed = false;
    }
  }

  /**
   * Raises the hint views as well only when the step has a positive hint text id; a hintTextId of
   * -1 means no hint.
   */
  public final void bringToFront() {
    guideLayer.bringToFront();
    if (currentStep != null && currentStep.hintTextId > 0) {
      hintText.bringToFront();
      hintImage.bringToFront();
    }

  }

  /**
   * forceFinish makes dismiss() pass its isFinished check. The singleton is then cleared even if
   * there was no step.
   */
  public final void reset() {
    if (currentStep != null) {
      currentStep.forceFinish();
    }

    dismiss();
    instance = null;
  }

  public final void resetHint() {
    hintShown = false;
    hintText.setVisibility(View.GONE);
    hintAnimation.setVisible(false, false);
    if (hintAnimation.isRunning()) {
      hintAnimation.stop();
    }

    hintImage.setVisibility(View.GONE);
  }

  /**
   * checkProgress() returns a positive value once the target is located, 0 to wait for a later
   * tick, and a negative value to abort. Polling pauses while a hint is shown.
   */
  @Override
  public final void update(Observable observable, Object data) {
    if (!hintShown && currentStep != null) {
      int result = currentStep.checkProgress();
      if (result > 0) {
        if (!currentStep.isFinished() && currentStep != null) {
          // A flagged step advances by itself instead of waiting for a touch on a hint.
          if (!currentStep.isFlagged()) {
            if (currentStep.hintTextId > 0) {
              hintShown = true;
              hintText.setVisibility(View.VISIBLE);
              hintText.setText(currentStep.hintTextId);
              // The label is a 200×70 box at the step's label point. The image is WRAP_CONTENT
              // (-2) and offset from the center; a center of (300,200) puts the image at
              // (275,185).
              hintText.setLayoutParams(new AbsoluteLayout.LayoutParams(200, 70, currentStep.labelX, currentStep.labelY));
              hintImage.setVisibility(View.VISIBLE);
              hintImage.setLayoutParams(new AbsoluteLayout.LayoutParams(-2, -2, currentStep.centerX - 25, currentStep.centerY - 15));
              if (!hintAnimation.isRunning()) {
                hintAnimation.start();
              }

              hintText.scrollTo(0, 0);
              hintText.bringToFront();
              hintImage.bringToFront();
            }
          } else {
            currentStep.advance();
          }
        }
      } else if (result < 0) {
        // Returns at once because reset() has already torn everything down.
        reset();
        return;
      }

      // A step can finish by advancing during this tick; onFinish runs before dismiss() clears
      // currentStep.
      if (currentStep != null && currentStep.isFinished()) {
        currentStep.onFinish();
        dismiss();
      }
    }

    // Re-stacks the box above the game views on each tick, but not while a panel is shown.
    if (!PanelManager.isShown()) {
      guideLayer.bringToFront();
      guideText.bringToFront();
      guideImage.bringToFront();
      guideBackground.bringToFront();
      guideText.bringToFront();
      nextButton.bringToFront();
      skipButton.bringToFront();
    }

    // A nonzero HttpPoster error code ends the guide through reset().
    if (HttpPoster.getErrorCode() != 0) {
      reset();
    }

  }
}
