/*
 * Gives typed access to the seven required views of the activity_feedback layout under a
 * LinearLayout root: three EditTexts, two TextViews, a LinearLayout and a Toolbar. inflate builds
 * the tree and passes it to bind. bind looks each ID up in turn and either constructs the binding
 * with every field set or throws naming the first ID it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedBackContent;

  @NonNull
  public final EditText etFeedbackName;

  @NonNull
  public final EditText etFeedbackTel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView rcbSubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFontCount;

  /**
   * The three EditText and two TextView parameters can be swapped without a compile error, so bind
   * must pass them in exactly this order.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedBackContent, @NonNull EditText etFeedbackName,
      @NonNull EditText etFeedbackTel, @NonNull LinearLayout llContent,
      @NonNull TextView rcbSubmit, @NonNull Toolbar toolbar, @NonNull TextView tvFontCount) {
    this.rootView = rootView;
    this.etFeedBackContent = etFeedBackContent;
    this.etFeedbackName = etFeedbackName;
    this.etFeedbackTel = etFeedbackTel;
    this.llContent = llContent;
    this.rcbSubmit = rcbSubmit;
    this.toolbar = toolbar;
    this.tvFontCount = tvFontCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView does the
    // attaching, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, so if both rcbSubmit and tv_font_count are missing, the message
    // names rcbSubmit.
    missingId: {
      id = R.id.etFeedBackContent;
      EditText etFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedBackContent == null) {
        break missingId;
      }

      id = R.id.etFeedbackName;
      EditText etFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackName == null) {
        break missingId;
      }

      id = R.id.etFeedbackTel;
      EditText etFeedbackTel = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackTel == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcbSubmit;
      TextView rcbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rcbSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_font_count;
      TextView tvFontCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFontCount == null) {
        break missingId;
      }

      // Runs only after all seven lookups return a view; the LinearLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etFeedBackContent, etFeedbackName,
          etFeedbackTel, llContent, rcbSubmit, toolbar, tvFontCount);
    }
    // Names the missing ID, e.g. com.valrenor.freefit:id/llContent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
