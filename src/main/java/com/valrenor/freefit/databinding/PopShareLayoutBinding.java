/*
 * Binds the share popup layout: a LinearLayout root holding a LinearLayout cancel row, eleven text
 * views and two RobotCircleImageView children. Both inflate overloads produce the tree and pass it
 * to bind. bind checks fourteen ids in a fixed order and builds the binding only when every one of
 * them is found. The first absent id stops the search and becomes the exception message, so later
 * missing ids go unreported until the earlier one is present.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class PopShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvQQKJ;

  @NonNull
  public final TextView tvShareFacebook;

  @NonNull
  public final TextView tvShareLine;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareStrava;

  @NonNull
  public final TextView tvShareTo;

  @NonNull
  public final TextView tvShareTwitter;

  @NonNull
  public final TextView tvShareWb;

  @NonNull
  public final TextView tvShareWeChat;

  @NonNull
  public final TextView tvShareWhatsApp;

  /**
   * These two children are held with their own type, so a view with these ids of an incompatible
   * type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RobotCircleImageView vCircleViewLeft;

  @NonNull
  public final RobotCircleImageView vCircleViewRight;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null value
   * for every field.
   */
  private PopShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull TextView tvQQKJ, @NonNull TextView tvShareFacebook, @NonNull TextView tvShareLine,
      @NonNull TextView tvSharePyq, @NonNull TextView tvShareQq, @NonNull TextView tvShareStrava,
      @NonNull TextView tvShareTo, @NonNull TextView tvShareTwitter, @NonNull TextView tvShareWb,
      @NonNull TextView tvShareWeChat, @NonNull TextView tvShareWhatsApp,
      @NonNull RobotCircleImageView vCircleViewLeft,
      @NonNull RobotCircleImageView vCircleViewRight) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.tvQQKJ = tvQQKJ;
    this.tvShareFacebook = tvShareFacebook;
    this.tvShareLine = tvShareLine;
    this.tvSharePyq = tvSharePyq;
    this.tvShareQq = tvShareQq;
    this.tvShareStrava = tvShareStrava;
    this.tvShareTo = tvShareTo;
    this.tvShareTwitter = tvShareTwitter;
    this.tvShareWb = tvShareWb;
    this.tvShareWeChat = tvShareWeChat;
    this.tvShareWhatsApp = tvShareWhatsApp;
    this.vCircleViewLeft = vCircleViewLeft;
    this.vCircleViewRight = vCircleViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates without a parent, so the root view gets no layout params
   * from a container.
   */
  @NonNull
  public static PopShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs for its LinearLayout cast. When attachToParent is true, the following addView
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view just found
    // missing. The labeled block has no exit other than the break and the return.
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.tvQQKJ;
      // With llCancel found but tvQQKJ absent, control breaks here with id equal to R.id.tvQQKJ,
      // and none of the twelve later lookups run.
      TextView tvQQKJ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQKJ == null) {
        break missingId;
      }

      id = R.id.tvShareFacebook;
      TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      id = R.id.tvShareLine;
      TextView tvShareLine = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLine == null) {
        break missingId;
      }

      id = R.id.tvSharePyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tvShareQq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tvShareStrava;
      TextView tvShareStrava = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStrava == null) {
        break missingId;
      }

      id = R.id.tvShareTo;
      TextView tvShareTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTo == null) {
        break missingId;
      }

      id = R.id.tvShareTwitter;
      TextView tvShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTwitter == null) {
        break missingId;
      }

      id = R.id.tvShareWb;
      TextView tvShareWb = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWb == null) {
        break missingId;
      }

      id = R.id.tvShareWeChat;
      TextView tvShareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeChat == null) {
        break missingId;
      }

      id = R.id.tvShareWhatsApp;
      TextView tvShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.vCircleViewLeft;
      RobotCircleImageView vCircleViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (vCircleViewLeft == null) {
        break missingId;
      }

      id = R.id.vCircleViewRight;
      RobotCircleImageView vCircleViewRight = ViewBindings.findChildViewById(rootView, id);
      if (vCircleViewRight == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast requires a LinearLayout.
      return new PopShareLayoutBinding((LinearLayout) rootView, llCancel, tvQQKJ, tvShareFacebook,
          tvShareLine, tvSharePyq, tvShareQq, tvShareStrava, tvShareTo, tvShareTwitter, tvShareWb,
          tvShareWeChat, tvShareWhatsApp, vCircleViewLeft, vCircleViewRight);
    }
    // getResourceName yields the full package:type/entry name for id, and concat builds the
    // message, so a crash report shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
