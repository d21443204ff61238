/*
 * Wraps the fragment_mobile_earphone_note_dialog layout, whose root must be a LinearLayout, in a
 * binding that holds only that root and no child views; inflate and bind follow the same inflate,
 * attach, then bind flow as FragmentMeBinding.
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

public final class FragmentMobileEarphoneNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMobileEarphoneNoteDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileEarphoneNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileEarphoneNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobile_earphone_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileEarphoneNoteDialogBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root; without it the cast below would let null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMobileEarphoneNoteDialogBinding((LinearLayout) rootView);
  }
}
