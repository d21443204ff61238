/*
 * Binds the fragment_phone_case_ai layout to typed fields. inflate creates the view tree from that
 * resource and passes its root to bind, which fetches six required child views by id and keeps
 * them with the root in a binding whose references are fixed once built. bind also works alone on
 * a tree inflated elsewhere. A null from any lookup aborts with a NullPointerException carrying
 * that view's resource name, so callers never receive a partly filled binding.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentPhoneCaseAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final LinearLayout phoneCaseAiExplorationLl;

  @NonNull
  public final TextView phoneCaseAiExplorationTitleTv;

  @NonNull
  public final LinearLayout phoneCaseAiTranslateLl;

  @NonNull
  public final TextView phoneCaseAiTranslateTitleTv;

  /**
   * Typed as the AndroidX Toolbar; a view with this id of another class makes the typed assignment
   * in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after each of the six references has been checked for null.
   */
  private FragmentPhoneCaseAiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull LinearLayout phoneCaseAiExplorationLl,
      @NonNull TextView phoneCaseAiExplorationTitleTv,
      @NonNull LinearLayout phoneCaseAiTranslateLl,
      @NonNull TextView phoneCaseAiTranslateTitleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.phoneCaseAiExplorationLl = phoneCaseAiExplorationLl;
    this.phoneCaseAiExplorationTitleTv = phoneCaseAiExplorationTitleTv;
    this.phoneCaseAiTranslateLl = phoneCaseAiTranslateLl;
    this.phoneCaseAiTranslateTitleTv = phoneCaseAiTranslateTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCaseAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCaseAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, or it would return parent rather than the new root and
    // bind would search the wrong tree; attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_phone_case_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCaseAiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // adViewLl is checked first, so when it and any later view are both missing, its id is the
      // one reported.
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.phone_case_ai_exploration_ll;
      LinearLayout phoneCaseAiExplorationLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaseAiExplorationLl == null) {
        break missingId;
      }

      id = R.id.phone_case_ai_exploration_title_tv;
      TextView phoneCaseAiExplorationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaseAiExplorationTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_case_ai_translate_ll;
      LinearLayout phoneCaseAiTranslateLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaseAiTranslateLl == null) {
        break missingId;
      }

      id = R.id.phone_case_ai_translate_title_tv;
      TextView phoneCaseAiTranslateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaseAiTranslateTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPhoneCaseAiBinding((LinearLayout) rootView, adViewLl,
          phoneCaseAiExplorationLl, phoneCaseAiExplorationTitleTv, phoneCaseAiTranslateLl,
          phoneCaseAiTranslateTitleTv, toolbar);
    }
    // If only the toolbar is missing, id equals R.id.toolbar when the block is left, and
    // getResourceName gives a package:id/toolbar string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
