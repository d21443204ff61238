/*
 * Binds the activity_zwsvibe_auto_conversation layout. It exposes eight child views under a
 * LinearLayout root, including a NestedScrollView and a RecyclerView. Either inflate overload
 * builds the tree and delegates to bind, which resolves the ids in a fixed order. bind constructs
 * the binding only when every id is found, so each public field is non-null from creation on. If
 * any view is absent, bind throws NullPointerException whose message carries that view's resource
 * name, and no binding is returned.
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

public final class ActivityZwsvibeAutoConversationBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout because bind casts the view it is given to that type.
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiConversationAutoTopIv;

  @NonNull
  public final TextView aiTranslateSelectOriginalTv;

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
   * The constructor is private, so instances exist only through bind, after each of the eight
   * views has been found.
   */
  private ActivityZwsvibeAutoConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiConversationAutoTopIv, @NonNull TextView aiTranslateSelectOriginalTv,
      @NonNull ImageView aiTranslateSoundGifIv,
      @NonNull ImageView aiTranslateSoundRecordStartOrStopIv,
      @NonNull ImageView aiTranslateSoundSwitchIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiConversationAutoTopIv = aiConversationAutoTopIv;
    this.aiTranslateSelectOriginalTv = aiTranslateSelectOriginalTv;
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
  public static ActivityZwsvibeAutoConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZwsvibeAutoConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach set to false, so parent only shapes the layout params.
    // The add happens below, and only when asked for. A null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_zwsvibe_auto_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZwsvibeAutoConversationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break the id variable identifies exactly the
      // view that was missing.
      id = R.id.ai_conversation_auto_top_iv;
      ImageView aiConversationAutoTopIv = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationAutoTopIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_select_original_tv;
      TextView aiTranslateSelectOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSelectOriginalTv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_gif_iv;
      ImageView aiTranslateSoundGifIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundGifIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_record_start_or_stop_iv;
      // findChildViewById looks only below rootView. A view found under this id but of a type
      // other than ImageView throws ClassCastException at this assignment instead of breaking out.
      ImageView aiTranslateSoundRecordStartOrStopIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundRecordStartOrStopIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_switch_iv;
      ImageView aiTranslateSoundSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundSwitchIv == null) {
        break missingId;
      }

      // The order of these checks decides the reported id. If nestedScrollView and toolbar are
      // both missing, the message names nestedScrollView.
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

      // This line runs only when all eight lookups succeeded. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivityZwsvibeAutoConversationBinding((LinearLayout) rootView,
          aiConversationAutoTopIv, aiTranslateSelectOriginalTv, aiTranslateSoundGifIv,
          aiTranslateSoundRecordStartOrStopIv, aiTranslateSoundSwitchIv, nestedScrollView,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // After any break, this throw is the only exit. The message is the fixed prefix joined to the
    // package:type/name form of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
