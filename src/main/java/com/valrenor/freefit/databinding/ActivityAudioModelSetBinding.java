package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityAudioModelSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final RadioGroup audioModelCustom1SetRg;

  @NonNull
  public final RadioGroup audioModelSetRg;

  @NonNull
  public final TextView audioModelSetSave;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAudioModelSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull RadioGroup audioModelCustom1SetRg,
      @NonNull RadioGroup audioModelSetRg, @NonNull TextView audioModelSetSave,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.audioModelCustom1SetRg = audioModelCustom1SetRg;
    this.audioModelSetRg = audioModelSetRg;
    this.audioModelSetSave = audioModelSetSave;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioModelSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioModelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_model_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioModelSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.audioModelCustom1SetRg;
      RadioGroup audioModelCustom1SetRg = ViewBindings.findChildViewById(rootView, id);
      if (audioModelCustom1SetRg == null) {
        break missingId;
      }

      id = R.id.audioModelSetRg;
      RadioGroup audioModelSetRg = ViewBindings.findChildViewById(rootView, id);
      if (audioModelSetRg == null) {
        break missingId;
      }

      id = R.id.audio_model_set_save;
      TextView audioModelSetSave = ViewBindings.findChildViewById(rootView, id);
      if (audioModelSetSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityAudioModelSetBinding((LinearLayout) rootView, adViewLl,
          audioModelCustom1SetRg, audioModelSetRg, audioModelSetSave, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
