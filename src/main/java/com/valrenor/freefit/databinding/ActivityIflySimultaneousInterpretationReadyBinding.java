package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityIflySimultaneousInterpretationReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioToCharacterAndTranslateExperienceTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIflySimultaneousInterpretationReadyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioToCharacterAndTranslateExperienceTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.audioToCharacterAndTranslateExperienceTv = audioToCharacterAndTranslateExperienceTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflySimultaneousInterpretationReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflySimultaneousInterpretationReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ifly_simultaneous_interpretation_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflySimultaneousInterpretationReadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_to_character_and_translate_experience_tv;
      TextView audioToCharacterAndTranslateExperienceTv = ViewBindings.findChildViewById(rootView, id);
      if (audioToCharacterAndTranslateExperienceTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIflySimultaneousInterpretationReadyBinding((LinearLayout) rootView,
          audioToCharacterAndTranslateExperienceTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
