/*
 * Wraps the views of the fragment_dial_manage layout. inflate builds the view tree from that
 * resource and hands its root to bind. bind looks up three child views by ID and builds an object
 * that holds the root LinearLayout plus those children as final fields. Callers reach the children
 * through the public fields and the whole tree through getRoot.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDialManageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDialKindsContent;

  private FragmentDialManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDialKindsContent) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.refreshLayout = refreshLayout;
    this.rvDialKindsContent = rvDialKindsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without attaching; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dial_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed; if refreshLayout is absent, id equals R.id.refreshLayout and
    // its resource name goes into the message.
    missingId: {
      id = R.id.adViewLl;
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDialKindsContent;
      RecyclerView rvDialKindsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDialKindsContent == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new FragmentDialManageBinding((LinearLayout) rootView, adViewLl, refreshLayout,
          rvDialKindsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
