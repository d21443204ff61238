/*
 * Binds the fragment_zwsvibe_ai_set_dialog layout, a LinearLayout root holding a RecyclerView and
 * a material TabLayout, to typed fields. The inflate overloads inflate the layout and pass the
 * result to bind, which finds both views or throws a NullPointerException naming the missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentZwsvibeAiSetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TabLayout zwsvibeAiSpeedTab;

  private FragmentZwsvibeAiSetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeRecyclerView, @NonNull TabLayout zwsvibeAiSpeedTab) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.zwsvibeAiSpeedTab = zwsvibeAiSpeedTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZwsvibeAiSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwsvibeAiSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params but
    // keeps the inflated view as the return value; attaching afterwards needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_zwsvibe_ai_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwsvibeAiSetDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both views are absent, the message names typeRecyclerView,
    // the first one checked, and the tab is never looked up.
    missingId: {
      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // The snake-case id zwsvibe_ai_speed_tab is the one bound to the camel-case field
      // zwsvibeAiSpeedTab, so renaming the id in the layout means changing this lookup too.
      id = R.id.zwsvibe_ai_speed_tab;
      TabLayout zwsvibeAiSpeedTab = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeAiSpeedTab == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here, after both lookups have already passed.
      return new FragmentZwsvibeAiSetDialogBinding((LinearLayout) rootView, typeRecyclerView,
          zwsvibeAiSpeedTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
