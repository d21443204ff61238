/*
 * Connects an EditTopicActivity to the views of its layout. The constructor looks up each required
 * view by resource id and stores most of them in the activity's fields. It also gives the tappable
 * rows and the save text debounced click listeners, all forwarding to the activity's single
 * onViewClicked(View). unbind() reverses this by clearing every field it set and detaching every
 * listener it attached, using the separately kept view references. The expected sequence is one
 * construction after the layout is in place, then one unbind(); a second unbind() throws because
 * the first one clears the target reference.
 */
package com.valrenor.freefit.module.home.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class EditTopicActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled; it stays non-null from construction until unbind(), which
   * treats null as the marker that bindings were already cleared.
   */
  private EditTopicActivity target;

  // Views holding click listeners, kept so unbind() can detach them
  private View viewRlSport;
  private View viewRlHeart;
  private View viewRlSleep;
  private View viewRlWeightRecord;
  private View viewRlOxygen;
  private View viewRlPressure;
  private View viewRlSettingMore;
  private View viewRlECGRecording;
  private View viewRlTemperature;
  private View viewSave;
  private View viewRlBloodSugar;

  /**
   * Uses the window's decor view as the lookup root, so this has to run after the activity's
   * content view is set; otherwise the required ids are absent and the first lookup throws.
   */
  public EditTopicActivity_ViewBinding(EditTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, but every id below must exist under source; a failed lookup
   * throws an IllegalStateException whose message includes the quoted description, such as "field
   * 'toolbar'".
   */
  public EditTopicActivity_ViewBinding(EditTopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both locates and casts, so a view with the right id but an
    // incompatible class fails here rather than later when the field is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlMulSportTopic = Utils.findRequiredViewAsType(source, R.id.rlMulSportTopic, "field 'rlMulSportTopic'", RelativeLayout.class);
    target.rlHeartTopic = Utils.findRequiredViewAsType(source, R.id.rlHeartTopic, "field 'rlHeartTopic'", RelativeLayout.class);
    target.rlSleepTopic = Utils.findRequiredViewAsType(source, R.id.rlSleepTopic, "field 'rlSleepTopic'", RelativeLayout.class);
    target.rlWeightTopic = Utils.findRequiredViewAsType(source, R.id.rlWeightTopic, "field 'rlWeightTopic'", RelativeLayout.class);
    target.rlOxygenTopic = Utils.findRequiredViewAsType(source, R.id.rlOxygenTopic, "field 'rlOxygenTopic'", RelativeLayout.class);
    target.rlPressureTopic = Utils.findRequiredViewAsType(source, R.id.rlPressureTopic, "field 'rlPressureTopic'", RelativeLayout.class);
    target.rlECGTopic = Utils.findRequiredViewAsType(source, R.id.rlECGTopic, "field 'rlECGTopic'", RelativeLayout.class);
    target.rlTemperatureTopic = Utils.findRequiredViewAsType(source, R.id.rlTemperatureTopic, "field 'rlTemperatureTopic'", RelativeLayout.class);
    target.rlBloodSugarTopic = Utils.findRequiredViewAsType(source, R.id.rlBloodSugarTopic, "field 'rlBloodSugarTopic'", RelativeLayout.class);
    // A view that is both stored and clickable is found once as a plain View, then cast for the
    // activity field. The same uncast reference goes into viewRlSport, so unbind() can remove the
    // listener after the activity field is already nulled.
    View view = Utils.findRequiredView(source, R.id.rlSport, "field 'rlSport' and method 'onViewClicked'");
    target.rlSport = Utils.castView(view, R.id.rlSport, "field 'rlSport'", RelativeLayout.class);
    viewRlSport = view;
    // The debouncing base class ignores a tap that arrives in the same burst as an earlier
    // accepted one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards the clicked view itself to the same onViewClicked method, so that
        // method has to tell the sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHeart, "field 'rlHeart' and method 'onViewClicked'");
    target.rlHeart = Utils.castView(view, R.id.rlHeart, "field 'rlHeart'", RelativeLayout.class);
    viewRlHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSleep, "field 'rlSleep' and method 'onViewClicked'");
    target.rlSleep = Utils.castView(view, R.id.rlSleep, "field 'rlSleep'", RelativeLayout.class);
    viewRlSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWeightRecord, "field 'rlWeightRecord' and method 'onViewClicked'");
    target.rlWeightRecord = Utils.castView(view, R.id.rlWeightRecord, "field 'rlWeightRecord'", RelativeLayout.class);
    viewRlWeightRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOxygen, "field 'rlOxygen' and method 'onViewClicked'");
    target.rlOxygen = Utils.castView(view, R.id.rlOxygen, "field 'rlOxygen'", RelativeLayout.class);
    viewRlOxygen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPressure, "field 'rlPressure' and method 'onViewClicked'");
    target.rlPressure = Utils.castView(view, R.id.rlPressure, "field 'rlPressure'", RelativeLayout.class);
    viewRlPressure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSettingMore, "field 'rlSettingMore' and method 'onViewClicked'");
    target.rlSettingMore = Utils.castView(view, R.id.rlSettingMore, "field 'rlSettingMore'", RelativeLayout.class);
    viewRlSettingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlECGRecording, "field 'rlECGRecording' and method 'onViewClicked'");
    target.rlECGRecording = Utils.castView(view, R.id.rlECGRecording, "field 'rlECGRecording'", RelativeLayout.class);
    viewRlECGRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTemperature, "field 'rlTemperature' and method 'onViewClicked'");
    target.rlTemperature = Utils.castView(view, R.id.rlTemperature, "field 'rlTemperature'", RelativeLayout.class);
    viewRlTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkboxes are bound as fields only, with no listener attached here, so any reaction to
    // their checked state happens in activity code rather than through this binding.
    target.cbSport = Utils.findRequiredViewAsType(source, R.id.cbSport, "field 'cbSport'", CheckBox.class);
    target.cbHeart = Utils.findRequiredViewAsType(source, R.id.cbHeart, "field 'cbHeart'", CheckBox.class);
    target.cbSleep = Utils.findRequiredViewAsType(source, R.id.cbSleep, "field 'cbSleep'", CheckBox.class);
    target.cbWeightRecord = Utils.findRequiredViewAsType(source, R.id.cbWeightRecord, "field 'cbWeightRecord'", CheckBox.class);
    target.cbOxygen = Utils.findRequiredViewAsType(source, R.id.cbOxygen, "field 'cbOxygen'", CheckBox.class);
    target.cbPressure = Utils.findRequiredViewAsType(source, R.id.cbPressure, "field 'cbPressure'", CheckBox.class);
    target.cbSettingMore = Utils.findRequiredViewAsType(source, R.id.cbSettingMore, "field 'cbSettingMore'", CheckBox.class);
    target.cbECGRecording = Utils.findRequiredViewAsType(source, R.id.cbECGRecording, "field 'cbECGRecording'", CheckBox.class);
    target.cbTemperature = Utils.findRequiredViewAsType(source, R.id.cbTemperature, "field 'cbTemperature'", CheckBox.class);
    target.cbBloodSugar = Utils.findRequiredViewAsType(source, R.id.cbBloodSugar, "field 'cbBloodSugar'", CheckBox.class);
    // save is a TextView used as a clickable target; it goes through the same onViewClicked path
    // as the rows.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, and no activity field is assigned for rlBloodSugar.
    // viewRlBloodSugar is the binding's only reference to this view, which is why unbind()
    // detaches its listener but has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.rlBloodSugar, "method 'onViewClicked'");
    viewRlBloodSugar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditTopicActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call fails with this message instead
    // of a NullPointerException from the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the rest of the teardown, so the binding no longer holds the
    // activity even if a later step throws.
    this.target = null;

    // Nulling the fields this binding filled stops the activity from holding views of a torn-down
    // layout; this list matches the field assignments in the constructor one for one.
    target.toolbar = null;
    target.rlMulSportTopic = null;
    target.rlHeartTopic = null;
    target.rlSleepTopic = null;
    target.rlWeightTopic = null;
    target.rlOxygenTopic = null;
    target.rlPressureTopic = null;
    target.rlECGTopic = null;
    target.rlTemperatureTopic = null;
    target.rlBloodSugarTopic = null;
    target.rlSport = null;
    target.rlHeart = null;
    target.rlSleep = null;
    target.rlWeightRecord = null;
    target.rlOxygen = null;
    target.rlPressure = null;
    target.rlSettingMore = null;
    target.rlECGRecording = null;
    target.rlTemperature = null;
    target.cbSport = null;
    target.cbHeart = null;
    target.cbSleep = null;
    target.cbWeightRecord = null;
    target.cbOxygen = null;
    target.cbPressure = null;
    target.cbSettingMore = null;
    target.cbECGRecording = null;
    target.cbTemperature = null;
    target.cbBloodSugar = null;
    target.save = null;

    // Listeners are detached through the kept references because each anonymous listener captures
    // target and would otherwise keep the activity reachable from its view.
    viewRlSport.setOnClickListener(null);
    viewRlSport = null;
    viewRlHeart.setOnClickListener(null);
    viewRlHeart = null;
    viewRlSleep.setOnClickListener(null);
    viewRlSleep = null;
    viewRlWeightRecord.setOnClickListener(null);
    viewRlWeightRecord = null;
    viewRlOxygen.setOnClickListener(null);
    viewRlOxygen = null;
    viewRlPressure.setOnClickListener(null);
    viewRlPressure = null;
    viewRlSettingMore.setOnClickListener(null);
    viewRlSettingMore = null;
    viewRlECGRecording.setOnClickListener(null);
    viewRlECGRecording = null;
    viewRlTemperature.setOnClickListener(null);
    viewRlTemperature = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    // rlBloodSugar is detached last, like the other clickable views, even though no activity field
    // above belonged to it.
    viewRlBloodSugar.setOnClickListener(null);
    viewRlBloodSugar = null;
  }
}
