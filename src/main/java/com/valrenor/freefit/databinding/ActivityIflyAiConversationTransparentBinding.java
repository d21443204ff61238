/*
 * Binds the fifteen views of the activity_ifly_ai_conversation_transparent layout to public final
 * fields on a single object. These views include two WaveformView widgets, one EditText and one
 * RelativeLayout. The two inflate overloads create the tree from that layout and pass its root to
 * bind, and callers holding a root already inflated elsewhere may call bind directly. bind looks
 * up the views in a fixed order, throws a NullPointerException naming the first id it cannot find,
 * and otherwise builds the binding around a root that must be a LinearLayout. Every field is
 * assigned once in the constructor and never reassigned.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.view.WaveformView;

public final class ActivityIflyAiConversationTransparentBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor. bind casts whatever View it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiHomeMeetingRecordTitleTv;

  @NonNull
  public final TextView aiTransparentBottomBackTv;

  @NonNull
  public final ImageView aiTransparentBottomBgIv;

  /**
   * Typed WaveformView despite its GifIv suffix. The layout must use that class for this id, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WaveformView aiTransparentBottomCancelGifIv;

  @NonNull
  public final ImageView aiTransparentBottomCancelIv;

  /**
   * A second WaveformView, separate from the cancel one above. The two are bound to distinct ids
   * and are never the same object unless the layout reuses an id.
   */
  @NonNull
  public final WaveformView aiTransparentBottomCenterGifIv;

  /**
   * The only EditText in this binding. Its name ends in Et while the nearby confirm view ends in
   * Iv, and the two are separate fields found by separate ids.
   */
  @NonNull
  public final EditText aiTransparentBottomConfirmEt;

  @NonNull
  public final ImageView aiTransparentBottomConfirmIv;

  @NonNull
  public final ImageView aiTransparentBottomDoneIv;

  @NonNull
  public final LinearLayout aiTransparentBottomDoneLl;

  @NonNull
  public final ImageView aiTransparentBottomIv;

  @NonNull
  public final LinearLayout aiTransparentBottomLl;

  @NonNull
  public final ImageView aiTransparentBottomSelectLanguageIv;

  @NonNull
  public final TextView aiTransparentBottomSendTv;

  /**
   * A RelativeLayout, unlike the other containers here, which are LinearLayouts. The lookup for
   * ai_transparent_rl casts to this type.
   */
  @NonNull
  public final RelativeLayout aiTransparentRl;

  /**
   * Private, so bind alone creates instances. Each parameter maps to the field of the same name.
   * Many share a type (seven ImageViews, three TextViews, two WaveformViews), so changing the
   * order here without changing the call in bind would still compile but mix up the views.
   */
  private ActivityIflyAiConversationTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiHomeMeetingRecordTitleTv, @NonNull TextView aiTransparentBottomBackTv,
      @NonNull ImageView aiTransparentBottomBgIv,
      @NonNull WaveformView aiTransparentBottomCancelGifIv,
      @NonNull ImageView aiTransparentBottomCancelIv,
      @NonNull WaveformView aiTransparentBottomCenterGifIv,
      @NonNull EditText aiTransparentBottomConfirmEt,
      @NonNull ImageView aiTransparentBottomConfirmIv, @NonNull ImageView aiTransparentBottomDoneIv,
      @NonNull LinearLayout aiTransparentBottomDoneLl, @NonNull ImageView aiTransparentBottomIv,
      @NonNull LinearLayout aiTransparentBottomLl,
      @NonNull ImageView aiTransparentBottomSelectLanguageIv,
      @NonNull TextView aiTransparentBottomSendTv, @NonNull RelativeLayout aiTransparentRl) {
    this.rootView = rootView;
    this.aiHomeMeetingRecordTitleTv = aiHomeMeetingRecordTitleTv;
    this.aiTransparentBottomBackTv = aiTransparentBottomBackTv;
    this.aiTransparentBottomBgIv = aiTransparentBottomBgIv;
    this.aiTransparentBottomCancelGifIv = aiTransparentBottomCancelGifIv;
    this.aiTransparentBottomCancelIv = aiTransparentBottomCancelIv;
    this.aiTransparentBottomCenterGifIv = aiTransparentBottomCenterGifIv;
    this.aiTransparentBottomConfirmEt = aiTransparentBottomConfirmEt;
    this.aiTransparentBottomConfirmIv = aiTransparentBottomConfirmIv;
    this.aiTransparentBottomDoneIv = aiTransparentBottomDoneIv;
    this.aiTransparentBottomDoneLl = aiTransparentBottomDoneLl;
    this.aiTransparentBottomIv = aiTransparentBottomIv;
    this.aiTransparentBottomLl = aiTransparentBottomLl;
    this.aiTransparentBottomSelectLanguageIv = aiTransparentBottomSelectLanguageIv;
    this.aiTransparentBottomSendTv = aiTransparentBottomSendTv;
    this.aiTransparentRl = aiTransparentRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflyAiConversationTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyAiConversationTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachToRoot stays false so the call
    // returns this layout's root, not the parent. Attaching, if requested, happens just below and
    // needs a non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ifly_ai_conversation_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyAiConversationTransparentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view just tried.
      // The first lookup is the title view; if it is absent, the report names
      // ai_home_meeting_record_title_tv and nothing further is checked.
      id = R.id.ai_home_meeting_record_title_tv;
      TextView aiHomeMeetingRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiHomeMeetingRecordTitleTv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_back_tv;
      TextView aiTransparentBottomBackTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomBackTv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_bg_iv;
      ImageView aiTransparentBottomBgIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomBgIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_cancel_gif_iv;
      // The lookup's result type follows the variable's type. A layout element under this id that
      // is not a WaveformView fails with a ClassCastException here, before the null check.
      WaveformView aiTransparentBottomCancelGifIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomCancelGifIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_cancel_iv;
      ImageView aiTransparentBottomCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomCancelIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_center_gif_iv;
      WaveformView aiTransparentBottomCenterGifIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomCenterGifIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_confirm_et;
      EditText aiTransparentBottomConfirmEt = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomConfirmEt == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_confirm_iv;
      ImageView aiTransparentBottomConfirmIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomConfirmIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_done_iv;
      ImageView aiTransparentBottomDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomDoneIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_done_ll;
      LinearLayout aiTransparentBottomDoneLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomDoneLl == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_iv;
      ImageView aiTransparentBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_ll;
      LinearLayout aiTransparentBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomLl == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_select_language_iv;
      ImageView aiTransparentBottomSelectLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomSelectLanguageIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_send_tv;
      TextView aiTransparentBottomSendTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomSendTv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_rl;
      RelativeLayout aiTransparentRl = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentRl == null) {
        break missingId;
      }

      // Reached only when none of the fifteen checks broke out. The LinearLayout cast happens only
      // at this point, after every child lookup has succeeded.
      return new ActivityIflyAiConversationTransparentBinding((LinearLayout) rootView,
          aiHomeMeetingRecordTitleTv, aiTransparentBottomBackTv, aiTransparentBottomBgIv,
          aiTransparentBottomCancelGifIv, aiTransparentBottomCancelIv, aiTransparentBottomCenterGifIv,
          aiTransparentBottomConfirmEt, aiTransparentBottomConfirmIv, aiTransparentBottomDoneIv,
          aiTransparentBottomDoneLl, aiTransparentBottomIv, aiTransparentBottomLl,
          aiTransparentBottomSelectLanguageIv, aiTransparentBottomSendTv, aiTransparentRl);
    }
    // Runs only after a break, with id holding the first missing view's id. For example, if only
    // ai_transparent_rl is absent, all fourteen earlier checks pass, and the message ends with the
    // resource name in package:id/ai_transparent_rl form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
