/*
 * Binds the views of the activity_ifly_ai_auto_conversation layout to typed fields, so callers can
 * reach them without doing their own lookups. Both inflate methods end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind looks up nine views by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it hands all nine views and the root to the private constructor. The resulting object
 * holds only these final references and never changes them.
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
import com.valrenor.freefit.module.ifly.view.WaveformView;

public final class ActivityIflyAiAutoConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiAutoConversationTopIv;

  @NonNull
  public final ImageView aiAutoConversationTopRightIv;

  @NonNull
  public final TextView aiTranslateSelectOriginalTv;

  /**
   * Declared as WaveformView, although its name suggests an ImageView or GIF holder. The layout
   * must give this id that class, because the lookup result is cast to the field's type when it is
   * assigned.
   */
  @NonNull
  public final WaveformView aiTranslateSoundGifWv;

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
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityIflyAiAutoConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiAutoConversationTopIv, @NonNull ImageView aiAutoConversationTopRightIv,
      @NonNull TextView aiTranslateSelectOriginalTv, @NonNull WaveformView aiTranslateSoundGifWv,
      @NonNull ImageView aiTranslateSoundRecordStartOrStopIv,
      @NonNull ImageView aiTranslateSoundSwitchIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aiAutoConversationTopIv = aiAutoConversationTopIv;
    this.aiAutoConversationTopRightIv = aiAutoConversationTopRightIv;
    this.aiTranslateSelectOriginalTv = aiTranslateSelectOriginalTv;
    this.aiTranslateSoundGifWv = aiTranslateSoundGifWv;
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
  public static ActivityIflyAiAutoConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyAiAutoConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed only so the root's layout
    // parameters are built for it, and the block below attaches by hand when asked. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_ifly_ai_auto_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyAiAutoConversationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.ai_auto_conversation_top_iv;
      // Each lookup searches below rootView. Each assignment to id before a lookup is what the
      // labelled exit carries out to the error report.
      ImageView aiAutoConversationTopIv = ViewBindings.findChildViewById(rootView, id);
      if (aiAutoConversationTopIv == null) {
        break missingId;
      }

      id = R.id.ai_auto_conversation_top_right_iv;
      ImageView aiAutoConversationTopRightIv = ViewBindings.findChildViewById(rootView, id);
      if (aiAutoConversationTopRightIv == null) {
        break missingId;
      }

      id = R.id.ai_translate_select_original_tv;
      TextView aiTranslateSelectOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSelectOriginalTv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_gif_wv;
      WaveformView aiTranslateSoundGifWv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslateSoundGifWv == null) {
        break missingId;
      }

      id = R.id.ai_translate_sound_record_start_or_stop_iv;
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

      // Reached only when all nine lookups have returned a view.
      return new ActivityIflyAiAutoConversationBinding((LinearLayout) rootView,
          aiAutoConversationTopIv, aiAutoConversationTopRightIv, aiTranslateSelectOriginalTv,
          aiTranslateSoundGifWv, aiTranslateSoundRecordStartOrStopIv, aiTranslateSoundSwitchIv,
          nestedScrollView, recyclerView, toolbar);
    }
    // id still holds the last id tried. For example, if only the toolbar is absent, every earlier
    // check passes, id is R.id.toolbar, and the message ends with its resource name in
    // package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
