package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetSearchStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchStockCancelTv;

  @NonNull
  public final EditText searchStockEt;

  private ActivitySetSearchStockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchStockCancelTv,
      @NonNull EditText searchStockEt) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchStockCancelTv = searchStockCancelTv;
    this.searchStockEt = searchStockEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSearchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_search_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSearchStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_stock_cancel_tv;
      TextView searchStockCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchStockCancelTv == null) {
        break missingId;
      }

      id = R.id.searchStockEt;
      EditText searchStockEt = ViewBindings.findChildViewById(rootView, id);
      if (searchStockEt == null) {
        break missingId;
      }

      return new ActivitySetSearchStockBinding((LinearLayout) rootView, recyclerView,
          searchStockCancelTv, searchStockEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
