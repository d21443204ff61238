/*
 * Builds typed references to the account-security layout's views. Both inflate overloads create
 * the tree from R.layout.activity_account_security and pass its root to bind, which looks up
 * fifteen child views by id in a fixed order. When all are found they go with the root to the
 * private constructor; the first absent one stops the lookups and causes a NullPointerException
 * naming that id. The fields never change after construction.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Holds the root LinearLayout and fifteen non-null child views; instances come only from bind,
 * since the constructor is private.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding interface; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final ImageView ivCheckForUpdates;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountKey;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvQQBind;

  @NonNull
  public final TextView tvWeChatBind;

  /**
   * Only assigns; bind has already checked every argument for null before calling this.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteAccount, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivAccountSecurity, @NonNull ImageView ivCheckForUpdates,
      @NonNull ImageView ivFeedback, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlQQ,
      @NonNull RelativeLayout rlWeChat, @NonNull Toolbar toolbar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountKey, @NonNull TextView tvLogOut, @NonNull TextView tvQQBind,
      @NonNull TextView tvWeChatBind) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.ivAboutUs = ivAboutUs;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivCheckForUpdates = ivCheckForUpdates;
    this.ivFeedback = ivFeedback;
    this.rlAccount = rlAccount;
    this.rlChangePassword = rlChangePassword;
    this.rlQQ = rlQQ;
    this.rlWeChat = rlWeChat;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountKey = tvAccountKey;
    this.tvLogOut = tvLogOut;
    this.tvQQBind = tvQQBind;
    this.tvWeChatBind = tvWeChatBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot false makes inflate return the
    // layout's own root, so the binding always wraps that view and not parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // Attaching needs a non-null parent; true with a null parent throws NullPointerException at
    // addView. The attach also happens before bind, so a failing bind leaves root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every lookup so that a break leaves it on the failing view. Example: a layout
   * lacking only tvLogOut runs thirteen lookups, breaks there, never tries tvQQBind or
   * tvWeChatBind, and the message names tvLogOut.
   */
  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.deleteAccount;
      // findChildViewById returns null when no view with this id is found under rootView; a view
      // of another class under the id would instead fail the generic assignment with
      // ClassCastException.
      RelativeLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.iv_about_us;
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_account_security;
      ImageView ivAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.iv_check_for_updates;
      ImageView ivCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = ViewBindings.findChildViewById(rootView, id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlWeChat;
      RelativeLayout rlWeChat = ViewBindings.findChildViewById(rootView, id);
      if (rlWeChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountKey;
      TextView tvAccountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountKey == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvQQBind;
      TextView tvQQBind = ViewBindings.findChildViewById(rootView, id);
      if (tvQQBind == null) {
        break missingId;
      }

      id = R.id.tvWeChatBind;
      TextView tvWeChatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatBind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here even when all fifteen ids are found.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, deleteAccount, ivAboutUs,
          ivAccountSecurity, ivCheckForUpdates, ivFeedback, rlAccount, rlChangePassword, rlQQ,
          rlWeChat, toolbar, tvAccount, tvAccountKey, tvLogOut, tvQQBind, tvWeChatBind);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
