/*
 * Binds the dialog_center_view layout: a ConstraintLayout root with three plain Views and five
 * TextViews. The inflate overloads inflate the layout and pass it to bind; bind resolves the eight
 * children in a fixed order and returns a binding holding them, or throws NullPointerException
 * naming the first ID not found. It has the same children as the input dialog binding except that
 * tv_message is a TextView here and there is no tv_note.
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

public final class DialogCenterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View titleLine;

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
   * Private constructor reached only from bind; all eight children have passed their null checks
   * by then, and argument order must match the call in bind.
   */
  private DialogCenterViewBinding(@NonNull ConstraintLayout rootView, @NonNull View titleLine,
      @NonNull TextView tvCancel, @NonNull TextView tvEmergencyReminder,
      @NonNull TextView tvMessage, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View vCenterLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.titleLine = titleLine;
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
    // Returns the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; a true
    // attachToParent is handled below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any failed lookup straight to the error path, skipping the lookups
    // that follow.
    missingId:
    {
      id = R.id.title_line;
      // A plain View field accepts a child of any class, so this lookup can only fail by being
      // absent, never by a type mismatch.
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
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
      // tv_message must be a TextView here; a view of another class with this ID throws
      // ClassCastException at the assignment.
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

      // Built only after all eight children are found; the root must be a ConstraintLayout or the
      // cast throws here.
      return new DialogCenterViewBinding((ConstraintLayout) rootView, titleLine, tvCancel,
          tvEmergencyReminder, tvMessage, tvRight, tvTitle, vCenterLine, vLine);
    }
    // id holds the ID whose lookup came back null, because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
