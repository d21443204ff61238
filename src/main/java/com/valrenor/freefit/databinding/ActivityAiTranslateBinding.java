package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityAiTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiTranslateCopyResponseIv;

  @NonNull
  public final EditText aiTranslateOriginalEd;

  @NonNull
  public final ImageView aiTranslatePlayIv;

  @NonNull
  public final TextView aiTranslateSelectOriginalTv;

  @NonNull
  public final TextView aiTranslateSelectTranslationTv;

  @NonNull
  public final ImageView aiTranslateSoundGif;

  @NonNull
  public final ImageView aiTranslateSoundIv;

  @NonNull
  public final ImageView aiTranslateSwapIv;

  @NonNull
  public final TextView aiTranslateTranslationTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAiTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiTranslateCopyResponseIv, @NonNull EditText aiTranslateOriginalEd,
      @NonNull ImageView aiTranslatePlayIv, @NonNull TextView aiTranslateSelectOriginalTv,
      @NonNull TextView aiTranslateSelectTranslationTv, @NonNull ImageView aiTranslateSoundGif,
      @NonNull ImageView aiTranslateSoundIv, @NonNull ImageView aiTranslateSwapIv,
      @NonNull TextView aiTranslateTranslationTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiTranslateCopyResponseIv = aiTranslateCopyResponseIv;
    this.aiTranslateOriginalEd = aiTranslateOriginalEd;
    this.aiTranslatePlayIv = aiTranslatePlayIv;
    this.aiTranslateSelectOriginalTv = aiTranslateSelectOriginalTv;
    this.aiTranslateSelectTranslationTv = aiTranslateSelectTranslationTv;
    this.aiTranslateSoundGif = aiTranslateSoundGif;
    this.aiTranslateSoundIv = aiTranslateSoundIv;
    this.aiTranslateSwapIv = aiTranslateSwapIv;
    this.aiTranslateTranslationTv = aiTranslateTranslationTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_translate_copy_response_iv;
      ImageView aiTranslateCopyResponseIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateCopyResponseIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_original_ed;
      EditText aiTranslateOriginalEd = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateOriginalEd == null) {
        break missingId;
      }

      id = R.id.ai_translate_play_iv;
      ImageView aiTranslatePlayIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslatePlayIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_select_original_tv;
      TextView aiTranslateSelectOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSelectOriginalTv == null) {
        break missingId;
      }

      id = R.id.ai_translate_select_translation_tv;
      TextView aiTranslateSelectTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSelectTranslationTv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_gif;
      ImageView aiTranslateSoundGif = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundGif == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_iv;
      ImageView aiTranslateSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_swap_iv;
      ImageView aiTranslateSwapIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSwapIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_translation_tv;
      TextView aiTranslateTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateTranslationTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAiTranslateBinding((LinearLayout) rootView, aiTranslateCopyResponseIv,
          aiTranslateOriginalEd, aiTranslatePlayIv, aiTranslateSelectOriginalTv,
          aiTranslateSelectTranslationTv, aiTranslateSoundGif, aiTranslateSoundIv,
          aiTranslateSwapIv, aiTranslateTranslationTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
