/*
 * Binds the item_ifly_hot_select_language layout: a CardView root with one required TextView
 * child. bind casts the root, looks up the single child by id, and throws a NullPointerException
 * with its resource name if that child is absent.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemIflyHotSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemFunctionName;

  private ItemIflyHotSelectLanguageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView itemFunctionName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemFunctionName = itemFunctionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIflyHotSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIflyHotSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ifly_hot_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIflyHotSelectLanguageBinding bind(@NonNull View rootView) {
    // The root is cast before the child lookup, so a root that is not a CardView fails with
    // ClassCastException even when the child exists. The cardView field and the root field end up
    // as the same object.
    CardView cardView = (CardView) rootView;

    int id = R.id.item_function_name;
    TextView itemFunctionName = ViewBindings.findChildViewById(rootView, id);
    if (itemFunctionName == null) {
      // With only one child to check, the error is raised in place rather than through a labeled
      // break.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemIflyHotSelectLanguageBinding((CardView) rootView, cardView,
        itemFunctionName);
  }
}
