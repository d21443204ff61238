/*
 * Binds the activity_zwsvibe_ai_main layout, a LinearLayout root holding two TextViews, one
 * ImageView and a Toolbar. inflate builds the tree and passes it to bind. bind checks the four ids
 * one after another and builds the binding only when all four are present, so every public field
 * is non-null. Callers use getRoot to get the root view, for example to set it as the content
 * view.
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

public final class ActivityZwsvibeAiMainBinding implements ViewBinding {
  /**
   * This field holds the view bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiConversationAutoIv;

  @NonNull
  public final TextView aiConversationIv;

  @NonNull
  public final ImageView aiConversationSettingIv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private; bind calls it only after all four lookups have returned non-null
   * views.
   */
  private ActivityZwsvibeAiMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiConversationAutoIv, @NonNull TextView aiConversationIv,
      @NonNull ImageView aiConversationSettingIv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiConversationAutoIv = aiConversationAutoIv;
    this.aiConversationIv = aiConversationIv;
    this.aiConversationSettingIv = aiConversationSettingIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZwsvibeAiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZwsvibeAiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The child is added by hand when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zwsvibe_ai_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view raises NullPointerException naming its resource. For example, an absent toolbar
   * gives "Missing required view with ID: com.valrenor.freefit:id/toolbar".
   */
  @NonNull
  public static ActivityZwsvibeAiMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before each lookup, so a break leaves it pointing at the view that was
      // not found.
      id = R.id.ai_conversation_auto_iv;
      TextView aiConversationAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationAutoIv == null) {
        break missingId;
      }

      id = R.id.ai_conversation_iv;
      TextView aiConversationIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationIv == null) {
        break missingId;
      }

      id = R.id.ai_conversation_setting_iv;
      ImageView aiConversationSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationSettingIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A different root type passes every lookup and then
      // fails here with ClassCastException.
      return new ActivityZwsvibeAiMainBinding((LinearLayout) rootView, aiConversationAutoIv,
          aiConversationIv, aiConversationSettingIv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
