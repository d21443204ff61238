/*
 * Connects SettingActivity's view fields to views found under a root view and sends clicks on six
 * of them to onViewClicked. For each id, the constructor finds the view, checks its type and
 * stores it in the activity's field. For clickable rows it also keeps the view privately and
 * installs a debouncing click listener. unbind reverses all of this: it clears the activity's
 * fields, then removes every listener through those private references. It may be called only
 * once.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private SettingActivity target;

  /**
   * These private handles point to each view that gets a click listener. They let unbind remove
   * the listeners even after the activity's own fields are nulled.
   */
  private View layoutAccountSecurityView;

  private View layoutAboutUsView;

  private View layoutFeedbackView;

  private View layoutCheckForUpdatesView;

  private View logoutView;

  private View layoutNoticeView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    // This is the path used when the activity calls ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable that holds each clickable view through lookup, cast and listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAccountSecurity = Utils.findRequiredViewAsType(source, R.id.iv_account_security, "field 'ivAccountSecurity'", ImageView.class);
    target.tvAccountSecurity = Utils.findRequiredViewAsType(source, R.id.tv_account_security, "field 'tvAccountSecurity'", TextView.class);
    target.ivAccountSecurityRight = Utils.findRequiredViewAsType(source, R.id.iv_account_security_right, "field 'ivAccountSecurityRight'", ImageView.class);
    // Clickable rows take two steps. findRequiredView gets the plain view, then castView checks
    // that it is a ConstraintLayout before it is assigned. The description names both the field
    // and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.layout_account_security, "field 'layoutAccountSecurity' and method 'onViewClicked'");
    target.layoutAccountSecurity = Utils.castView(view, R.id.layout_account_security, "field 'layoutAccountSecurity'", ConstraintLayout.class);
    layoutAccountSecurityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAboutUs = Utils.findRequiredViewAsType(source, R.id.iv_about_us, "field 'ivAboutUs'", ImageView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.ivAboutUsRight = Utils.findRequiredViewAsType(source, R.id.iv_about_us_right, "field 'ivAboutUsRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_about_us, "field 'layoutAboutUs' and method 'onViewClicked'");
    target.layoutAboutUs = Utils.castView(view, R.id.layout_about_us, "field 'layoutAboutUs'", ConstraintLayout.class);
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.ivFeedbackRight = Utils.findRequiredViewAsType(source, R.id.iv_feedback_right, "field 'ivFeedbackRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", ConstraintLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckForUpdates = Utils.findRequiredViewAsType(source, R.id.iv_check_for_updates, "field 'ivCheckForUpdates'", ImageView.class);
    target.tvCheckForUpdates = Utils.findRequiredViewAsType(source, R.id.tv_check_for_updates, "field 'tvCheckForUpdates'", TextView.class);
    target.ivCheckForUpdatesRight = Utils.findRequiredViewAsType(source, R.id.iv_check_for_updates_right, "field 'ivCheckForUpdatesRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_check_for_updates, "field 'layoutCheckForUpdates' and method 'onViewClicked'");
    target.layoutCheckForUpdates = Utils.castView(view, R.id.layout_check_for_updates, "field 'layoutCheckForUpdates'", ConstraintLayout.class);
    layoutCheckForUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout entry is a TextView, so it is cast to that type instead of ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout_notice view is stored in the activity as clNotice and kept here as
    // layoutNoticeView. Both names refer to the same view.
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'clNotice' and method 'onViewClicked'");
    target.clNotice = Utils.castView(view, R.id.layout_notice, "field 'clNotice'", ConstraintLayout.class);
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion gets no click listener, so it is only looked up and type-checked.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Copying to a local and nulling this.target first means a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the view tree. Code that reads
    // these fields after unbind gets null.
    target.toolbar = null;
    target.ivAccountSecurity = null;
    target.tvAccountSecurity = null;
    target.ivAccountSecurityRight = null;
    target.layoutAccountSecurity = null;
    target.ivAboutUs = null;
    target.tvAboutUs = null;
    target.ivAboutUsRight = null;
    target.layoutAboutUs = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.ivFeedbackRight = null;
    target.layoutFeedback = null;
    target.ivCheckForUpdates = null;
    target.tvCheckForUpdates = null;
    target.ivCheckForUpdatesRight = null;
    target.layoutCheckForUpdates = null;
    target.logout = null;
    target.clNotice = null;
    target.tvVersion = null;

    // Each listener is removed through its private handle, and the handle is then nulled. After
    // this the views no longer reach the activity through the anonymous listeners.
    layoutAccountSecurityView.setOnClickListener(null);
    layoutAccountSecurityView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutCheckForUpdatesView.setOnClickListener(null);
    layoutCheckForUpdatesView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
  }
}
