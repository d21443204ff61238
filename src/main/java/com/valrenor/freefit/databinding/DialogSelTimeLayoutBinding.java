/*
 * Binds the time-selection dialog layout to typed view references. inflate builds the tree from
 * dialog_sel_time_layout and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding all nine or throws, naming the first id it could not find.
 * Callers then read the public fields, such as the two WheelView pickers and the four TextViews,
 * and get the FrameLayout root from getRoot.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrenor.freefit.R;

public final class DialogSelTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final WheelView minutePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, which only calls it once all nine lookups have
   * returned non-null views.
   */
  private DialogSelTimeLayoutBinding(@NonNull FrameLayout rootView, @NonNull WheelView hourPicker,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llTime, @NonNull WheelView minutePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvDefine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.llTime = llTime;
    this.minutePicker = minutePicker;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDefine = tvDefine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's own layout attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // always left to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sel_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in the order below and stop at the first missing view, so if both tvCancel and
    // tvTitle are absent, the exception names tv_cancel.
    missingId: {
      id = R.id.hourPicker;
      WheelView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      WheelView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new DialogSelTimeLayoutBinding((FrameLayout) rootView, hourPicker, layoutContent,
          layoutTitle, llTime, minutePicker, tvCancel, tvContent, tvDefine, tvTitle);
    }
    // Reached only by a break, when id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
