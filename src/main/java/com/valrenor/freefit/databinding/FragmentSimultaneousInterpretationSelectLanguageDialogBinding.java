/*
 * Gives typed access to the views of the
 * fragment_simultaneous_interpretation_select_language_dialog layout. inflate creates the view
 * tree from that layout and always finishes in bind. bind finds seven required children beneath
 * the LinearLayout root: two ImageViews, a RadioGroup, two RadioButtons, a RecyclerView and a
 * SideIndexBar. It passes them to the private constructor in a fixed order. The instance then only
 * exposes them as final fields, plus the root through getRoot, and a tree inflated elsewhere from
 * the same layout can be handed straight to bind.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SideIndexBar;

public final class FragmentSimultaneousInterpretationSelectLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iflyDialogSwapLanguageIv;

  @NonNull
  public final ImageView iflySimultaneousInterpretationSelectLanguageFinishIv;

  /**
   * The RadioButtons and the RadioGroup are looked up separately by ID; nothing here links them,
   * so how the buttons relate to the group is set by the layout alone.
   */
  @NonNull
  public final RadioButton iflySimultaneousInterpretationSelectLanguageOriginalRb;

  @NonNull
  public final RadioGroup iflySimultaneousInterpretationSelectLanguageRg;

  @NonNull
  public final RadioButton iflySimultaneousInterpretationSelectLanguageTranslateRb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideIndexBar waveSideBarView;

  /**
   * Both ImageViews and both RadioButtons are same-typed pairs in this list, so swapping either
   * pair at the call in bind compiles but crosses the fields.
   */
  private FragmentSimultaneousInterpretationSelectLanguageDialogBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView iflyDialogSwapLanguageIv,
      @NonNull ImageView iflySimultaneousInterpretationSelectLanguageFinishIv,
      @NonNull RadioButton iflySimultaneousInterpretationSelectLanguageOriginalRb,
      @NonNull RadioGroup iflySimultaneousInterpretationSelectLanguageRg,
      @NonNull RadioButton iflySimultaneousInterpretationSelectLanguageTranslateRb,
      @NonNull RecyclerView recyclerView, @NonNull SideIndexBar waveSideBarView) {
    this.rootView = rootView;
    this.iflyDialogSwapLanguageIv = iflyDialogSwapLanguageIv;
    this.iflySimultaneousInterpretationSelectLanguageFinishIv = iflySimultaneousInterpretationSelectLanguageFinishIv;
    this.iflySimultaneousInterpretationSelectLanguageOriginalRb = iflySimultaneousInterpretationSelectLanguageOriginalRb;
    this.iflySimultaneousInterpretationSelectLanguageRg = iflySimultaneousInterpretationSelectLanguageRg;
    this.iflySimultaneousInterpretationSelectLanguageTranslateRb = iflySimultaneousInterpretationSelectLanguageTranslateRb;
    this.recyclerView = recyclerView;
    this.waveSideBarView = waveSideBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimultaneousInterpretationSelectLanguageDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimultaneousInterpretationSelectLanguageDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can create layout params for the root;
    // attaching is done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simultaneous_interpretation_select_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened here, so a missing child throws after the root has been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSimultaneousInterpretationSelectLanguageDialogBinding bind(
      @NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and leaves id at the lookup that failed. If both ImageViews and
    // the original RadioButton are found but the RadioGroup is not, id is
    // R.id.ifly_simultaneous_interpretation_select_language_rg when the break runs, and that name
    // goes into the exception.
    missingId: {
      id = R.id.ifly_dialog_swap_language_iv;
      ImageView iflyDialogSwapLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (iflyDialogSwapLanguageIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_select_language_finish_iv;
      ImageView iflySimultaneousInterpretationSelectLanguageFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationSelectLanguageFinishIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_select_language_original_rb;
      RadioButton iflySimultaneousInterpretationSelectLanguageOriginalRb = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationSelectLanguageOriginalRb == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_select_language_rg;
      RadioGroup iflySimultaneousInterpretationSelectLanguageRg = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationSelectLanguageRg == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_select_language_translate_rb;
      RadioButton iflySimultaneousInterpretationSelectLanguageTranslateRb = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationSelectLanguageTranslateRb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; nothing in this class sets an adapter or layout
      // manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.waveSideBarView;
      // The lookup casts to SideIndexBar through the generic return type, so a view of another
      // type with this ID throws ClassCastException instead of counting as missing.
      SideIndexBar waveSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, and the arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentSimultaneousInterpretationSelectLanguageDialogBinding((LinearLayout) rootView,
          iflyDialogSwapLanguageIv, iflySimultaneousInterpretationSelectLanguageFinishIv,
          iflySimultaneousInterpretationSelectLanguageOriginalRb,
          iflySimultaneousInterpretationSelectLanguageRg,
          iflySimultaneousInterpretationSelectLanguageTranslateRb, recyclerView, waveSideBarView);
    }
    // The numeric ID is turned into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
