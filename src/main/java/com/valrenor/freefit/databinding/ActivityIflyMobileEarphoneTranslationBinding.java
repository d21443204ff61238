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

public final class ActivityIflyMobileEarphoneTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iflyMobileEarphoneMicEarphoneLl;

  @NonNull
  public final TextView iflyMobileEarphoneMicEarphoneRb;

  @NonNull
  public final WaveformView iflyMobileEarphoneMicGifWv;

  @NonNull
  public final LinearLayout iflyMobileEarphoneMicMobileLl;

  @NonNull
  public final TextView iflyMobileEarphoneMicMobileRb;

  @NonNull
  public final ImageView iflyMobileEarphoneNoteIv;

  @NonNull
  public final ImageView iflyMobileEarphoneSwapLanguageIv;

  @NonNull
  public final TextView iflyMobileEarphoneTranslationEarphoneTv;

  @NonNull
  public final TextView iflyMobileEarphoneTranslationMobileTv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationEmptyLl;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationTranslateStartLl;

  @NonNull
  public final TextView iflySimultaneousInterpretationTranslateStartTv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationTranslateStopLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIflyMobileEarphoneTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iflyMobileEarphoneMicEarphoneLl,
      @NonNull TextView iflyMobileEarphoneMicEarphoneRb,
      @NonNull WaveformView iflyMobileEarphoneMicGifWv,
      @NonNull LinearLayout iflyMobileEarphoneMicMobileLl,
      @NonNull TextView iflyMobileEarphoneMicMobileRb, @NonNull ImageView iflyMobileEarphoneNoteIv,
      @NonNull ImageView iflyMobileEarphoneSwapLanguageIv,
      @NonNull TextView iflyMobileEarphoneTranslationEarphoneTv,
      @NonNull TextView iflyMobileEarphoneTranslationMobileTv,
      @NonNull LinearLayout iflySimultaneousInterpretationEmptyLl,
      @NonNull LinearLayout iflySimultaneousInterpretationTranslateStartLl,
      @NonNull TextView iflySimultaneousInterpretationTranslateStartTv,
      @NonNull LinearLayout iflySimultaneousInterpretationTranslateStopLl,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iflyMobileEarphoneMicEarphoneLl = iflyMobileEarphoneMicEarphoneLl;
    this.iflyMobileEarphoneMicEarphoneRb = iflyMobileEarphoneMicEarphoneRb;
    this.iflyMobileEarphoneMicGifWv = iflyMobileEarphoneMicGifWv;
    this.iflyMobileEarphoneMicMobileLl = iflyMobileEarphoneMicMobileLl;
    this.iflyMobileEarphoneMicMobileRb = iflyMobileEarphoneMicMobileRb;
    this.iflyMobileEarphoneNoteIv = iflyMobileEarphoneNoteIv;
    this.iflyMobileEarphoneSwapLanguageIv = iflyMobileEarphoneSwapLanguageIv;
    this.iflyMobileEarphoneTranslationEarphoneTv = iflyMobileEarphoneTranslationEarphoneTv;
    this.iflyMobileEarphoneTranslationMobileTv = iflyMobileEarphoneTranslationMobileTv;
    this.iflySimultaneousInterpretationEmptyLl = iflySimultaneousInterpretationEmptyLl;
    this.iflySimultaneousInterpretationTranslateStartLl = iflySimultaneousInterpretationTranslateStartLl;
    this.iflySimultaneousInterpretationTranslateStartTv = iflySimultaneousInterpretationTranslateStartTv;
    this.iflySimultaneousInterpretationTranslateStopLl = iflySimultaneousInterpretationTranslateStopLl;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflyMobileEarphoneTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyMobileEarphoneTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ifly_mobile_earphone_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyMobileEarphoneTranslationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ifly_mobile_earphone_mic_earphone_ll;
      LinearLayout iflyMobileEarphoneMicEarphoneLl = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicEarphoneLl == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_earphone_rb;
      TextView iflyMobileEarphoneMicEarphoneRb = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicEarphoneRb == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_gif_wv;
      WaveformView iflyMobileEarphoneMicGifWv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicGifWv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_mobile_ll;
      LinearLayout iflyMobileEarphoneMicMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicMobileLl == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_mobile_rb;
      TextView iflyMobileEarphoneMicMobileRb = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicMobileRb == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_note_iv;
      ImageView iflyMobileEarphoneNoteIv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneNoteIv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_swap_language_iv;
      ImageView iflyMobileEarphoneSwapLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneSwapLanguageIv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_translation_earphone_tv;
      TextView iflyMobileEarphoneTranslationEarphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneTranslationEarphoneTv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_translation_mobile_tv;
      TextView iflyMobileEarphoneTranslationMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneTranslationMobileTv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_empty_ll;
      LinearLayout iflySimultaneousInterpretationEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationEmptyLl == null) {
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

      id = R.id.ifly_simultaneous_interpretation_translate_stop_ll;
      LinearLayout iflySimultaneousInterpretationTranslateStopLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateStopLl == null) {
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

      return new ActivityIflyMobileEarphoneTranslationBinding((LinearLayout) rootView,
          iflyMobileEarphoneMicEarphoneLl, iflyMobileEarphoneMicEarphoneRb,
          iflyMobileEarphoneMicGifWv, iflyMobileEarphoneMicMobileLl, iflyMobileEarphoneMicMobileRb,
          iflyMobileEarphoneNoteIv, iflyMobileEarphoneSwapLanguageIv,
          iflyMobileEarphoneTranslationEarphoneTv, iflyMobileEarphoneTranslationMobileTv,
          iflySimultaneousInterpretationEmptyLl, iflySimultaneousInterpretationTranslateStartLl,
          iflySimultaneousInterpretationTranslateStartTv,
          iflySimultaneousInterpretationTranslateStopLl, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
