/*
 * Binds the seven required child views of the activity_select_language layout, and its
 * LinearLayout root, to final typed fields. Both inflate overloads create the tree and then call
 * bind, which looks each child up by id and builds the binding only if all are found. A missing
 * view ends bind with a NullPointerException that names the first absent id in lookup order.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SideIndexBar;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as the LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton iflySimultaneousInterpretationSelectLanguageOriginalRb;

  /**
   * Looked up from the root like the two radio buttons, so the binding does not depend on whether
   * those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup iflySimultaneousInterpretationSelectLanguageRg;

  @NonNull
  public final RadioButton iflySimultaneousInterpretationSelectLanguageTranslateRb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SideIndexBar waveSideBarView;

  /**
   * Private, so instances come only from bind with every view already checked for null.
   */
  private ActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton iflySimultaneousInterpretationSelectLanguageOriginalRb,
      @NonNull RadioGroup iflySimultaneousInterpretationSelectLanguageRg,
      @NonNull RadioButton iflySimultaneousInterpretationSelectLanguageTranslateRb,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull Toolbar toolbar, @NonNull SideIndexBar waveSideBarView) {
    this.rootView = rootView;
    this.iflySimultaneousInterpretationSelectLanguageOriginalRb = iflySimultaneousInterpretationSelectLanguageOriginalRb;
    this.iflySimultaneousInterpretationSelectLanguageRg = iflySimultaneousInterpretationSelectLanguageRg;
    this.iflySimultaneousInterpretationSelectLanguageTranslateRb = iflySimultaneousInterpretationSelectLanguageTranslateRb;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
    this.waveSideBarView = waveSideBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater, so inflate returns the inflated
   * root itself for bind; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it still names the view that was not found.
   * With both recyclerView and toolbar absent, the exception reports recyclerView, the earlier of
   * the two.
   */
  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waveSideBarView;
      // SideIndexBar comes from the app's widget package; the view with this id must be of that
      // class or a subclass, or the assignment throws ClassCastException.
      SideIndexBar waveSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBarView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, once all seven children have been found.
      return new ActivitySelectLanguageBinding((LinearLayout) rootView,
          iflySimultaneousInterpretationSelectLanguageOriginalRb,
          iflySimultaneousInterpretationSelectLanguageRg,
          iflySimultaneousInterpretationSelectLanguageTranslateRb, recyclerView, recyclerView2,
          toolbar, waveSideBarView);
    }
    // Reached only by a break; getResourceName converts the failed id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
