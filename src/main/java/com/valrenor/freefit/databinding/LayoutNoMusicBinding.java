/*
 * Binds the no-music layout: a LinearLayout root with one required text view whose id is no_music,
 * exposed as noMusic. inflate builds the tree and hands it to bind. When that child is absent,
 * bind fails with the id's resource name.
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

public final class LayoutNoMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMusic;

  private LayoutNoMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView noMusic) {
    this.rootView = rootView;
    this.noMusic = noMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout instead of parent. The manual addView
    // supplies the attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path with id still set.
    missingId: {
      id = R.id.no_music;
      TextView noMusic = ViewBindings.findChildViewById(rootView, id);
      if (noMusic == null) {
        break missingId;
      }

      return new LayoutNoMusicBinding((LinearLayout) rootView, noMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
