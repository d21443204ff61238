/*
 * Binds three required views of the fragment_select_language layout, a RecyclerView, an ImageView
 * and a SideIndexBar, to final fields under a LinearLayout root. Both inflate overloads lead to
 * bind. bind resolves the views in declaration order and throws a NullPointerException carrying
 * the resource name of the first id it cannot find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SideIndexBar;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectLanguageCloseIv;

  @NonNull
  public final SideIndexBar waveSideBarView;

  private FragmentSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectLanguageCloseIv,
      @NonNull SideIndexBar waveSideBarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectLanguageCloseIv = selectLanguageCloseIv;
    this.waveSideBarView = waveSideBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. Any attaching happens
    // afterwards through addView, so the value passed to bind stays the root.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent combined with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup. If recyclerView is found but
    // select_language_close_iv is not, id is R.id.select_language_close_iv and waveSideBarView is
    // never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_language_close_iv;
      ImageView selectLanguageCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageCloseIv == null) {
        break missingId;
      }

      id = R.id.waveSideBarView;
      // The generic lookup result is cast to SideIndexBar on assignment, so a view with this id of
      // another class throws ClassCastException rather than returning null.
      SideIndexBar waveSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBarView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentSelectLanguageBinding((LinearLayout) rootView, recyclerView,
          selectLanguageCloseIv, waveSideBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
