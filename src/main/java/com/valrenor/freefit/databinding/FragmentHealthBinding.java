/*
 * Gives typed access to the views of the fragment_health layout, so callers use fields instead of
 * repeated id lookups. A caller gets an instance in one of two ways: an inflate method inflates
 * the layout and passes its root to bind, or the caller calls bind directly on a root that is
 * already inflated. bind resolves every required child under the root and passes them all to the
 * private constructor, which stores them in final fields. getRoot returns the NestedScrollView at
 * the top of the hierarchy.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The constructor is private, so instances exist only through bind, and every view field below
 * holds a view that bind found under the root; none is ever null.
 */
public final class FragmentHealthBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top-level element must be a
   * NestedScrollView or bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * LineChart comes from the MPAndroidChart library; bind requires six of them, and the binding
   * only locates them, leaving data and styling to the caller.
   */
  @NonNull
  public final LineChart bloodPressureLineChart;

  @NonNull
  public final LineChart bloodSugarLineChart;

  /**
   * Section containers, each found by an id with the same name as its field.
   */
  @NonNull
  public final ConstraintLayout clBloodPressure;

  @NonNull
  public final ConstraintLayout clBloodSugar;

  /**
   * This field's layout id is cl_health_diagnosis, not the field name; diagnosisHead,
   * diagnosisTitle and healthTopCard are mapped the same way from snake_case ids, so searching the
   * layout for these field names finds nothing.
   */
  @NonNull
  public final ConstraintLayout clHealthDiagnosis;

  @NonNull
  public final ConstraintLayout clHeartRate;

  @NonNull
  public final ConstraintLayout clOxygen;

  @NonNull
  public final ConstraintLayout clTemperature;

  @NonNull
  public final ImageView diagnosisHead;

  @NonNull
  public final TextView diagnosisTitle;

  @NonNull
  public final ConstraintLayout healthTopCard;

  @NonNull
  public final LineChart heartLineChart;

  @NonNull
  public final ImageView ivBloodPressureIcon;

  @NonNull
  public final ImageView ivBloodSugarIcon;

  @NonNull
  public final ImageView ivHeartIcon;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivOxygenIcon;

  @NonNull
  public final ImageView ivStartPhysicalExamination;

  @NonNull
  public final ImageView ivTemperatureIcon;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ImageView ivWeightIcon;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LineChart oxygenLineChart;

  /**
   * Six RecyclerView lists are bound, but no adapter or layout manager is set here, so each shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvBloodPressureBottom;

  @NonNull
  public final RecyclerView rvBloodSugarBottom;

  @NonNull
  public final RecyclerView rvHeartBottom;

  @NonNull
  public final RecyclerView rvOxygenBottom;

  @NonNull
  public final RecyclerView rvTempBottom;

  @NonNull
  public final RecyclerView rvWeightBottom;

  @NonNull
  public final LineChart tempLineChart;

  /**
   * The TextViews are only located; any text they show comes from the layout until a caller sets
   * it.
   */
  @NonNull
  public final TextView tvBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenValue;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBloodPressureRecord;

  @NonNull
  public final TextView tvBloodPressureValue;

  @NonNull
  public final TextView tvBloodSugar;

  @NonNull
  public final TextView tvHealthCheck;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvOxygen;

  @NonNull
  public final TextView tvPhysicalExamination;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvRealTimeHeart;

  @NonNull
  public final TextView tvRecordBloodOxygen;

  @NonNull
  public final TextView tvRecordBloodSugarIcon;

  @NonNull
  public final TextView tvRecordBodyTemperature;

  @NonNull
  public final TextView tvRecordHeartRate;

  @NonNull
  public final TextView tvRecordWeight;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id and callers get
   * only View methods on it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LineChart weightLineChart;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or ImageView
   * arguments here or in bind's call still compiles but wires a field to the wrong view; this
   * parameter order must match the call at the end of bind.
   */
  private FragmentHealthBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart bloodPressureLineChart, @NonNull LineChart bloodSugarLineChart,
      @NonNull ConstraintLayout clBloodPressure, @NonNull ConstraintLayout clBloodSugar,
      @NonNull ConstraintLayout clHealthDiagnosis, @NonNull ConstraintLayout clHeartRate,
      @NonNull ConstraintLayout clOxygen, @NonNull ConstraintLayout clTemperature,
      @NonNull ImageView diagnosisHead, @NonNull TextView diagnosisTitle,
      @NonNull ConstraintLayout healthTopCard, @NonNull LineChart heartLineChart,
      @NonNull ImageView ivBloodPressureIcon, @NonNull ImageView ivBloodSugarIcon,
      @NonNull ImageView ivHeartIcon, @NonNull ImageView ivIconLeft,
      @NonNull ImageView ivOxygenIcon, @NonNull ImageView ivStartPhysicalExamination,
      @NonNull ImageView ivTemperatureIcon, @NonNull ImageView ivTopIcon,
      @NonNull ImageView ivWeightIcon, @NonNull LinearLayout llCenter,
      @NonNull LineChart oxygenLineChart, @NonNull RecyclerView rvBloodPressureBottom,
      @NonNull RecyclerView rvBloodSugarBottom, @NonNull RecyclerView rvHeartBottom,
      @NonNull RecyclerView rvOxygenBottom, @NonNull RecyclerView rvTempBottom,
      @NonNull RecyclerView rvWeightBottom, @NonNull LineChart tempLineChart,
      @NonNull TextView tvBloodOxygen, @NonNull TextView tvBloodOxygenValue,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodPressureRecord,
      @NonNull TextView tvBloodPressureValue, @NonNull TextView tvBloodSugar,
      @NonNull TextView tvHealthCheck, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateValue, @NonNull TextView tvOxygen,
      @NonNull TextView tvPhysicalExamination, @NonNull TextView tvPressure,
      @NonNull TextView tvRealTimeHeart, @NonNull TextView tvRecordBloodOxygen,
      @NonNull TextView tvRecordBloodSugarIcon, @NonNull TextView tvRecordBodyTemperature,
      @NonNull TextView tvRecordHeartRate, @NonNull TextView tvRecordWeight,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeight, @NonNull View viewLine,
      @NonNull LineChart weightLineChart) {
    this.rootView = rootView;
    this.bloodPressureLineChart = bloodPressureLineChart;
    this.bloodSugarLineChart = bloodSugarLineChart;
    this.clBloodPressure = clBloodPressure;
    this.clBloodSugar = clBloodSugar;
    this.clHealthDiagnosis = clHealthDiagnosis;
    this.clHeartRate = clHeartRate;
    this.clOxygen = clOxygen;
    this.clTemperature = clTemperature;
    this.diagnosisHead = diagnosisHead;
    this.diagnosisTitle = diagnosisTitle;
    this.healthTopCard = healthTopCard;
    this.heartLineChart = heartLineChart;
    this.ivBloodPressureIcon = ivBloodPressureIcon;
    this.ivBloodSugarIcon = ivBloodSugarIcon;
    this.ivHeartIcon = ivHeartIcon;
    this.ivIconLeft = ivIconLeft;
    this.ivOxygenIcon = ivOxygenIcon;
    this.ivStartPhysicalExamination = ivStartPhysicalExamination;
    this.ivTemperatureIcon = ivTemperatureIcon;
    this.ivTopIcon = ivTopIcon;
    this.ivWeightIcon = ivWeightIcon;
    this.llCenter = llCenter;
    this.oxygenLineChart = oxygenLineChart;
    this.rvBloodPressureBottom = rvBloodPressureBottom;
    this.rvBloodSugarBottom = rvBloodSugarBottom;
    this.rvHeartBottom = rvHeartBottom;
    this.rvOxygenBottom = rvOxygenBottom;
    this.rvTempBottom = rvTempBottom;
    this.rvWeightBottom = rvWeightBottom;
    this.tempLineChart = tempLineChart;
    this.tvBloodOxygen = tvBloodOxygen;
    this.tvBloodOxygenValue = tvBloodOxygenValue;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodPressureRecord = tvBloodPressureRecord;
    this.tvBloodPressureValue = tvBloodPressureValue;
    this.tvBloodSugar = tvBloodSugar;
    this.tvHealthCheck = tvHealthCheck;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvOxygen = tvOxygen;
    this.tvPhysicalExamination = tvPhysicalExamination;
    this.tvPressure = tvPressure;
    this.tvRealTimeHeart = tvRealTimeHeart;
    this.tvRecordBloodOxygen = tvRecordBloodOxygen;
    this.tvRecordBloodSugarIcon = tvRecordBloodSugarIcon;
    this.tvRecordBodyTemperature = tvRecordBodyTemperature;
    this.tvRecordHeartRate = tvRecordHeartRate;
    this.tvRecordWeight = tvRecordWeight;
    this.tvTemperature = tvTemperature;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
    this.weightLineChart = weightLineChart;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to NestedScrollView, so callers can use
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be resolved against and the
   * view is returned detached.
   */
  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent is still passed so the root's layout parameters are generated for it,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it;
    // the view goes to the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, such as a view a fragment already holds; it does no
   * inflating and returns only when every required id is found.
   */
  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block gives all lookups one shared error path: any break skips the return and
    // lands on the code below, with id still holding the id that failed. The label and the String
    // local below share a name but live in separate namespaces.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first missing
      // child is reported; for example, with both heartLineChart and tvWeight absent, the error
      // names heartLineChart.
      id = R.id.bloodPressureLineChart;
      // findChildViewById searches only below rootView and returns null when no view has the id;
      // the generic result is cast to the declared type, so a view of another class with this id
      // fails with ClassCastException instead of being reported as missing.
      LineChart bloodPressureLineChart = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLineChart == null) {
        break missingId;
      }

      id = R.id.bloodSugarLineChart;
      LineChart bloodSugarLineChart = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarLineChart == null) {
        break missingId;
      }

      id = R.id.clBloodPressure;
      ConstraintLayout clBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (clBloodPressure == null) {
        break missingId;
      }

      id = R.id.clBloodSugar;
      ConstraintLayout clBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (clBloodSugar == null) {
        break missingId;
      }

      id = R.id.cl_health_diagnosis;
      ConstraintLayout clHealthDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (clHealthDiagnosis == null) {
        break missingId;
      }

      id = R.id.clHeartRate;
      ConstraintLayout clHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (clHeartRate == null) {
        break missingId;
      }

      id = R.id.clOxygen;
      ConstraintLayout clOxygen = ViewBindings.findChildViewById(rootView, id);
      if (clOxygen == null) {
        break missingId;
      }

      id = R.id.clTemperature;
      ConstraintLayout clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.diagnosis_head;
      ImageView diagnosisHead = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisHead == null) {
        break missingId;
      }

      id = R.id.diagnosis_title;
      TextView diagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTitle == null) {
        break missingId;
      }

      id = R.id.health_top_card;
      ConstraintLayout healthTopCard = ViewBindings.findChildViewById(rootView, id);
      if (healthTopCard == null) {
        break missingId;
      }

      id = R.id.heartLineChart;
      LineChart heartLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartLineChart == null) {
        break missingId;
      }

      id = R.id.ivBloodPressureIcon;
      ImageView ivBloodPressureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressureIcon == null) {
        break missingId;
      }

      id = R.id.ivBloodSugarIcon;
      ImageView ivBloodSugarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodSugarIcon == null) {
        break missingId;
      }

      id = R.id.ivHeartIcon;
      ImageView ivHeartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartIcon == null) {
        break missingId;
      }

      id = R.id.ivIconLeft;
      ImageView ivIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.ivOxygenIcon;
      ImageView ivOxygenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygenIcon == null) {
        break missingId;
      }

      id = R.id.ivStartPhysicalExamination;
      ImageView ivStartPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.ivTemperatureIcon;
      ImageView ivTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.ivWeightIcon;
      ImageView ivWeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightIcon == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.oxygenLineChart;
      LineChart oxygenLineChart = ViewBindings.findChildViewById(rootView, id);
      if (oxygenLineChart == null) {
        break missingId;
      }

      id = R.id.rvBloodPressureBottom;
      RecyclerView rvBloodPressureBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodPressureBottom == null) {
        break missingId;
      }

      id = R.id.rvBloodSugarBottom;
      RecyclerView rvBloodSugarBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodSugarBottom == null) {
        break missingId;
      }

      id = R.id.rvHeartBottom;
      RecyclerView rvHeartBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvHeartBottom == null) {
        break missingId;
      }

      id = R.id.rvOxygenBottom;
      RecyclerView rvOxygenBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvOxygenBottom == null) {
        break missingId;
      }

      id = R.id.rvTempBottom;
      RecyclerView rvTempBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvTempBottom == null) {
        break missingId;
      }

      id = R.id.rvWeightBottom;
      RecyclerView rvWeightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvWeightBottom == null) {
        break missingId;
      }

      id = R.id.tempLineChart;
      LineChart tempLineChart = ViewBindings.findChildViewById(rootView, id);
      if (tempLineChart == null) {
        break missingId;
      }

      id = R.id.tvBloodOxygen;
      TextView tvBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tvBloodOxygenValue;
      TextView tvBloodOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenValue == null) {
        break missingId;
      }

      id = R.id.tvBloodPressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tvBloodPressureRecord;
      TextView tvBloodPressureRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureRecord == null) {
        break missingId;
      }

      id = R.id.tvBloodPressureValue;
      TextView tvBloodPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureValue == null) {
        break missingId;
      }

      id = R.id.tvBloodSugar;
      TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      id = R.id.tvHealthCheck;
      TextView tvHealthCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCheck == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateValue;
      TextView tvHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvOxygen;
      TextView tvOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygen == null) {
        break missingId;
      }

      id = R.id.tvPhysicalExamination;
      TextView tvPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.tvPressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvRealTimeHeart;
      TextView tvRealTimeHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeHeart == null) {
        break missingId;
      }

      id = R.id.tvRecordBloodOxygen;
      TextView tvRecordBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tvRecordBloodSugarIcon;
      TextView tvRecordBloodSugarIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBloodSugarIcon == null) {
        break missingId;
      }

      id = R.id.tvRecordBodyTemperature;
      TextView tvRecordBodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBodyTemperature == null) {
        break missingId;
      }

      id = R.id.tvRecordHeartRate;
      TextView tvRecordHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHeartRate == null) {
        break missingId;
      }

      id = R.id.tvRecordWeight;
      TextView tvRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeight == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null.
      id = R.id.weightLineChart;
      LineChart weightLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weightLineChart == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView is the one check not covered
      // by the missing-id path.
      return new FragmentHealthBinding((NestedScrollView) rootView, bloodPressureLineChart,
          bloodSugarLineChart, clBloodPressure, clBloodSugar, clHealthDiagnosis, clHeartRate,
          clOxygen, clTemperature, diagnosisHead, diagnosisTitle, healthTopCard, heartLineChart,
          ivBloodPressureIcon, ivBloodSugarIcon, ivHeartIcon, ivIconLeft, ivOxygenIcon,
          ivStartPhysicalExamination, ivTemperatureIcon, ivTopIcon, ivWeightIcon, llCenter,
          oxygenLineChart, rvBloodPressureBottom, rvBloodSugarBottom, rvHeartBottom, rvOxygenBottom,
          rvTempBottom, rvWeightBottom, tempLineChart, tvBloodOxygen, tvBloodOxygenValue,
          tvBloodPressure, tvBloodPressureRecord, tvBloodPressureValue, tvBloodSugar, tvHealthCheck,
          tvHeartRate, tvHeartRateValue, tvOxygen, tvPhysicalExamination, tvPressure,
          tvRealTimeHeart, tvRecordBloodOxygen, tvRecordBloodSugarIcon, tvRecordBodyTemperature,
          tvRecordHeartRate, tvRecordWeight, tvTemperature, tvWeight, viewLine, weightLineChart);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, so a missing tvWeight is reported ending in :id/tvWeight.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view never produces a binding with a null field; it surfaces as this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
