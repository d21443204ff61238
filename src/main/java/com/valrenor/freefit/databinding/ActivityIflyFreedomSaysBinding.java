package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.view.WaveformView;

public final class ActivityIflyFreedomSaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WaveformView aiTranslateSoundGifWv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationEmptyLl;

  @NonNull
  public final ImageView iflySimultaneousInterpretationMicIv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationMicLl;

  @NonNull
  public final ImageView iflySimultaneousInterpretationNoteIv;

  @NonNull
  public final TextView iflySimultaneousInterpretationOriginalTv;

  @NonNull
  public final ImageView iflySimultaneousInterpretationSoundIv;

  @NonNull
  public final ImageView iflySimultaneousInterpretationSwapLanguageIv;

  @NonNull
  public final TextView iflySimultaneousInterpretationTimeTv;

  @NonNull
  public final ImageView iflySimultaneousInterpretationTranslateIv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationTranslateStartLl;

  @NonNull
  public final TextView iflySimultaneousInterpretationTranslateStartTv;

  @NonNull
  public final TextView iflySimultaneousInterpretationTranslateTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIflyFreedomSaysBinding(@NonNull LinearLayout rootView,
      @NonNull WaveformView aiTranslateSoundGifWv,
      @NonNull LinearLayout iflySimultaneousInterpretationEmptyLl,
      @NonNull ImageView iflySimultaneousInterpretationMicIv,
      @NonNull LinearLayout iflySimultaneousInterpretationMicLl,
      @NonNull ImageView iflySimultaneousInterpretationNoteIv,
      @NonNull TextView iflySimultaneousInterpretationOriginalTv,
      @NonNull ImageView iflySimultaneousInterpretationSoundIv,
      @NonNull ImageView iflySimultaneousInterpretationSwapLanguageIv,
      @NonNull TextView iflySimultaneousInterpretationTimeTv,
      @NonNull ImageView iflySimultaneousInterpretationTranslateIv,
      @NonNull LinearLayout iflySimultaneousInterpretationTranslateStartLl,
      @NonNull TextView iflySimultaneousInterpretationTranslateStartTv,
      @NonNull TextView iflySimultaneousInterpretationTranslateTv,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiTranslateSoundGifWv = aiTranslateSoundGifWv;
    this.iflySimultaneousInterpretationEmptyLl = iflySimultaneousInterpretationEmptyLl;
    this.iflySimultaneousInterpretationMicIv = iflySimultaneousInterpretationMicIv;
    this.iflySimultaneousInterpretationMicLl = iflySimultaneousInterpretationMicLl;
    this.iflySimultaneousInterpretationNoteIv = iflySimultaneousInterpretationNoteIv;
    this.iflySimultaneousInterpretationOriginalTv = iflySimultaneousInterpretationOriginalTv;
    this.iflySimultaneousInterpretationSoundIv = iflySimultaneousInterpretationSoundIv;
    this.iflySimultaneousInterpretationSwapLanguageIv = iflySimultaneousInterpretationSwapLanguageIv;
    this.iflySimultaneousInterpretationTimeTv = iflySimultaneousInterpretationTimeTv;
    this.iflySimultaneousInterpretationTranslateIv = iflySimultaneousInterpretationTranslateIv;
    this.iflySimultaneousInterpretationTranslateStartLl = iflySimultaneousInterpretationTranslateStartLl;
    this.iflySimultaneousInterpretationTranslateStartTv = iflySimultaneousInterpretationTranslateStartTv;
    this.iflySimultaneousInterpretationTranslateTv = iflySimultaneousInterpretationTranslateTv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflyFreedomSaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyFreedomSaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ifly_freedom_says, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyFreedomSaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_translate_sound_gif_wv;
      WaveformView aiTranslateSoundGifWv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundGifWv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_empty_ll;
      LinearLayout iflySimultaneousInterpretationEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationEmptyLl == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_mic_iv;
      ImageView iflySimultaneousInterpretationMicIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationMicIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_mic_ll;
      LinearLayout iflySimultaneousInterpretationMicLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationMicLl == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_note_iv;
      ImageView iflySimultaneousInterpretationNoteIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationNoteIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_original_tv;
      TextView iflySimultaneousInterpretationOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationOriginalTv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_sound_iv;
      ImageView iflySimultaneousInterpretationSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationSoundIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_swap_language_iv;
      ImageView iflySimultaneousInterpretationSwapLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationSwapLanguageIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_time_tv;
      TextView iflySimultaneousInterpretationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTimeTv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_iv;
      ImageView iflySimultaneousInterpretationTranslateIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_start_ll;
      LinearLayout iflySimultaneousInterpretationTranslateStartLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateStartLl == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_start_tv;
      TextView iflySimultaneousInterpretationTranslateStartTv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateStartTv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_tv;
      TextView iflySimultaneousInterpretationTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIflyFreedomSaysBinding((LinearLayout) rootView, aiTranslateSoundGifWv,
          iflySimultaneousInterpretationEmptyLl, iflySimultaneousInterpretationMicIv,
          iflySimultaneousInterpretationMicLl, iflySimultaneousInterpretationNoteIv,
          iflySimultaneousInterpretationOriginalTv, iflySimultaneousInterpretationSoundIv,
          iflySimultaneousInterpretationSwapLanguageIv, iflySimultaneousInterpretationTimeTv,
          iflySimultaneousInterpretationTranslateIv, iflySimultaneousInterpretationTranslateStartLl,
          iflySimultaneousInterpretationTranslateStartTv, iflySimultaneousInterpretationTranslateTv,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
