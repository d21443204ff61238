/*
 * Binds the activity_zwsvibe_translate layout, exposing nine child views under a LinearLayout
 * root, among them a NestedScrollView, a RecyclerView and a Toolbar. The inflate overloads build
 * the view tree and delegate to bind. bind resolves every id and constructs the binding only when
 * all nine are found, so the public fields are always non-null. A missing view produces
 * NullPointerException instead of a partial binding. getRoot hands back the root for use as a
 * content view or for adding to a container.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityZwsvibeTranslateBinding implements ViewBinding {
  /**
   * The root is stored as a LinearLayout because bind casts the view it is given to that type.
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiConversationSettingIv;

  @NonNull
  public final TextView aiTranslateSelectOriginalTv;

  @NonNull
  public final TextView aiTranslateSelectTranslationTv;

  @NonNull
  public final ImageView aiTranslateSoundGifIv;

  @NonNull
  public final ImageView aiTranslateSoundRecordStartOrStopIv;

  @NonNull
  public final ImageView aiTranslateSoundSwitchIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * checked.
   */
  private ActivityZwsvibeTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiConversationSettingIv, @NonNull TextView aiTranslateSelectOriginalTv,
      @NonNull TextView aiTranslateSelectTranslationTv, @NonNull ImageView aiTranslateSoundGifIv,
      @NonNull ImageView aiTranslateSoundRecordStartOrStopIv,
      @NonNull ImageView aiTranslateSoundSwitchIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiConversationSettingIv = aiConversationSettingIv;
    this.aiTranslateSelectOriginalTv = aiTranslateSelectOriginalTv;
    this.aiTranslateSelectTranslationTv = aiTranslateSelectTranslationTv;
    this.aiTranslateSoundGifIv = aiTranslateSoundGifIv;
    this.aiTranslateSoundRecordStartOrStopIv = aiTranslateSoundRecordStartOrStopIv;
    this.aiTranslateSoundSwitchIv = aiTranslateSoundSwitchIv;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZwsvibeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached with this overload. The caller places getRoot into a container or uses
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZwsvibeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zwsvibe_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, in declaration order. The exception names the first
   * missing id, for example "com.valrenor.freefit:id/recyclerView".
   */
  @NonNull
  public static ActivityZwsvibeTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup, so after a break it holds the id of the missing
      // view.
      id = R.id.ai_conversation_setting_iv;
      ImageView aiConversationSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationSettingIv == null) {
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

      id = R.id.ai_translate_sound_gif_iv;
      ImageView aiTranslateSoundGifIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundGifIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_record_start_or_stop_iv;
      // A view with this id but of a type other than ImageView fails here with ClassCastException
      // instead of being reported as missing.
      ImageView aiTranslateSoundRecordStartOrStopIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundRecordStartOrStopIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_switch_iv;
      ImageView aiTranslateSoundSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundSwitchIv == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeeded. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityZwsvibeTranslateBinding((LinearLayout) rootView, aiConversationSettingIv,
          aiTranslateSelectOriginalTv, aiTranslateSelectTranslationTv, aiTranslateSoundGifIv,
          aiTranslateSoundRecordStartOrStopIv, aiTranslateSoundSwitchIv, nestedScrollView,
          recyclerView, toolbar);
    }
    // getResourceName turns the numeric id left by the break into the package:type/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
