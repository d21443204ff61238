/*
 * Binds the views of the activity_use_help layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up the toolbar and three text views under the root. If any of
 * them is absent, bind throws with that id's resource name. The constructor is private and only
 * bind calls it, so every public field of an existing binding refers to a view that was found.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityUseHelpBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGoSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView useHelpContent;

  private ActivityUseHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvGoSet, @NonNull TextView tvTitle, @NonNull TextView useHelpContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvGoSet = tvGoSet;
    this.tvTitle = tvTitle;
    this.useHelpContent = useHelpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params; addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_use_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGoSet;
      TextView tvGoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.use_help_content;
      TextView useHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (useHelpContent == null) {
        break missingId;
      }

      return new ActivityUseHelpBinding((ConstraintLayout) rootView, toolbar, tvGoSet, tvTitle,
          useHelpContent);
    }
    // Reached only after a break, and id still holds the lookup that failed. For example, if
    // toolbar and tvGoSet were found but tvTitle is missing, id is R.id.tvTitle and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
