/*
 * Binds the item_topic_view layout, a CardView holding a ConstraintLayout, an icon, a date and
 * three other text views, to typed final fields. inflate creates the tree and delegates to bind.
 * bind resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first one absent. The root is exposed twice, through getRoot() and through the public cardView
 * field, and both point at the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemTopicViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: the root itself, not a looked-up child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ImageView ivTopIconImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicContentUnit;

  @NonNull
  public final TextView tvTopicString;

  private ItemTopicViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clTopic, @NonNull ImageView ivTopIconImage, @NonNull TextView tvDate,
      @NonNull TextView tvTopicContent, @NonNull TextView tvTopicContentUnit,
      @NonNull TextView tvTopicString) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clTopic = clTopic;
    this.ivTopIconImage = ivTopIconImage;
    this.tvDate = tvDate;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicContentUnit = tvTopicContentUnit;
    this.tvTopicString = tvTopicString;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root's layout attributes
    // resolve against that parent's type. The addView below attaches the root only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.item_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The card is taken by casting the root, not by an id lookup, because
      // ViewBindings.findChildViewById searches only below the given view. This step cannot fail
      // on a missing view; it fails only with a ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.clTopic;
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_image;
      ImageView ivTopIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIconImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tvTopicContentUnit;
      TextView tvTopicContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_topic_string;
      TextView tvTopicString = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicString == null) {
        break missingId;
      }

      return new ItemTopicViewBinding((CardView) rootView, cardView, clTopic, ivTopIconImage, tvDate,
          tvTopicContent, tvTopicContentUnit, tvTopicString);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
