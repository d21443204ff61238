/*
 * Gives typed access to the views of the fragment_canvas layout: an image, three text views and a
 * seek bar under a RelativeLayout root. inflate builds the tree and passes it to bind, which finds
 * each child by ID, fails on the first one missing, and otherwise hands all five to the private
 * constructor.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentCanvasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView largeTv;

  @NonNull
  public final TextView midTv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView smallTv;

  private FragmentCanvasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView largeTv, @NonNull TextView midTv, @NonNull SeekBar seekBar,
      @NonNull TextView smallTv) {
    this.rootView = rootView;
    this.iv = iv;
    this.largeTv = largeTv;
    this.midTv = midTv;
    this.seekBar = seekBar;
    this.smallTv = smallTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is added separately so bind always gets the
    // layout's own top view, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break keeps the failing ID: if iv exists but
    // largeTv does not, the message names largeTv, and midTv, seekBar and smallTv are never
    // searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.largeTv;
      TextView largeTv = ViewBindings.findChildViewById(rootView, id);
      if (largeTv == null) {
        break missingId;
      }

      id = R.id.midTv;
      TextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smallTv;
      TextView smallTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTv == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a RelativeLayout, or ClassCastException
      // is thrown.
      return new FragmentCanvasBinding((RelativeLayout) rootView, iv, largeTv, midTv, seekBar,
          smallTv);
    }
    // The resource name of the failing ID makes the message point at the exact view in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
