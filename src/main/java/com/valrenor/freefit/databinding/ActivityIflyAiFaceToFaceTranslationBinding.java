/*
 * Gives typed access to the three required views of the activity_ifly_ai_face_to_face_translation
 * layout: two TextViews and a Toolbar under a LinearLayout root. Inflation goes through inflate,
 * which always ends in bind. bind returns a binding only once every id has resolved, and otherwise
 * throws with the first missing id's name.
 */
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

public final class ActivityIflyAiFaceToFaceTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iflyAiBinauralTranslationTv;

  @NonNull
  public final TextView iflyAiMobilePhoneEarphoneTranslationTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after its null checks, so the fields never hold null.
   */
  private ActivityIflyAiFaceToFaceTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iflyAiBinauralTranslationTv,
      @NonNull TextView iflyAiMobilePhoneEarphoneTranslationTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iflyAiBinauralTranslationTv = iflyAiBinauralTranslationTv;
    this.iflyAiMobilePhoneEarphoneTranslationTv = iflyAiMobilePhoneEarphoneTranslationTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflyAiFaceToFaceTranslationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyAiFaceToFaceTranslationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_ifly_ai_face_to_face_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyAiFaceToFaceTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order. If both TextViews are present but the toolbar is absent, the break
      // leaves id as R.id.toolbar.
      id = R.id.ifly_ai_binaural_translation_tv;
      TextView iflyAiBinauralTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (iflyAiBinauralTranslationTv == null) {
        break missingId;
      }

      id = R.id.ifly_ai_mobile_phone_earphone_translation_tv;
      // A view found under this id that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TextView iflyAiMobilePhoneEarphoneTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (iflyAiMobilePhoneEarphoneTranslationTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // rather than the NullPointerException below.
      return new ActivityIflyAiFaceToFaceTranslationBinding((LinearLayout) rootView,
          iflyAiBinauralTranslationTv, iflyAiMobilePhoneEarphoneTranslationTv, toolbar);
    }
    // id is the last value set before the break, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
