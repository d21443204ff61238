/*
 * Wraps the views of the fragment_dial_video_custom layout so code can reach them through typed
 * final fields instead of repeated ID lookups. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind looks up each required child by resource ID in a fixed order,
 * then either builds the binding once every view is found or throws on the first absent one. The
 * root RelativeLayout comes back from getRoot, and the 38 child references never change for the
 * life of the object, so one binding describes one inflated tree only.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.watchFace.view.SingleSelectGridLayout;

public final class FragmentDialVideoCustomBinding implements ViewBinding {

  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind passes in the
   * same view it searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under this ID must be a RelativeLayout, otherwise the
   * typed assignment in bind fails with a class cast error.
   */
  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final SwitchCompat dateSwitchCompat;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTime2;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RelativeLayout ivPreviewLl;

  @NonNull
  public final LinearLayout lLPreviewAdd;

  @NonNull
  public final LinearLayout llDateHide;

  /**
   * The five rbTextDirection views are held as TextView, so only TextView methods are reachable
   * through these fields without a cast.
   */
  @NonNull
  public final TextView rbTextDirectionLeftBottom;

  @NonNull
  public final TextView rbTextDirectionLeftTop;

  @NonNull
  public final TextView rbTextDirectionMid;

  @NonNull
  public final TextView rbTextDirectionRightBottom;

  @NonNull
  public final TextView rbTextDirectionRightTop;

  /**
   * The twelve rbTypeface fields appear in string order of their names, so rbTypeface10, 11 and 12
   * sit between 1 and 2; the constructor and bind follow the same order.
   */
  @NonNull
  public final ImageView rbTypeface1;

  @NonNull
  public final ImageView rbTypeface10;

  @NonNull
  public final ImageView rbTypeface11;

  @NonNull
  public final ImageView rbTypeface12;

  @NonNull
  public final ImageView rbTypeface2;

  @NonNull
  public final ImageView rbTypeface3;

  @NonNull
  public final ImageView rbTypeface4;

  @NonNull
  public final ImageView rbTypeface5;

  @NonNull
  public final ImageView rbTypeface6;

  @NonNull
  public final ImageView rbTypeface7;

  @NonNull
  public final ImageView rbTypeface8;

  @NonNull
  public final ImageView rbTypeface9;

  /**
   * SingleSelectGridLayout is a view class from the app's own watchFace package; the field type
   * ties this ID to that class, so the layout must declare a view of that class here.
   */
  @NonNull
  public final SingleSelectGridLayout singleSelectTimeColor;

  @NonNull
  public final SingleSelectGridLayout singleSelectTimeDirection;

  @NonNull
  public final LinearLayout timeL2;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView tvDialCustomSave;

  @NonNull
  public final TextView tvResetDefault;

  @NonNull
  public final TextView tvTextDirection;

  @NonNull
  public final TextView tvTypefaceColor;

  @NonNull
  public final TextView weekTime;

  @NonNull
  public final TextView weekTime2;

  /**
   * Private so that instances come only from bind, which checks every argument first; the 38 view
   * parameters after rootView must line up with the argument list in bind, and because many share
   * the TextView or ImageView type, a swapped pair would still compile but wire fields to the
   * wrong views.
   */
  private FragmentDialVideoCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull SwitchCompat dateSwitchCompat,
      @NonNull TextView dateTime, @NonNull TextView dateTime2, @NonNull ImageView ivPreview,
      @NonNull RelativeLayout ivPreviewLl, @NonNull LinearLayout lLPreviewAdd,
      @NonNull LinearLayout llDateHide, @NonNull TextView rbTextDirectionLeftBottom,
      @NonNull TextView rbTextDirectionLeftTop, @NonNull TextView rbTextDirectionMid,
      @NonNull TextView rbTextDirectionRightBottom, @NonNull TextView rbTextDirectionRightTop,
      @NonNull ImageView rbTypeface1, @NonNull ImageView rbTypeface10,
      @NonNull ImageView rbTypeface11, @NonNull ImageView rbTypeface12,
      @NonNull ImageView rbTypeface2, @NonNull ImageView rbTypeface3,
      @NonNull ImageView rbTypeface4, @NonNull ImageView rbTypeface5, @NonNull ImageView rbTypeface6,
      @NonNull ImageView rbTypeface7, @NonNull ImageView rbTypeface8, @NonNull ImageView rbTypeface9,
      @NonNull SingleSelectGridLayout singleSelectTimeColor,
      @NonNull SingleSelectGridLayout singleSelectTimeDirection, @NonNull LinearLayout timeL2,
      @NonNull LinearLayout timeLl, @NonNull RelativeLayout timeRl, @NonNull TextView timeText,
      @NonNull TextView timeText2, @NonNull TextView tvDialCustomSave,
      @NonNull TextView tvResetDefault, @NonNull TextView tvTextDirection,
      @NonNull TextView tvTypefaceColor, @NonNull TextView weekTime, @NonNull TextView weekTime2) {
    // Only stores references, so the fields and the layout tree refer to the same view objects.
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.dateSwitchCompat = dateSwitchCompat;
    this.dateTime = dateTime;
    this.dateTime2 = dateTime2;
    this.ivPreview = ivPreview;
    this.ivPreviewLl = ivPreviewLl;
    this.lLPreviewAdd = lLPreviewAdd;
    this.llDateHide = llDateHide;
    this.rbTextDirectionLeftBottom = rbTextDirectionLeftBottom;
    this.rbTextDirectionLeftTop = rbTextDirectionLeftTop;
    this.rbTextDirectionMid = rbTextDirectionMid;
    this.rbTextDirectionRightBottom = rbTextDirectionRightBottom;
    this.rbTextDirectionRightTop = rbTextDirectionRightTop;
    this.rbTypeface1 = rbTypeface1;
    this.rbTypeface10 = rbTypeface10;
    this.rbTypeface11 = rbTypeface11;
    this.rbTypeface12 = rbTypeface12;
    this.rbTypeface2 = rbTypeface2;
    this.rbTypeface3 = rbTypeface3;
    this.rbTypeface4 = rbTypeface4;
    this.rbTypeface5 = rbTypeface5;
    this.rbTypeface6 = rbTypeface6;
    this.rbTypeface7 = rbTypeface7;
    this.rbTypeface8 = rbTypeface8;
    this.rbTypeface9 = rbTypeface9;
    this.singleSelectTimeColor = singleSelectTimeColor;
    this.singleSelectTimeDirection = singleSelectTimeDirection;
    this.timeL2 = timeL2;
    this.timeLl = timeLl;
    this.timeRl = timeRl;
    this.timeText = timeText;
    this.timeText2 = timeText2;
    this.tvDialCustomSave = tvDialCustomSave;
    this.tvResetDefault = tvResetDefault;
    this.tvTextDirection = tvTextDirection;
    this.tvTypefaceColor = tvTypefaceColor;
    this.weekTime = weekTime;
    this.weekTime2 = weekTime2;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers get layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent; the caller adds it to a hierarchy later if needed.
   */
  @NonNull
  public static FragmentDialVideoCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialVideoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout params come from it; attaching is
    // left to the step below, so the same path serves both flag values.
    View root = inflater.inflate(R.layout.fragment_dial_video_custom, parent, false);
    // parent must be non-null here; with attachToParent true and parent null, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child surfaces as an exception after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; rootView
   * itself must be a RelativeLayout because of the cast before the constructor call.
   */
  @NonNull
  public static FragmentDialVideoCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Every failed check breaks out of this block to the code after it, with id still set to the
    // ID just tried, so the error names only the first missing view; for example, if dateTime2 is
    // absent, id is R.id.dateTime2 and the views after it are never looked up.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the ID that came
      // back null.
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.dateSwitchCompat;
      SwitchCompat dateSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitchCompat == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.dateTime2;
      TextView dateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTime2 == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewLl;
      RelativeLayout ivPreviewLl = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewLl == null) {
        break missingId;
      }

      id = R.id.lLPreviewAdd;
      LinearLayout lLPreviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (lLPreviewAdd == null) {
        break missingId;
      }

      id = R.id.llDateHide;
      LinearLayout llDateHide = ViewBindings.findChildViewById(rootView, id);
      if (llDateHide == null) {
        break missingId;
      }

      id = R.id.rbTextDirectionLeftBottom;
      TextView rbTextDirectionLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (rbTextDirectionLeftBottom == null) {
        break missingId;
      }

      id = R.id.rbTextDirectionLeftTop;
      TextView rbTextDirectionLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (rbTextDirectionLeftTop == null) {
        break missingId;
      }

      id = R.id.rbTextDirectionMid;
      TextView rbTextDirectionMid = ViewBindings.findChildViewById(rootView, id);
      if (rbTextDirectionMid == null) {
        break missingId;
      }

      id = R.id.rbTextDirectionRightBottom;
      TextView rbTextDirectionRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rbTextDirectionRightBottom == null) {
        break missingId;
      }

      id = R.id.rbTextDirectionRightTop;
      TextView rbTextDirectionRightTop = ViewBindings.findChildViewById(rootView, id);
      if (rbTextDirectionRightTop == null) {
        break missingId;
      }

      id = R.id.rbTypeface1;
      ImageView rbTypeface1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface1 == null) {
        break missingId;
      }

      // rbTypeface10 is looked up right after rbTypeface1 and before rbTypeface2, the same string
      // order as the fields; moving a lookup changes only which missing view is reported first.
      id = R.id.rbTypeface10;
      ImageView rbTypeface10 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface10 == null) {
        break missingId;
      }

      id = R.id.rbTypeface11;
      ImageView rbTypeface11 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface11 == null) {
        break missingId;
      }

      id = R.id.rbTypeface12;
      ImageView rbTypeface12 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface12 == null) {
        break missingId;
      }

      id = R.id.rbTypeface2;
      ImageView rbTypeface2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface2 == null) {
        break missingId;
      }

      id = R.id.rbTypeface3;
      ImageView rbTypeface3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface3 == null) {
        break missingId;
      }

      id = R.id.rbTypeface4;
      ImageView rbTypeface4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface4 == null) {
        break missingId;
      }

      id = R.id.rbTypeface5;
      ImageView rbTypeface5 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface5 == null) {
        break missingId;
      }

      id = R.id.rbTypeface6;
      ImageView rbTypeface6 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface6 == null) {
        break missingId;
      }

      id = R.id.rbTypeface7;
      ImageView rbTypeface7 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface7 == null) {
        break missingId;
      }

      id = R.id.rbTypeface8;
      ImageView rbTypeface8 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface8 == null) {
        break missingId;
      }

      id = R.id.rbTypeface9;
      ImageView rbTypeface9 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface9 == null) {
        break missingId;
      }

      // Both SingleSelectGridLayout lookups use the same generic call as the plain views; the
      // declared local type decides the class the found view must have.
      id = R.id.singleSelectTimeColor;
      SingleSelectGridLayout singleSelectTimeColor = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectTimeColor == null) {
        break missingId;
      }

      id = R.id.singleSelectTimeDirection;
      SingleSelectGridLayout singleSelectTimeDirection = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectTimeDirection == null) {
        break missingId;
      }

      id = R.id.timeL2;
      LinearLayout timeL2 = ViewBindings.findChildViewById(rootView, id);
      if (timeL2 == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeRl;
      RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeText2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.tvDialCustomSave;
      TextView tvDialCustomSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialCustomSave == null) {
        break missingId;
      }

      id = R.id.tvResetDefault;
      TextView tvResetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDefault == null) {
        break missingId;
      }

      id = R.id.tvTextDirection;
      TextView tvTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDirection == null) {
        break missingId;
      }

      id = R.id.tvTypefaceColor;
      TextView tvTypefaceColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTypefaceColor == null) {
        break missingId;
      }

      id = R.id.weekTime;
      TextView weekTime = ViewBindings.findChildViewById(rootView, id);
      if (weekTime == null) {
        break missingId;
      }

      // Last of the checks: reaching the return below means all 38 lookups gave non-null views.
      id = R.id.weekTime2;
      TextView weekTime2 = ViewBindings.findChildViewById(rootView, id);
      if (weekTime2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; if it is not, a class cast error is
      // thrown here instead of the missing-view error below.
      return new FragmentDialVideoCustomBinding((RelativeLayout) rootView, adViewLl,
          dateSwitchCompat, dateTime, dateTime2, ivPreview, ivPreviewLl, lLPreviewAdd, llDateHide,
          rbTextDirectionLeftBottom, rbTextDirectionLeftTop, rbTextDirectionMid,
          rbTextDirectionRightBottom, rbTextDirectionRightTop, rbTypeface1, rbTypeface10,
          rbTypeface11, rbTypeface12, rbTypeface2, rbTypeface3, rbTypeface4, rbTypeface5, rbTypeface6,
          rbTypeface7, rbTypeface8, rbTypeface9, singleSelectTimeColor, singleSelectTimeDirection,
          timeL2, timeLl, timeRl, timeText, timeText2, tvDialCustomSave, tvResetDefault,
          tvTextDirection, tvTypefaceColor, weekTime, weekTime2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the name of the ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a lookup came back null; a layout that has every view never gets to this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
