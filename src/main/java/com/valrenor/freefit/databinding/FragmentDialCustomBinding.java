/*
 * Binds the fragment_dial_custom layout, a RelativeLayout root holding several dozen child views,
 * to public final fields so other code can use them without its own lookups. Callers either go
 * through inflate, which inflates the layout and hands the root to bind, or call bind directly on
 * a root that is already inflated. bind checks each required id in a fixed order and builds the
 * object through the private constructor only once every id resolves, so no field is ever null.
 * The first id that fails aborts the lookups and is reported by resource name in a thrown
 * NullPointerException.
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

/**
 * Every field is final and assigned once in the constructor, and no method reassigns one, so a
 * binding keeps pointing at the views that were found when bind ran.
 */
public final class FragmentDialCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here R.id.adViewLl is bound as a RelativeLayout, while FragmentDialCenterBinding reads the
   * same id as a LinearLayout. Each binding's field type must therefore match its own layout, not
   * the shared id.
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
  public final LinearLayout dialCustomLl;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RelativeLayout ivPreviewLl;

  /**
   * ivRecommendBg1 to ivRecommendBg3 are three separate ImageView fields, not an array, so code
   * that handles them together must name each one.
   */
  @NonNull
  public final ImageView ivRecommendBg1;

  @NonNull
  public final ImageView ivRecommendBg2;

  @NonNull
  public final ImageView ivRecommendBg3;

  @NonNull
  public final LinearLayout lLPreviewAdd;

  @NonNull
  public final LinearLayout llDateHide;

  @NonNull
  public final LinearLayout llRecommendBg;

  /**
   * The five rbTextDirection fields are all TextViews and the constructor takes them by position,
   * so mixing up two of them still compiles but binds the wrong views.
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
   * The twelve rbTypeface fields are declared in text order (1, 10, 11, 12, 2 … 9), not numeric
   * order. The constructor parameters and bind's argument list follow the same order, and all
   * three must stay aligned.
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
   * Both SingleSelectGridLayout fields use the class from
   * com.valrenor.freefit.module.me.watchFace.view. The views under these ids must be of that
   * class, or the assignment in bind fails with ClassCastException.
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
  public final TextView tvRecommendBg;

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
   * The constructor is private, so bind is the only way to create an instance; it receives views
   * that are already checked and non-null, and only stores them.
   */
  private FragmentDialCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull SwitchCompat dateSwitchCompat,
      @NonNull TextView dateTime, @NonNull TextView dateTime2, @NonNull LinearLayout dialCustomLl,
      @NonNull ImageView ivPreview, @NonNull RelativeLayout ivPreviewLl,
      @NonNull ImageView ivRecommendBg1, @NonNull ImageView ivRecommendBg2,
      @NonNull ImageView ivRecommendBg3, @NonNull LinearLayout lLPreviewAdd,
      @NonNull LinearLayout llDateHide, @NonNull LinearLayout llRecommendBg,
      @NonNull TextView rbTextDirectionLeftBottom, @NonNull TextView rbTextDirectionLeftTop,
      @NonNull TextView rbTextDirectionMid, @NonNull TextView rbTextDirectionRightBottom,
      @NonNull TextView rbTextDirectionRightTop, @NonNull ImageView rbTypeface1,
      @NonNull ImageView rbTypeface10, @NonNull ImageView rbTypeface11,
      @NonNull ImageView rbTypeface12, @NonNull ImageView rbTypeface2,
      @NonNull ImageView rbTypeface3, @NonNull ImageView rbTypeface4, @NonNull ImageView rbTypeface5,
      @NonNull ImageView rbTypeface6, @NonNull ImageView rbTypeface7, @NonNull ImageView rbTypeface8,
      @NonNull ImageView rbTypeface9, @NonNull SingleSelectGridLayout singleSelectTimeColor,
      @NonNull SingleSelectGridLayout singleSelectTimeDirection, @NonNull LinearLayout timeL2,
      @NonNull LinearLayout timeLl, @NonNull RelativeLayout timeRl, @NonNull TextView timeText,
      @NonNull TextView timeText2, @NonNull TextView tvDialCustomSave,
      @NonNull TextView tvRecommendBg, @NonNull TextView tvResetDefault,
      @NonNull TextView tvTextDirection, @NonNull TextView tvTypefaceColor,
      @NonNull TextView weekTime, @NonNull TextView weekTime2) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.dateSwitchCompat = dateSwitchCompat;
    this.dateTime = dateTime;
    this.dateTime2 = dateTime2;
    this.dialCustomLl = dialCustomLl;
    this.ivPreview = ivPreview;
    this.ivPreviewLl = ivPreviewLl;
    this.ivRecommendBg1 = ivRecommendBg1;
    this.ivRecommendBg2 = ivRecommendBg2;
    this.ivRecommendBg3 = ivRecommendBg3;
    this.lLPreviewAdd = lLPreviewAdd;
    this.llDateHide = llDateHide;
    this.llRecommendBg = llRecommendBg;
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
    this.tvRecommendBg = tvRecommendBg;
    this.tvResetDefault = tvResetDefault;
    this.tvTextDirection = tvTextDirection;
    this.tvTypefaceColor = tvTypefaceColor;
    this.weekTime = weekTime;
    this.weekTime2 = weekTime2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged: the same object on every call, and the same view that
    // bind was given.
    return rootView;
  }

  /**
   * A shortcut that inflates with no parent and without attaching. With a null parent, the layout
   * root's layout_ attributes are not turned into layout parameters.
   */
  @NonNull
  public static FragmentDialCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens only through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dial_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs its lookups on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * bind accepts any view whose children carry the required ids, not only one produced by inflate.
   * The root itself must still be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentDialCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows one pattern: set id, search under rootView, and break out of the
    // labeled block on null. Leaving the block skips the return, so control reaches the error path
    // below only after a failed lookup.
    missingId: {
      // id is reassigned before each lookup instead of each view keeping its own id variable,
      // which lets the single error path report whichever lookup failed.
      id = R.id.adViewLl;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would never match here.
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      // Each result is assigned straight to its declared widget type. If the layout carries this
      // id on a different kind of view, the assignment throws ClassCastException instead of
      // reaching the missing-id path.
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

      // The resource id is dial_custom_ll while the field is dialCustomLl. Renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.dial_custom_ll;
      LinearLayout dialCustomLl = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomLl == null) {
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

      id = R.id.ivRecommendBg1;
      ImageView ivRecommendBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendBg1 == null) {
        break missingId;
      }

      id = R.id.ivRecommendBg2;
      ImageView ivRecommendBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendBg2 == null) {
        break missingId;
      }

      id = R.id.ivRecommendBg3;
      ImageView ivRecommendBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendBg3 == null) {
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

      id = R.id.llRecommendBg;
      LinearLayout llRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendBg == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, if rbTextDirectionMid and timeText are both absent, the
      // message names rbTextDirectionMid.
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

      // From here the ids are checked in the same text order as the fields: rbTypeface1, then 10,
      // 11 and 12, and only then 2 through 9.
      id = R.id.rbTypeface1;
      ImageView rbTypeface1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface1 == null) {
        break missingId;
      }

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

      // timeL2 and timeLl are distinct ids and fields despite their similar spelling; bind checks
      // both, so each must exist in the layout.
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

      id = R.id.tvRecommendBg;
      TextView tvRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBg == null) {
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

      // This is the last check. Once weekTime2 is found, every lookup has succeeded and the block
      // returns below.
      id = R.id.weekTime2;
      TextView weekTime2 = ViewBindings.findChildViewById(rootView, id);
      if (weekTime2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, such as rbTypeface1 and rbTypeface10, so a swap compiles and binds one view to the
      // other's field. This cast is also the only place where rootView's own type is checked.
      return new FragmentDialCustomBinding((RelativeLayout) rootView, adViewLl, dateSwitchCompat,
          dateTime, dateTime2, dialCustomLl, ivPreview, ivPreviewLl, ivRecommendBg1, ivRecommendBg2,
          ivRecommendBg3, lLPreviewAdd, llDateHide, llRecommendBg, rbTextDirectionLeftBottom,
          rbTextDirectionLeftTop, rbTextDirectionMid, rbTextDirectionRightBottom,
          rbTextDirectionRightTop, rbTypeface1, rbTypeface10, rbTypeface11, rbTypeface12,
          rbTypeface2, rbTypeface3, rbTypeface4, rbTypeface5, rbTypeface6, rbTypeface7, rbTypeface8,
          rbTypeface9, singleSelectTimeColor, singleSelectTimeDirection, timeL2, timeLl, timeRl,
          timeText, timeText2, tvDialCustomSave, tvRecommendBg, tvResetDefault, tvTextDirection,
          tvTypefaceColor, weekTime, weekTime2);
    }
    // getResourceName gives package:type/entry, for example "com.valrenor.freefit:id/timeText". The
    // failure is thrown as NullPointerException, so callers catching another type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId has the same name as the block label. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
