/*
 * Wraps the activity_setting layout so callers reach its views through typed final fields instead
 * of repeated lookups. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up all twenty-three child views in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. Otherwise it hands
 * every view and the root to the private constructor. The object holds nothing but these
 * references, which never change after construction.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given root view to RelativeLayout, so a layout with another
   * top-level type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The icon, right-hand icon, container and label fields below form sets for five entries (about
   * us, account security, check for updates, feedback, notice), each filled from ids sharing the
   * same stem.
   */
  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAboutUsRight;

  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final ImageView ivAccountSecurityRight;

  @NonNull
  public final ImageView ivCheckForUpdates;

  @NonNull
  public final ImageView ivCheckForUpdatesRight;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackRight;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeRight;

  @NonNull
  public final ConstraintLayout layoutAboutUs;

  @NonNull
  public final ConstraintLayout layoutAccountSecurity;

  @NonNull
  public final ConstraintLayout layoutCheckForUpdates;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutNotice;

  /**
   * TextView found under the id logout; unlike the five entries it has no container or icon
   * fields.
   */
  @NonNull
  public final TextView logout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvCheckForUpdates;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNotice;

  /**
   * Filled from the camel-case id tvVersion rather than the underscore style of the other label
   * ids, so bind must use that exact spelling.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivAboutUsRight, @NonNull ImageView ivAccountSecurity,
      @NonNull ImageView ivAccountSecurityRight, @NonNull ImageView ivCheckForUpdates,
      @NonNull ImageView ivCheckForUpdatesRight, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivFeedbackRight, @NonNull ImageView ivNotice,
      @NonNull ImageView ivNoticeRight, @NonNull ConstraintLayout layoutAboutUs,
      @NonNull ConstraintLayout layoutAccountSecurity,
      @NonNull ConstraintLayout layoutCheckForUpdates, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutNotice, @NonNull TextView logout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAccountSecurity,
      @NonNull TextView tvCheckForUpdates, @NonNull TextView tvFeedback, @NonNull TextView tvNotice,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAboutUs = ivAboutUs;
    this.ivAboutUsRight = ivAboutUsRight;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivAccountSecurityRight = ivAccountSecurityRight;
    this.ivCheckForUpdates = ivCheckForUpdates;
    this.ivCheckForUpdatesRight = ivCheckForUpdatesRight;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackRight = ivFeedbackRight;
    this.ivNotice = ivNotice;
    this.ivNoticeRight = ivNoticeRight;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutCheckForUpdates = layoutCheckForUpdates;
    this.layoutFeedback = layoutFeedback;
    this.layoutNotice = layoutNotice;
    this.logout = logout;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvCheckForUpdates = tvCheckForUpdates;
    this.tvFeedback = tvFeedback;
    this.tvNotice = tvNotice;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the View declared by ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent only lends
   * layout parameters and bind always receives the layout's own root; attaching is then done by
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after an early exit it still holds the id of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and only a full set of
    // views reaches the return inside; the label can share its name with the String below because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.iv_about_us;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type on assignment, so an id on a view of another class throws
      // ClassCastException instead of breaking out.
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_about_us_right;
      ImageView ivAboutUsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsRight == null) {
        break missingId;
      }

      id = R.id.iv_account_security;
      ImageView ivAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.iv_account_security_right;
      ImageView ivAccountSecurityRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurityRight == null) {
        break missingId;
      }

      id = R.id.iv_check_for_updates;
      ImageView ivCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.iv_check_for_updates_right;
      ImageView ivCheckForUpdatesRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckForUpdatesRight == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_feedback_right;
      ImageView ivFeedbackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackRight == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice_right;
      ImageView ivNoticeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeRight == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      ConstraintLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_account_security;
      ConstraintLayout layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.layout_check_for_updates;
      ConstraintLayout layoutCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      ConstraintLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_check_for_updates;
      TextView tvCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, ivAboutUs, ivAboutUsRight,
          ivAccountSecurity, ivAccountSecurityRight, ivCheckForUpdates, ivCheckForUpdatesRight,
          ivFeedback, ivFeedbackRight, ivNotice, ivNoticeRight, layoutAboutUs,
          layoutAccountSecurity, layoutCheckForUpdates, layoutFeedback, layoutNotice, logout,
          toolbar, tvAboutUs, tvAccountSecurity, tvCheckForUpdates, tvFeedback, tvNotice,
          tvVersion);
    }
    // Turns the numeric id into its resource name for the message; with iv_about_us found but
    // iv_about_us_right absent, id holds R.id.iv_about_us_right and only that name is reported,
    // even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, in line with the non-null contract on every field; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
