/*
 * Binds the bottom_dialg_select_picture layout, which has a ConstraintLayout root holding one
 * LinearLayout and three TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the four ids in order and creates the binding only when all four are present. If a view is
 * missing, bind throws NullPointerException naming that view, so a returned binding never holds a
 * null field.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class BottomDialgSelectPictureBinding implements ViewBinding {
  /**
   * Unlike in the activity bindings, the root here is a ConstraintLayout, and bind casts the view
   * it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  private BottomDialgSelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvCamera, @NonNull TextView tvCancel,
      @NonNull TextView tvPhotoAlbum) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialgSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialgSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view is added to parent below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialg_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialgSelectPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so a break leaves it naming the absent view. For
      // example, an absent tvCancel is reported as com.valrenor.freefit:id/tvCancel.
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoAlbum;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      // This line runs only when all four views were found. A root of any type other than
      // ConstraintLayout throws ClassCastException at this cast.
      return new BottomDialgSelectPictureBinding((ConstraintLayout) rootView, llTop, tvCamera,
          tvCancel, tvPhotoAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
