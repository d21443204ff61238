/*
 * Binds the twenty-three required child views of the activity_search_device layout, plus its
 * ConstraintLayout root, to final typed fields. inflate creates the view tree and passes its root
 * to bind, or a caller hands bind a root it already has. bind fetches each child by id in a fixed
 * order and constructs the binding only when all are present. If any is absent, it throws a
 * NullPointerException carrying the resource name of the first missing id, so no instance ever has
 * an unset field. The Java field names drop the underscores of some resource ids, for example
 * iv_icon becomes ivIcon.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RippleImageView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, not the child bound as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate child from rootView even though both are ConstraintLayouts, because the lookups in
   * bind never match the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EasySwipeMenuLayout esmMyDevice;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llSearchFinish;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final RippleImageView rivSearch;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDeleteDes;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMyDeviceConnectState;

  @NonNull
  public final TextView tvMyDeviceTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvSearchFinish;

  /**
   * Typed as a plain View, so whatever view type the layout uses under v_line satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final RelativeLayout vSearchBg;

  /**
   * Only bind calls this constructor, and it passes a non-null view for every parameter; the order
   * of arguments must match the order of parameters, since most share the types TextView and
   * ImageView and would be swapped without any compile error.
   */
  private ActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView delete,
      @NonNull EasySwipeMenuLayout esmMyDevice, @NonNull FrameLayout flTitleBar,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLoading, @NonNull ImageView ivScan,
      @NonNull LinearLayout llSearchFinish, @NonNull LinearLayout llSearching,
      @NonNull RippleImageView rivSearch, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvDeleteDes, @NonNull TextView tvDeviceMac, @NonNull TextView tvLoading,
      @NonNull TextView tvMyDeviceConnectState, @NonNull TextView tvMyDeviceTitle,
      @NonNull TextView tvName, @NonNull TextView tvResearch, @NonNull TextView tvSearchFinish,
      @NonNull View vLine, @NonNull RelativeLayout vSearchBg) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.esmMyDevice = esmMyDevice;
    this.flTitleBar = flTitleBar;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.ivScan = ivScan;
    this.llSearchFinish = llSearchFinish;
    this.llSearching = llSearching;
    this.rivSearch = rivSearch;
    this.rvDevice = rvDevice;
    this.tvDeleteDes = tvDeleteDes;
    this.tvDeviceMac = tvDeviceMac;
    this.tvLoading = tvLoading;
    this.tvMyDeviceConnectState = tvMyDeviceConnectState;
    this.tvMyDeviceTitle = tvMyDeviceTitle;
    this.tvName = tvName;
    this.tvResearch = tvResearch;
    this.tvSearchFinish = tvSearchFinish;
    this.vLine = vLine;
    this.vSearchBg = vSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller attaches the returned root, such as through
   * setContentView.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the inflated root rather than the parent;
   * attaching is done afterwards with addView, which needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first and then looks the view up, so a break leaves id naming the view that
   * was not found. The first gap in this order is the one reported: if both ivBack and tvName are
   * missing, the exception names ivBack.
   */
  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.esmMyDevice;
      // findChildViewById returns its result with an unchecked cast, so a view that has this id
      // but a different type fails with a ClassCastException at this assignment rather than
      // returning null.
      EasySwipeMenuLayout esmMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (esmMyDevice == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llSearchFinish;
      LinearLayout llSearchFinish = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFinish == null) {
        break missingId;
      }

      id = R.id.llSearching;
      LinearLayout llSearching = ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      id = R.id.rivSearch;
      // RippleImageView comes from the app's own widget package; the layout must declare a view of
      // that class, or a subclass, under rivSearch.
      RippleImageView rivSearch = ViewBindings.findChildViewById(rootView, id);
      if (rivSearch == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tvDeleteDes;
      TextView tvDeleteDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDes == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvMyDeviceConnectState;
      TextView tvMyDeviceConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceConnectState == null) {
        break missingId;
      }

      id = R.id.tv_my_device_title;
      TextView tvMyDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResearch;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tvSearchFinish;
      TextView tvSearchFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFinish == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_search_bg;
      RelativeLayout vSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found; a root of
      // another type throws ClassCastException here.
      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, content, delete,
          esmMyDevice, flTitleBar, frameLayout, ivBack, ivIcon, ivLoading, ivScan, llSearchFinish,
          llSearching, rivSearch, rvDevice, tvDeleteDes, tvDeviceMac, tvLoading,
          tvMyDeviceConnectState, tvMyDeviceTitle, tvName, tvResearch, tvSearchFinish, vLine,
          vSearchBg);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
