/*
 * Binds the layout R.layout.item_barrage, a LinearLayout root, to three TextViews. inflate
 * delivers the inflated root to bind. bind looks up item_barrage_text_clear_tv,
 * item_barrage_text_color_tv and item_barrage_text_tv in that order and stops with an exception at
 * the first one not found. Otherwise it returns a holder with all three set.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBarrageTextClearTv;

  @NonNull
  public final TextView itemBarrageTextColorTv;

  @NonNull
  public final TextView itemBarrageTextTv;

  /**
   * Reached only from bind, with all three views already checked non-null.
   */
  private ItemBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBarrageTextClearTv, @NonNull TextView itemBarrageTextColorTv,
      @NonNull TextView itemBarrageTextTv) {
    this.rootView = rootView;
    this.itemBarrageTextClearTv = itemBarrageTextClearTv;
    this.itemBarrageTextColorTv = itemBarrageTextColorTv;
    this.itemBarrageTextTv = itemBarrageTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout attributes produce no layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root rather than parent. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so the value left after a break is always the one
      // that failed.
      id = R.id.item_barrage_text_clear_tv;
      TextView itemBarrageTextClearTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBarrageTextClearTv == null) {
        break missingId;
      }

      id = R.id.item_barrage_text_color_tv;
      TextView itemBarrageTextColorTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBarrageTextColorTv == null) {
        break missingId;
      }

      id = R.id.item_barrage_text_tv;
      TextView itemBarrageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBarrageTextTv == null) {
        break missingId;
      }

      return new ItemBarrageBinding((LinearLayout) rootView, itemBarrageTextClearTv,
          itemBarrageTextColorTv, itemBarrageTextTv);
    }
    // When only the last view is absent, id is item_barrage_text_tv, and the message is "Missing
    // required view with ID: " plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
