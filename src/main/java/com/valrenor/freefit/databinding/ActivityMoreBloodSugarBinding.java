package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityMoreBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ConstraintLayout clView10;

  @NonNull
  public final ConstraintLayout clView11;

  @NonNull
  public final ConstraintLayout clView12;

  @NonNull
  public final ConstraintLayout clView13;

  @NonNull
  public final ConstraintLayout clView14;

  @NonNull
  public final ConstraintLayout clView15;

  @NonNull
  public final ConstraintLayout clView16;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ConstraintLayout clView3;

  @NonNull
  public final ConstraintLayout clView4;

  @NonNull
  public final ConstraintLayout clView5;

  @NonNull
  public final ConstraintLayout clView6;

  @NonNull
  public final ConstraintLayout clView7;

  @NonNull
  public final ConstraintLayout clView8;

  @NonNull
  public final ConstraintLayout clView9;

  @NonNull
  public final ImageView ivDelMore;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelThis;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt10;

  @NonNull
  public final TextView tvTxt11;

  @NonNull
  public final TextView tvTxt12;

  @NonNull
  public final TextView tvTxt13;

  @NonNull
  public final TextView tvTxt14;

  @NonNull
  public final TextView tvTxt15;

  @NonNull
  public final TextView tvTxt16;

  @NonNull
  public final TextView tvTxt2;

  @NonNull
  public final TextView tvTxt3;

  @NonNull
  public final TextView tvTxt4;

  @NonNull
  public final TextView tvTxt5;

  @NonNull
  public final TextView tvTxt6;

  @NonNull
  public final TextView tvTxt7;

  @NonNull
  public final TextView tvTxt8;

  @NonNull
  public final TextView tvTxt9;

  @NonNull
  public final View vPoint1;

  @NonNull
  public final View vPoint2;

  @NonNull
  public final View vPoint3;

  private ActivityMoreBloodSugarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clView1, @NonNull ConstraintLayout clView10,
      @NonNull ConstraintLayout clView11, @NonNull ConstraintLayout clView12,
      @NonNull ConstraintLayout clView13, @NonNull ConstraintLayout clView14,
      @NonNull ConstraintLayout clView15, @NonNull ConstraintLayout clView16,
      @NonNull ConstraintLayout clView2, @NonNull ConstraintLayout clView3,
      @NonNull ConstraintLayout clView4, @NonNull ConstraintLayout clView5,
      @NonNull ConstraintLayout clView6, @NonNull ConstraintLayout clView7,
      @NonNull ConstraintLayout clView8, @NonNull ConstraintLayout clView9,
      @NonNull ImageView ivDelMore, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull Toolbar toolbar, @NonNull TextView tvDelThis,
      @NonNull TextView tvTxt1, @NonNull TextView tvTxt10, @NonNull TextView tvTxt11,
      @NonNull TextView tvTxt12, @NonNull TextView tvTxt13, @NonNull TextView tvTxt14,
      @NonNull TextView tvTxt15, @NonNull TextView tvTxt16, @NonNull TextView tvTxt2,
      @NonNull TextView tvTxt3, @NonNull TextView tvTxt4, @NonNull TextView tvTxt5,
      @NonNull TextView tvTxt6, @NonNull TextView tvTxt7, @NonNull TextView tvTxt8,
      @NonNull TextView tvTxt9, @NonNull View vPoint1, @NonNull View vPoint2,
      @NonNull View vPoint3) {
    this.rootView = rootView;
    this.clView1 = clView1;
    this.clView10 = clView10;
    this.clView11 = clView11;
    this.clView12 = clView12;
    this.clView13 = clView13;
    this.clView14 = clView14;
    this.clView15 = clView15;
    this.clView16 = clView16;
    this.clView2 = clView2;
    this.clView3 = clView3;
    this.clView4 = clView4;
    this.clView5 = clView5;
    this.clView6 = clView6;
    this.clView7 = clView7;
    this.clView8 = clView8;
    this.clView9 = clView9;
    this.ivDelMore = ivDelMore;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.toolbar = toolbar;
    this.tvDelThis = tvDelThis;
    this.tvTxt1 = tvTxt1;
    this.tvTxt10 = tvTxt10;
    this.tvTxt11 = tvTxt11;
    this.tvTxt12 = tvTxt12;
    this.tvTxt13 = tvTxt13;
    this.tvTxt14 = tvTxt14;
    this.tvTxt15 = tvTxt15;
    this.tvTxt16 = tvTxt16;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
    this.tvTxt4 = tvTxt4;
    this.tvTxt5 = tvTxt5;
    this.tvTxt6 = tvTxt6;
    this.tvTxt7 = tvTxt7;
    this.tvTxt8 = tvTxt8;
    this.tvTxt9 = tvTxt9;
    this.vPoint1 = vPoint1;
    this.vPoint2 = vPoint2;
    this.vPoint3 = vPoint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBloodSugarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clView1;
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, id);
      if (clView1 == null) {
        break missingId;
      }

      id = R.id.clView10;
      ConstraintLayout clView10 = ViewBindings.findChildViewById(rootView, id);
      if (clView10 == null) {
        break missingId;
      }

      id = R.id.clView11;
      ConstraintLayout clView11 = ViewBindings.findChildViewById(rootView, id);
      if (clView11 == null) {
        break missingId;
      }

      id = R.id.clView12;
      ConstraintLayout clView12 = ViewBindings.findChildViewById(rootView, id);
      if (clView12 == null) {
        break missingId;
      }

      id = R.id.clView13;
      ConstraintLayout clView13 = ViewBindings.findChildViewById(rootView, id);
      if (clView13 == null) {
        break missingId;
      }

      id = R.id.clView14;
      ConstraintLayout clView14 = ViewBindings.findChildViewById(rootView, id);
      if (clView14 == null) {
        break missingId;
      }

      id = R.id.clView15;
      ConstraintLayout clView15 = ViewBindings.findChildViewById(rootView, id);
      if (clView15 == null) {
        break missingId;
      }

      id = R.id.clView16;
      ConstraintLayout clView16 = ViewBindings.findChildViewById(rootView, id);
      if (clView16 == null) {
        break missingId;
      }

      id = R.id.clView2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, id);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.clView3;
      ConstraintLayout clView3 = ViewBindings.findChildViewById(rootView, id);
      if (clView3 == null) {
        break missingId;
      }

      id = R.id.clView4;
      ConstraintLayout clView4 = ViewBindings.findChildViewById(rootView, id);
      if (clView4 == null) {
        break missingId;
      }

      id = R.id.clView5;
      ConstraintLayout clView5 = ViewBindings.findChildViewById(rootView, id);
      if (clView5 == null) {
        break missingId;
      }

      id = R.id.clView6;
      ConstraintLayout clView6 = ViewBindings.findChildViewById(rootView, id);
      if (clView6 == null) {
        break missingId;
      }

      id = R.id.clView7;
      ConstraintLayout clView7 = ViewBindings.findChildViewById(rootView, id);
      if (clView7 == null) {
        break missingId;
      }

      id = R.id.clView8;
      ConstraintLayout clView8 = ViewBindings.findChildViewById(rootView, id);
      if (clView8 == null) {
        break missingId;
      }

      id = R.id.clView9;
      ConstraintLayout clView9 = ViewBindings.findChildViewById(rootView, id);
      if (clView9 == null) {
        break missingId;
      }

      id = R.id.ivDelMore;
      ImageView ivDelMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMore == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llItem3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelThis;
      TextView tvDelThis = ViewBindings.findChildViewById(rootView, id);
      if (tvDelThis == null) {
        break missingId;
      }

      id = R.id.tvTxt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tvTxt10;
      TextView tvTxt10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt10 == null) {
        break missingId;
      }

      id = R.id.tvTxt11;
      TextView tvTxt11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt11 == null) {
        break missingId;
      }

      id = R.id.tvTxt12;
      TextView tvTxt12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt12 == null) {
        break missingId;
      }

      id = R.id.tvTxt13;
      TextView tvTxt13 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt13 == null) {
        break missingId;
      }

      id = R.id.tvTxt14;
      TextView tvTxt14 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt14 == null) {
        break missingId;
      }

      id = R.id.tvTxt15;
      TextView tvTxt15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt15 == null) {
        break missingId;
      }

      id = R.id.tvTxt16;
      TextView tvTxt16 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt16 == null) {
        break missingId;
      }

      id = R.id.tvTxt2;
      TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      id = R.id.tvTxt3;
      TextView tvTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt3 == null) {
        break missingId;
      }

      id = R.id.tvTxt4;
      TextView tvTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt4 == null) {
        break missingId;
      }

      id = R.id.tvTxt5;
      TextView tvTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt5 == null) {
        break missingId;
      }

      id = R.id.tvTxt6;
      TextView tvTxt6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt6 == null) {
        break missingId;
      }

      id = R.id.tvTxt7;
      TextView tvTxt7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt7 == null) {
        break missingId;
      }

      id = R.id.tvTxt8;
      TextView tvTxt8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt8 == null) {
        break missingId;
      }

      id = R.id.tvTxt9;
      TextView tvTxt9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt9 == null) {
        break missingId;
      }

      id = R.id.vPoint1;
      View vPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (vPoint1 == null) {
        break missingId;
      }

      id = R.id.vPoint2;
      View vPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (vPoint2 == null) {
        break missingId;
      }

      id = R.id.vPoint3;
      View vPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (vPoint3 == null) {
        break missingId;
      }

      return new ActivityMoreBloodSugarBinding((LinearLayout) rootView, clView1, clView10, clView11,
          clView12, clView13, clView14, clView15, clView16, clView2, clView3, clView4, clView5,
          clView6, clView7, clView8, clView9, ivDelMore, llItem1, llItem2, llItem3, toolbar,
          tvDelThis, tvTxt1, tvTxt10, tvTxt11, tvTxt12, tvTxt13, tvTxt14, tvTxt15, tvTxt16, tvTxt2,
          tvTxt3, tvTxt4, tvTxt5, tvTxt6, tvTxt7, tvTxt8, tvTxt9, vPoint1, vPoint2, vPoint3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
