/*
 * Connects ConfigActivity's layout views to its fields with ButterKnife helpers and routes taps on
 * tvSkip and tvNext to the activity's onViewClicked through debouncing listeners. unbind clears
 * those fields and listeners and may be called only once.
 */
package com.valrenor.freefit.module.login.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  private View tvSkipView;

  private View tvNextView;

  public ConfigActivity_ViewBinding(ConfigActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    // Kept separately so unbind can remove the listener after the activity's field is cleared.
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.viewPager = null;
    target.tvNext = null;

    // Listeners are removed because each anonymous listener holds the activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
