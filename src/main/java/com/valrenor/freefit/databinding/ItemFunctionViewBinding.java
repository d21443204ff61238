/*
 * Binds the item_function_view layout, whose root is a CardView holding three text views and a
 * background image view. The inflate overloads produce the root and call bind. Bind takes the root
 * itself as the cardView field and then looks up four children by id. So getRoot() and cardView
 * return the same object, and a change made through either one affects the single card.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemFunctionViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView; it is never looked up as a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemFunction;

  @NonNull
  public final ImageView itemFunctionBg;

  @NonNull
  public final TextView itemFunctionContent;

  @NonNull
  public final TextView itemFunctionName;

  private ItemFunctionViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView itemFunction, @NonNull ImageView itemFunctionBg,
      @NonNull TextView itemFunctionContent, @NonNull TextView itemFunctionName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemFunction = itemFunction;
    this.itemFunctionBg = itemFunctionBg;
    this.itemFunctionContent = itemFunctionContent;
    this.itemFunctionName = itemFunctionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a container; the caller adds the card to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the card itself; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_function_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child is present, and no missing-id message is built.
      CardView cardView = (CardView) rootView;

      // Since the card is taken from the root, the earliest id that can be reported as missing is
      // item_function.
      id = R.id.item_function;
      TextView itemFunction = ViewBindings.findChildViewById(rootView, id);
      if (itemFunction == null) {
        break missingId;
      }

      id = R.id.item_function_bg;
      ImageView itemFunctionBg = ViewBindings.findChildViewById(rootView, id);
      if (itemFunctionBg == null) {
        break missingId;
      }

      id = R.id.item_function_content;
      TextView itemFunctionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemFunctionContent == null) {
        break missingId;
      }

      id = R.id.item_function_name;
      TextView itemFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (itemFunctionName == null) {
        break missingId;
      }

      // rootView and cardView receive the same reference here.
      return new ItemFunctionViewBinding((CardView) rootView, cardView, itemFunction, itemFunctionBg,
          itemFunctionContent, itemFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
