/*
 * Binds the update-tips popup layout: a ConstraintLayout root with cancel and confirm text views,
 * two image views, a progress bar, title and content text views and a plain background view, all
 * of them required. The inflate overloads create the tree and pass it to bind. bind checks the
 * eight ids in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class PopTipsUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnConfirm are held as TextView, so the views with ids btn_cancel and
   * btn_confirm must be TextViews or subclasses for bind's assignments to succeed.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivUpdatePopBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * vBg is a plain View, so any widget type carrying the id vBg passes.
   */
  @NonNull
  public final View vBg;

  private PopTipsUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView ivLine, @NonNull ImageView ivUpdatePopBg,
      @NonNull ProgressBar progress, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivLine = ivLine;
    this.ivUpdatePopBg = ivUpdatePopBg;
    this.progress = progress;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for the ConstraintLayout cast in bind.
    // When attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_tips_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipsUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run btn_cancel, btn_confirm, iv_line, ivUpdatePopBg, progress, tv_update_content,
    // tv_update_title, vBg. If progress is absent, id stays R.id.progress at the break and the
    // three later ids are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivUpdatePopBg;
      ImageView ivUpdatePopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePopBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new PopTipsUpdateBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, ivLine,
          ivUpdatePopBg, progress, tvUpdateContent, tvUpdateTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
