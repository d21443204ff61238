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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrenor.freefit.R;

public final class ActivityAiConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiConversationAudioTv;

  @NonNull
  public final EditText aiConversationEd;

  @NonNull
  public final LinearLayout aiConversationNewRl;

  @NonNull
  public final TextView aiConversationNoteRuleTv;

  @NonNull
  public final LinearLayout aiConversationSendAudioLl;

  @NonNull
  public final ImageView aiConversationSendIv;

  @NonNull
  public final LinearLayout aiConversationSendLl;

  @NonNull
  public final ImageView aiConversationSoundIv;

  @NonNull
  public final ImageView aiConversationTextIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAiConversationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiConversationAudioTv, @NonNull EditText aiConversationEd,
      @NonNull LinearLayout aiConversationNewRl, @NonNull TextView aiConversationNoteRuleTv,
      @NonNull LinearLayout aiConversationSendAudioLl, @NonNull ImageView aiConversationSendIv,
      @NonNull LinearLayout aiConversationSendLl, @NonNull ImageView aiConversationSoundIv,
      @NonNull ImageView aiConversationTextIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiConversationAudioTv = aiConversationAudioTv;
    this.aiConversationEd = aiConversationEd;
    this.aiConversationNewRl = aiConversationNewRl;
    this.aiConversationNoteRuleTv = aiConversationNoteRuleTv;
    this.aiConversationSendAudioLl = aiConversationSendAudioLl;
    this.aiConversationSendIv = aiConversationSendIv;
    this.aiConversationSendLl = aiConversationSendLl;
    this.aiConversationSoundIv = aiConversationSoundIv;
    this.aiConversationTextIv = aiConversationTextIv;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_conversation_audio_tv;
      TextView aiConversationAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationAudioTv == null) {
        break missingId;
      }

      id = R.id.ai_conversation_ed;
      EditText aiConversationEd = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationEd == null) {
        break missingId;
      }

      id = R.id.ai_conversation_new_rl;
      LinearLayout aiConversationNewRl = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationNewRl == null) {
        break missingId;
      }

      id = R.id.ai_conversation_note_rule_tv;
      TextView aiConversationNoteRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationNoteRuleTv == null) {
        break missingId;
      }

      id = R.id.ai_conversation_send_audio_ll;
      LinearLayout aiConversationSendAudioLl = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationSendAudioLl == null) {
        break missingId;
      }

      id = R.id.ai_conversation_send_iv;
      ImageView aiConversationSendIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationSendIv == null) {
        break missingId;
      }

      id = R.id.ai_conversation_send_ll;
      LinearLayout aiConversationSendLl = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationSendLl == null) {
        break missingId;
      }

      id = R.id.ai_conversation_sound_iv;
      ImageView aiConversationSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationSoundIv == null) {
        break missingId;
      }

      id = R.id.ai_conversation_text_iv;
      ImageView aiConversationTextIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationTextIv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAiConversationBinding((LinearLayout) rootView, aiConversationAudioTv,
          aiConversationEd, aiConversationNewRl, aiConversationNoteRuleTv,
          aiConversationSendAudioLl, aiConversationSendIv, aiConversationSendLl,
          aiConversationSoundIv, aiConversationTextIv, nestedScrollView, recyclerView,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
