/*
 * Binds the dialog_center_ota_view layout: a ConstraintLayout root with five TextViews and two
 * plain Views. The inflate overloads inflate and hand the tree to bind; bind checks the seven
 * children in order and either builds the binding or throws with the name of the first absent ID.
 * Unlike the other center dialogs it has no title_line child, and tv_message is a plain TextView
 * here.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class DialogCenterOtaViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmergencyReminder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View vLine;

  /**
   * Private: only bind creates instances, so every field is guaranteed non-null; argument order
   * must match the call in bind because several parameters share a type.
   */
  private DialogCenterOtaViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvEmergencyReminder, @NonNull TextView tvMessage, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View vCenterLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEmergencyReminder = tvEmergencyReminder;
    this.tvMessage = tvMessage;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vCenterLine = vCenterLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view the binding was created from.
    return rootView;
  }

  @NonNull
  public static DialogCenterOtaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterOtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns this layout's root; attaching is
    // done manually below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_center_ota_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterOtaViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the child that was
    // missing.
    missingId:
    {
      id = R.id.tv_cancel;
      // The lookup searches only the children of rootView, so an ID reused by other dialog layouts
      // matches nothing outside this tree.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_emergency_reminder;
      TextView tvEmergencyReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyReminder == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // Declared as TextView, so any TextView subclass under this ID, an EditText included, is
      // accepted.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogCenterOtaViewBinding((ConstraintLayout) rootView, tvCancel,
          tvEmergencyReminder, tvMessage, tvRight, tvTitle, vCenterLine, vLine);
    }
    // Example: if tv_right is absent, the first three lookups pass, the fourth breaks, and the
    // message names tv_right by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
