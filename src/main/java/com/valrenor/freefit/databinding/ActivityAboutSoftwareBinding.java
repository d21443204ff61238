/*
 * Builds typed, final references to the views of the about-software layout so callers can use them
 * without their own id lookups. Both inflate overloads turn R.layout.activity_about_software into
 * a view tree and pass its root to bind. bind looks up eighteen child views by id, in a fixed
 * order, and hands them with the root to the private constructor. A caller that already has a view
 * tree can call bind directly and goes through the same lookups and the same failure. The fields
 * never change after construction, so the binding keeps pointing at the views found at bind time.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Holds the root LinearLayout and one non-null reference per required child view; the constructor
 * is private, so instances come only from bind.
 */
public final class ActivityAboutSoftwareBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which the ViewBinding interface requires; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is non-null, because bind
   * returns a binding only after every lookup has succeeded.
   */
  @NonNull
  public final Spinner actionBarSpinner;

  @NonNull
  public final ImageView ivAppNeedUpdate;

  @NonNull
  public final ImageView ivAppSoftwareUpdate;

  @NonNull
  public final ImageView ivFirmwareNeedUpdate;

  @NonNull
  public final ImageView ivFirmwareUpdateEnter;

  @NonNull
  public final LinearLayout llFeedBackAndAboutUs;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAdSet;

  @NonNull
  public final RelativeLayout rlAppSoftwareUpdate;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFirmwareUpdate;

  @NonNull
  public final RelativeLayout rlHelpNotes;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlResetToFactoryData;

  @NonNull
  public final RelativeLayout rlUseArgument;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppSoftwareUpdate;

  @NonNull
  public final TextView tvFirmwareUpdate;

  private ActivityAboutSoftwareBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner actionBarSpinner, @NonNull ImageView ivAppNeedUpdate,
      @NonNull ImageView ivAppSoftwareUpdate, @NonNull ImageView ivFirmwareNeedUpdate,
      @NonNull ImageView ivFirmwareUpdateEnter, @NonNull LinearLayout llFeedBackAndAboutUs,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAdSet,
      @NonNull RelativeLayout rlAppSoftwareUpdate, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlFirmwareUpdate, @NonNull RelativeLayout rlHelpNotes,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlResetToFactoryData,
      @NonNull RelativeLayout rlUseArgument, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppSoftwareUpdate, @NonNull TextView tvFirmwareUpdate) {
    this.rootView = rootView;
    this.actionBarSpinner = actionBarSpinner;
    this.ivAppNeedUpdate = ivAppNeedUpdate;
    this.ivAppSoftwareUpdate = ivAppSoftwareUpdate;
    this.ivFirmwareNeedUpdate = ivFirmwareNeedUpdate;
    this.ivFirmwareUpdateEnter = ivFirmwareUpdateEnter;
    this.llFeedBackAndAboutUs = llFeedBackAndAboutUs;
    this.rlAboutUs = rlAboutUs;
    this.rlAdSet = rlAdSet;
    this.rlAppSoftwareUpdate = rlAppSoftwareUpdate;
    this.rlFeedback = rlFeedback;
    this.rlFirmwareUpdate = rlFirmwareUpdate;
    this.rlHelpNotes = rlHelpNotes;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlResetToFactoryData = rlResetToFactoryData;
    this.rlUseArgument = rlUseArgument;
    this.toolbar = toolbar;
    this.tvAppSoftwareUpdate = tvAppSoftwareUpdate;
    this.tvFirmwareUpdate = tvFirmwareUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutSoftwareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutSoftwareBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params that suit it; attachToRoot
    // is false, so the returned view is the inflated root rather than parent, and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_about_software, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Before each lookup the id being tried is stored in id; if every lookup succeeds the binding is
   * built, otherwise the method throws. Example: a layout with all views up to rlFeedback except
   * rlFeedback itself runs ten lookups, breaks with id equal to R.id.rlFeedback, and the message
   * names that resource; the later seven are never tried.
   */
  @NonNull
  public static ActivityAboutSoftwareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.action_bar_spinner;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // result is generic, so a view of another class under this id fails with ClassCastException
      // at this assignment instead.
      Spinner actionBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSpinner == null) {
        break missingId;
      }

      id = R.id.ivAppNeedUpdate;
      ImageView ivAppNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAppNeedUpdate == null) {
        break missingId;
      }

      id = R.id.ivAppSoftwareUpdate;
      ImageView ivAppSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.ivFirmwareNeedUpdate;
      ImageView ivFirmwareNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareNeedUpdate == null) {
        break missingId;
      }

      id = R.id.ivFirmwareUpdateEnter;
      ImageView ivFirmwareUpdateEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareUpdateEnter == null) {
        break missingId;
      }

      id = R.id.llFeedBackAndAboutUs;
      LinearLayout llFeedBackAndAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackAndAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAdSet;
      RelativeLayout rlAdSet = ViewBindings.findChildViewById(rootView, id);
      if (rlAdSet == null) {
        break missingId;
      }

      id = R.id.rlAppSoftwareUpdate;
      RelativeLayout rlAppSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlAppSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlFirmwareUpdate;
      RelativeLayout rlFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.rlHelpNotes;
      RelativeLayout rlHelpNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpNotes == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlResetToFactoryData;
      RelativeLayout rlResetToFactoryData = ViewBindings.findChildViewById(rootView, id);
      if (rlResetToFactoryData == null) {
        break missingId;
      }

      id = R.id.rlUseArgument;
      RelativeLayout rlUseArgument = ViewBindings.findChildViewById(rootView, id);
      if (rlUseArgument == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppSoftwareUpdate;
      TextView tvAppSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpdate;
      TextView tvFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here even when all eighteen ids are present.
      return new ActivityAboutSoftwareBinding((LinearLayout) rootView, actionBarSpinner,
          ivAppNeedUpdate, ivAppSoftwareUpdate, ivFirmwareNeedUpdate, ivFirmwareUpdateEnter,
          llFeedBackAndAboutUs, rlAboutUs, rlAdSet, rlAppSoftwareUpdate, rlFeedback,
          rlFirmwareUpdate, rlHelpNotes, rlPrivacyPolicy, rlResetToFactoryData, rlUseArgument,
          toolbar, tvAppSoftwareUpdate, tvFirmwareUpdate);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
