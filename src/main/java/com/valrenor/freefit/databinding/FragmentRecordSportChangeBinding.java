package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentRecordSportChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSportsStatistics;

  @NonNull
  public final RecyclerView rvRecordSport;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRecordSportChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSportsStatistics, @NonNull RecyclerView rvRecordSport,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivSportsStatistics = ivSportsStatistics;
    this.rvRecordSport = rvRecordSport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordSportChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordSportChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_sport_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordSportChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSportsStatistics;
      ImageView ivSportsStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsStatistics == null) {
        break missingId;
      }

      id = R.id.rvRecordSport;
      RecyclerView rvRecordSport = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordSport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRecordSportChangeBinding((LinearLayout) rootView, ivSportsStatistics,
          rvRecordSport, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
