/*
 * Wraps the inflated activity_ifly_ai_exploration layout so callers reach its eight required child
 * views through final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, which resolves every child by id. Only a fully resolved set
 * reaches the private constructor. A layout lacking any of those ids makes bind throw, so any
 * instance holds non-null views under a LinearLayout root.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityIflyAiExplorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiExplorationAutoConversationTv;

  @NonNull
  public final TextView aiExplorationContent1Tv;

  @NonNull
  public final TextView aiExplorationContent2Tv;

  @NonNull
  public final TextView aiExplorationContent3Tv;

  @NonNull
  public final TextView aiExplorationConversationTv;

  @NonNull
  public final ImageView aiExplorationSettingIv;

  @NonNull
  public final TextView aiExplorationStartTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityIflyAiExplorationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiExplorationAutoConversationTv, @NonNull TextView aiExplorationContent1Tv,
      @NonNull TextView aiExplorationContent2Tv, @NonNull TextView aiExplorationContent3Tv,
      @NonNull TextView aiExplorationConversationTv, @NonNull ImageView aiExplorationSettingIv,
      @NonNull TextView aiExplorationStartTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiExplorationAutoConversationTv = aiExplorationAutoConversationTv;
    this.aiExplorationContent1Tv = aiExplorationContent1Tv;
    this.aiExplorationContent2Tv = aiExplorationContent2Tv;
    this.aiExplorationContent3Tv = aiExplorationContent3Tv;
    this.aiExplorationConversationTv = aiExplorationConversationTv;
    this.aiExplorationSettingIv = aiExplorationSettingIv;
    this.aiExplorationStartTv = aiExplorationStartTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflyAiExplorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyAiExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and inflate returns this
    // layout's own root for bind. Adding is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ifly_ai_exploration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyAiExplorationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. With the first two views present and content2 absent, id holds
      // R.id.ai_exploration_content2_tv at the break and the five later ids are never searched.
      id = R.id.ai_exploration_auto_conversation_tv;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException at this assignment rather than being reported as missing.
      TextView aiExplorationAutoConversationTv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationAutoConversationTv == null) {
        break missingId;
      }

      id = R.id.ai_exploration_content1_tv;
      TextView aiExplorationContent1Tv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationContent1Tv == null) {
        break missingId;
      }

      id = R.id.ai_exploration_content2_tv;
      TextView aiExplorationContent2Tv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationContent2Tv == null) {
        break missingId;
      }

      id = R.id.ai_exploration_content3_tv;
      TextView aiExplorationContent3Tv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationContent3Tv == null) {
        break missingId;
      }

      id = R.id.ai_exploration_conversation_tv;
      TextView aiExplorationConversationTv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationConversationTv == null) {
        break missingId;
      }

      id = R.id.ai_exploration_setting_iv;
      ImageView aiExplorationSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationSettingIv == null) {
        break missingId;
      }

      id = R.id.ai_exploration_start_tv;
      TextView aiExplorationStartTv = ViewBindings.findChildViewById(rootView, id);
      if (aiExplorationStartTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIflyAiExplorationBinding((LinearLayout) rootView,
          aiExplorationAutoConversationTv, aiExplorationContent1Tv, aiExplorationContent2Tv,
          aiExplorationContent3Tv, aiExplorationConversationTv, aiExplorationSettingIv,
          aiExplorationStartTv, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
