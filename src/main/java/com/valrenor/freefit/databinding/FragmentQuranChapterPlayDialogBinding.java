/*
 * Binds the three views of the fragment_quran_chapter_play_dialog layout, whose root must be a
 * FrameLayout. inflate builds the tree and calls bind, which looks up dialog_quran_chapter_all,
 * dialog_quran_chapter_next and dialog_quran_chapter_pointer in that order and passes them to the
 * private constructor, which only stores them.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentQuranChapterPlayDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogQuranChapterAll;

  @NonNull
  public final TextView dialogQuranChapterNext;

  @NonNull
  public final TextView dialogQuranChapterPointer;

  private FragmentQuranChapterPlayDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogQuranChapterAll, @NonNull TextView dialogQuranChapterNext,
      @NonNull TextView dialogQuranChapterPointer) {
    this.rootView = rootView;
    this.dialogQuranChapterAll = dialogQuranChapterAll;
    this.dialogQuranChapterNext = dialogQuranChapterNext;
    this.dialogQuranChapterPointer = dialogQuranChapterPointer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranChapterPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranChapterPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true the parent must be non-null and
    // receives the root only afterwards, so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_quran_chapter_play_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranChapterPlayDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the break leaves the block with id naming that view; for example,
    // if only dialog_quran_chapter_next is absent, the first lookup succeeds, the second breaks,
    // and the pointer view is never searched.
    missingId: {
      id = R.id.dialog_quran_chapter_all;
      LinearLayout dialogQuranChapterAll = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuranChapterAll == null) {
        break missingId;
      }

      id = R.id.dialog_quran_chapter_next;
      TextView dialogQuranChapterNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuranChapterNext == null) {
        break missingId;
      }

      id = R.id.dialog_quran_chapter_pointer;
      TextView dialogQuranChapterPointer = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuranChapterPointer == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root type differs, even
      // when all three children exist.
      return new FragmentQuranChapterPlayDialogBinding((FrameLayout) rootView,
          dialogQuranChapterAll, dialogQuranChapterNext, dialogQuranChapterPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
