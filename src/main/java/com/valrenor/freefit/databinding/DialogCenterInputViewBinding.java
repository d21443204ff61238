/*
 * Binds the dialog_center_input_view layout: a ConstraintLayout root with three plain Views, five
 * TextViews and one EditText. inflate creates the tree and calls bind; bind resolves all nine
 * children by ID in a fixed order and either returns a binding holding them or throws
 * NullPointerException naming the first ID it did not find. IDs such as tv_cancel, tv_message and
 * tv_title are app-wide R.id constants also used by other dialog layouts, and the lookup is scoped
 * to this root, so views of those other layouts are never matched.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class DialogCenterInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmergencyReminder;

  /**
   * Typed EditText even though its ID is tv_message, so this layout must declare that child as an
   * EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances come only from bind; the argument order must match the call at the
   * end of bind, since most parameters share a type.
   */
  private DialogCenterInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull View titleLine,
      @NonNull TextView tvCancel, @NonNull TextView tvEmergencyReminder,
      @NonNull EditText tvMessage, @NonNull TextView tvNote, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View vCenterLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.titleLine = titleLine;
    this.tvCancel = tvCancel;
    this.tvEmergencyReminder = tvEmergencyReminder;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vCenterLine = vCenterLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the view to place in a dialog or parent.
    return rootView;
  }

  @NonNull
  public static DialogCenterInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns this layout's root, not the parent;
    // when attaching is requested it happens below.
    View root = inflater.inflate(R.layout.dialog_center_input_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the rest and fall through to the single error
    // path after it.
    missingId:
    {
      id = R.id.title_line;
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
      // If the view under tv_message is not an EditText, the assignment's cast throws
      // ClassCastException instead of reaching the missing-view path.
      EditText tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      // Built only after all nine lookups succeed; a root that is not a ConstraintLayout fails the
      // cast here.
      return new DialogCenterInputViewBinding((ConstraintLayout) rootView, titleLine, tvCancel,
          tvEmergencyReminder, tvMessage, tvNote, tvRight, tvTitle, vCenterLine, vLine);
    }
    // id holds the ID of the lookup that returned null, since each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
