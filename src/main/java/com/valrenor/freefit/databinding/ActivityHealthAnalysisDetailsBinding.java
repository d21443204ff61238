/*
 * Binds the activity_health_analysis_details layout to two text views and a toolbar under a
 * LinearLayout root. inflate creates the tree, optionally attaches it, then defers to bind. bind
 * checks each required view in turn and either returns the filled binding or throws with the
 * resource name of the first view it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityHealthAnalysisDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthAnalysisDetailsTv;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHealthAnalysisDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthAnalysisDetailsTv, @NonNull TextView healthTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.healthAnalysisDetailsTv = healthAnalysisDetailsTv;
    this.healthTitle = healthTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater; passing parent here only shapes
    // the root's layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_health_analysis_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAnalysisDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.health_analysis_details_tv;
      TextView healthAnalysisDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (healthAnalysisDetailsTv == null) {
        break missingId;
      }

      id = R.id.health_title;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      // The toolbar id also appears in the other health layouts here. The lookup is made under
      // rootView, so only the toolbar inside this tree is bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHealthAnalysisDetailsBinding((LinearLayout) rootView,
          healthAnalysisDetailsTv, healthTitle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so the
    // error points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
