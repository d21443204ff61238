/*
 * Binds item_sprot_title, whose root view is itself the single TextView. tvSportName and getRoot()
 * therefore return the same object. bind does no child lookup: it rejects null and casts the root.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;

public final class ItemSprotTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSportName;

  private ItemSprotTitleBinding(@NonNull TextView rootView, @NonNull TextView tvSportName) {
    this.rootView = rootView;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TextView itself is returned. Any attaching is done by the
    // lines below.
    View root = inflater.inflate(R.layout.item_sprot_title, parent, false);
    // true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprotTitleBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" rather than failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView; any other view throws ClassCastException.
    TextView tvSportName = (TextView) rootView;

    // The same view is passed twice, once as root and once as tvSportName.
    return new ItemSprotTitleBinding((TextView) rootView, tvSportName);
  }
}
