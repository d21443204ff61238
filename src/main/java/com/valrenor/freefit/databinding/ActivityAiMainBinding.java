package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityAiMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aiHomeConversationRl;

  @NonNull
  public final RelativeLayout aiHomeMeetingRecordRl;

  @NonNull
  public final RelativeLayout aiHomeTranslateRl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAiMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aiHomeConversationRl, @NonNull RelativeLayout aiHomeMeetingRecordRl,
      @NonNull RelativeLayout aiHomeTranslateRl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiHomeConversationRl = aiHomeConversationRl;
    this.aiHomeMeetingRecordRl = aiHomeMeetingRecordRl;
    this.aiHomeTranslateRl = aiHomeTranslateRl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_home_conversation_rl;
      RelativeLayout aiHomeConversationRl = ViewBindings.findChildViewById(rootView, id);
      if (aiHomeConversationRl == null) {
        break missingId;
      }

      id = R.id.ai_home_meeting_record_rl;
      RelativeLayout aiHomeMeetingRecordRl = ViewBindings.findChildViewById(rootView, id);
      if (aiHomeMeetingRecordRl == null) {
        break missingId;
      }

      id = R.id.ai_home_translate_rl;
      RelativeLayout aiHomeTranslateRl = ViewBindings.findChildViewById(rootView, id);
      if (aiHomeTranslateRl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAiMainBinding((LinearLayout) rootView, aiHomeConversationRl,
          aiHomeMeetingRecordRl, aiHomeTranslateRl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
