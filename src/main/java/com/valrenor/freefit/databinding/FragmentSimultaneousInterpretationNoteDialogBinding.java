/*
 * Wraps the fragment_simultaneous_interpretation_note_dialog layout, whose only bound view is its
 * LinearLayout root. inflate builds the view tree from that layout, and bind stores the root
 * without looking up any children.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;

public final class FragmentSimultaneousInterpretationNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSimultaneousInterpretationNoteDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimultaneousInterpretationNoteDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimultaneousInterpretationNoteDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simultaneous_interpretation_note_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimultaneousInterpretationNoteDialogBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView. A root that is not
    // a LinearLayout makes the cast below throw ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSimultaneousInterpretationNoteDialogBinding((LinearLayout) rootView);
  }
}
