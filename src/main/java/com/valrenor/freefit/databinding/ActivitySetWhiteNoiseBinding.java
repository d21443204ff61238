/*
 * Turns the activity_set_white_noise layout into typed view references. inflate builds the view
 * tree from that layout, optionally attaches it to a parent, and hands the root to bind; bind
 * looks up eighteen child views by id and, only when every one is found, passes them with the root
 * to the private constructor. The result exposes each view as a final public field and the root
 * through getRoot, so callers reach views without their own lookups. A missing id makes bind throw
 * instead of returning a partly filled binding, and the root must be a RelativeLayout because bind
 * casts it.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it points to.
 */
public final class ActivitySetWhiteNoiseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout whiteNoiseBottomRl;

  @NonNull
  public final ImageView whiteNoiseCollectIv;

  @NonNull
  public final ImageView whiteNoiseCollectModeIv;

  @NonNull
  public final TextView whiteNoiseCurrTimeTv;

  @NonNull
  public final ImageView whiteNoiseListIv;

  @NonNull
  public final TextView whiteNoiseNameTv;

  @NonNull
  public final ImageView whiteNoiseNextIv;

  @NonNull
  public final ImageView whiteNoisePosterBgGif;

  @NonNull
  public final ImageView whiteNoisePosterIv;

  @NonNull
  public final RelativeLayout whiteNoisePosterRl;

  @NonNull
  public final ImageView whiteNoisePreviousIv;

  /**
   * Required like every other view here; a layout without this seek bar fails bind rather than
   * leaving the field null.
   */
  @NonNull
  public final SeekBar whiteNoiseProgressSeekBar;

  @NonNull
  public final TextView whiteNoiseSetTimeTv;

  @NonNull
  public final ImageView whiteNoiseStateIv;

  @NonNull
  public final ImageView whiteNoiseTimeIv;

  @NonNull
  public final LinearLayout whiteNoiseTimeLl;

  @NonNull
  public final TextView whiteNoiseTotalTimeTv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySetWhiteNoiseBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout whiteNoiseBottomRl, @NonNull ImageView whiteNoiseCollectIv,
      @NonNull ImageView whiteNoiseCollectModeIv, @NonNull TextView whiteNoiseCurrTimeTv,
      @NonNull ImageView whiteNoiseListIv, @NonNull TextView whiteNoiseNameTv,
      @NonNull ImageView whiteNoiseNextIv, @NonNull ImageView whiteNoisePosterBgGif,
      @NonNull ImageView whiteNoisePosterIv, @NonNull RelativeLayout whiteNoisePosterRl,
      @NonNull ImageView whiteNoisePreviousIv, @NonNull SeekBar whiteNoiseProgressSeekBar,
      @NonNull TextView whiteNoiseSetTimeTv, @NonNull ImageView whiteNoiseStateIv,
      @NonNull ImageView whiteNoiseTimeIv, @NonNull LinearLayout whiteNoiseTimeLl,
      @NonNull TextView whiteNoiseTotalTimeTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.whiteNoiseBottomRl = whiteNoiseBottomRl;
    this.whiteNoiseCollectIv = whiteNoiseCollectIv;
    this.whiteNoiseCollectModeIv = whiteNoiseCollectModeIv;
    this.whiteNoiseCurrTimeTv = whiteNoiseCurrTimeTv;
    this.whiteNoiseListIv = whiteNoiseListIv;
    this.whiteNoiseNameTv = whiteNoiseNameTv;
    this.whiteNoiseNextIv = whiteNoiseNextIv;
    this.whiteNoisePosterBgGif = whiteNoisePosterBgGif;
    this.whiteNoisePosterIv = whiteNoisePosterIv;
    this.whiteNoisePosterRl = whiteNoisePosterRl;
    this.whiteNoisePreviousIv = whiteNoisePreviousIv;
    this.whiteNoiseProgressSeekBar = whiteNoiseProgressSeekBar;
    this.whiteNoiseSetTimeTv = whiteNoiseSetTimeTv;
    this.whiteNoiseStateIv = whiteNoiseStateIv;
    this.whiteNoiseTimeIv = whiteNoiseTimeIv;
    this.whiteNoiseTimeLl = whiteNoiseTimeLl;
    this.whiteNoiseTotalTimeTv = whiteNoiseTotalTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without parent-derived layout params; the
    // caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching, so attaching happens at most once, explicitly, below.
    View root = inflater.inflate(R.layout.activity_set_white_noise, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The returned binding wraps the same root whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout containing these ids;
   * ViewBindings.findChildViewById searches below rootView and yields null when an id is absent,
   * which is what each check below tests.
   */
  @NonNull
  public static ActivitySetWhiteNoiseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so if both toolbar and
      // white_noise_time_ll are missing, only toolbar appears in the message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.white_noise_bottom_rl;
      RelativeLayout whiteNoiseBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseBottomRl == null) {
        break missingId;
      }

      id = R.id.white_noise_collect_iv;
      ImageView whiteNoiseCollectIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseCollectIv == null) {
        break missingId;
      }

      id = R.id.white_noise_collect_mode_iv;
      ImageView whiteNoiseCollectModeIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseCollectModeIv == null) {
        break missingId;
      }

      id = R.id.white_noise_curr_time_tv;
      TextView whiteNoiseCurrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseCurrTimeTv == null) {
        break missingId;
      }

      id = R.id.white_noise_list_iv;
      ImageView whiteNoiseListIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseListIv == null) {
        break missingId;
      }

      id = R.id.white_noise_name_tv;
      TextView whiteNoiseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseNameTv == null) {
        break missingId;
      }

      id = R.id.white_noise_next_iv;
      ImageView whiteNoiseNextIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseNextIv == null) {
        break missingId;
      }

      id = R.id.white_noise_poster_bg_gif;
      ImageView whiteNoisePosterBgGif = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoisePosterBgGif == null) {
        break missingId;
      }

      id = R.id.white_noise_poster_iv;
      ImageView whiteNoisePosterIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoisePosterIv == null) {
        break missingId;
      }

      id = R.id.white_noise_poster_rl;
      RelativeLayout whiteNoisePosterRl = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoisePosterRl == null) {
        break missingId;
      }

      id = R.id.white_noise_previous_iv;
      ImageView whiteNoisePreviousIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoisePreviousIv == null) {
        break missingId;
      }

      id = R.id.white_noise_progress_seek_bar;
      SeekBar whiteNoiseProgressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseProgressSeekBar == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_tv;
      TextView whiteNoiseSetTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeTv == null) {
        break missingId;
      }

      id = R.id.white_noise_state_iv;
      ImageView whiteNoiseStateIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseStateIv == null) {
        break missingId;
      }

      id = R.id.white_noise_time_iv;
      ImageView whiteNoiseTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseTimeIv == null) {
        break missingId;
      }

      id = R.id.white_noise_time_ll;
      LinearLayout whiteNoiseTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseTimeLl == null) {
        break missingId;
      }

      id = R.id.white_noise_total_time_tv;
      TextView whiteNoiseTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseTotalTimeTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySetWhiteNoiseBinding((RelativeLayout) rootView, toolbar,
          whiteNoiseBottomRl, whiteNoiseCollectIv, whiteNoiseCollectModeIv, whiteNoiseCurrTimeTv,
          whiteNoiseListIv, whiteNoiseNameTv, whiteNoiseNextIv, whiteNoisePosterBgGif,
          whiteNoisePosterIv, whiteNoisePosterRl, whiteNoisePreviousIv, whiteNoiseProgressSeekBar,
          whiteNoiseSetTimeTv, whiteNoiseStateIv, whiteNoiseTimeIv, whiteNoiseTimeLl,
          whiteNoiseTotalTimeTv);
    }
    // Converts the failed numeric id into its full resource name, of the form package:type/entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with every view set or this exception, never a
    // partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
