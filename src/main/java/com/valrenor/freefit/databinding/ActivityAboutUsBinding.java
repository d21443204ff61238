/*
 * Builds typed references to the about-us layout's views: inflate turns R.layout.activity_about_us
 * into a view tree and passes its root to bind. bind looks up seven child views by id in a fixed
 * order and gives them with the root to the private constructor, or throws if any is absent. The
 * fields never change after construction.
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

/**
 * Holds the root LinearLayout and seven non-null child views; the constructor is private, so bind
 * is the only way to get an instance.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsAppVersionTv;

  @NonNull
  public final TextView aboutUsIpcTv;

  @NonNull
  public final TextView aboutUsPolicyTv;

  @NonNull
  public final TextView aboutUsUpdateVersionTv;

  @NonNull
  public final TextView aboutUsUserAgreementTv;

  @NonNull
  public final ImageView ivAppNeedUpdate;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutUsAppVersionTv, @NonNull TextView aboutUsIpcTv,
      @NonNull TextView aboutUsPolicyTv, @NonNull TextView aboutUsUpdateVersionTv,
      @NonNull TextView aboutUsUserAgreementTv, @NonNull ImageView ivAppNeedUpdate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutUsAppVersionTv = aboutUsAppVersionTv;
    this.aboutUsIpcTv = aboutUsIpcTv;
    this.aboutUsPolicyTv = aboutUsPolicyTv;
    this.aboutUsUpdateVersionTv = aboutUsUpdateVersionTv;
    this.aboutUsUserAgreementTv = aboutUsUserAgreementTv;
    this.ivAppNeedUpdate = ivAppNeedUpdate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the inflated root as the
    // returned view, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Records each id in id before its lookup and stops at the first null. Example: if only
   * ivAppNeedUpdate is absent, six lookups run, the toolbar lookup is skipped, and the message
   * names ivAppNeedUpdate.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.about_us_app_version_tv;
      TextView aboutUsAppVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppVersionTv == null) {
        break missingId;
      }

      id = R.id.about_us_ipc_tv;
      TextView aboutUsIpcTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIpcTv == null) {
        break missingId;
      }

      id = R.id.about_us_policy_tv;
      TextView aboutUsPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsPolicyTv == null) {
        break missingId;
      }

      id = R.id.about_us_update_version_tv;
      TextView aboutUsUpdateVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsUpdateVersionTv == null) {
        break missingId;
      }

      id = R.id.about_us_user_agreement_tv;
      TextView aboutUsUserAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsUserAgreementTv == null) {
        break missingId;
      }

      id = R.id.ivAppNeedUpdate;
      ImageView ivAppNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAppNeedUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAppVersionTv, aboutUsIpcTv,
          aboutUsPolicyTv, aboutUsUpdateVersionTv, aboutUsUserAgreementTv, ivAppNeedUpdate,
          toolbar);
    }
    // Only reached through a break; id is the first id not found, resolved here to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
