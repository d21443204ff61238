/*
 * Gives typed access to the views of the activity_edit_topic layout: ten check boxes, a set of
 * relative layouts, a save text view and a toolbar. An instance comes either from inflate, which
 * builds the layout and then binds it, or from bind on a view tree that already exists. bind looks
 * up every required id below the given root in a fixed order, and it throws on the first one it
 * cannot find. The private constructor means bind is the only place instances are created. Once
 * created, every reference stays fixed for the life of the binding.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityEditTopicBinding implements ViewBinding {
    /**
     * The check boxes are each filled by bind from the id of the same name, and none of them can
     * be null once the binding exists.
     */
    @NonNull
    public final CheckBox cbBloodSugar;
    @NonNull
    public final CheckBox cbECGRecording;
    @NonNull
    public final CheckBox cbHeart;
    @NonNull
    public final CheckBox cbOxygen;
    @NonNull
    public final CheckBox cbPressure;
    @NonNull
    public final CheckBox cbSettingMore;
    @NonNull
    public final CheckBox cbSleep;
    @NonNull
    public final CheckBox cbSport;
    @NonNull
    public final CheckBox cbTemperature;
    @NonNull
    public final CheckBox cbWeightRecord;
    /**
     * Each relative layout is looked up by its own same-named id. Both the plain and the Topic
     * variants are required, so a layout lacking either one fails to bind.
     */
    @NonNull
    public final RelativeLayout rlBloodSugar;
    @NonNull
    public final RelativeLayout rlBloodSugarTopic;
    @NonNull
    public final RelativeLayout rlECGRecording;
    @NonNull
    public final RelativeLayout rlECGTopic;
    @NonNull
    public final RelativeLayout rlHeart;
    @NonNull
    public final RelativeLayout rlHeartTopic;
    @NonNull
    public final RelativeLayout rlMulSportTopic;
    @NonNull
    public final RelativeLayout rlOxygen;
    @NonNull
    public final RelativeLayout rlOxygenTopic;
    @NonNull
    public final RelativeLayout rlPressure;
    @NonNull
    public final RelativeLayout rlPressureTopic;
    @NonNull
    public final RelativeLayout rlSettingMore;
    @NonNull
    public final RelativeLayout rlSleep;
    @NonNull
    public final RelativeLayout rlSleepTopic;
    @NonNull
    public final RelativeLayout rlSport;
    @NonNull
    public final RelativeLayout rlTemperature;
    @NonNull
    public final RelativeLayout rlTemperatureTopic;
    @NonNull
    public final RelativeLayout rlWeightRecord;
    @NonNull
    public final RelativeLayout rlWeightTopic;
    /**
     * The save view is typed only as a TextView, so the layout may declare it as any TextView
     * subclass.
     */
    @NonNull
    public final TextView save;
    /**
     * The view with id toolbar must be an androidx appcompat Toolbar. A platform Toolbar under
     * that id fails the typed assignment in bind with a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * This field is kept private and exposed through getRoot. It is typed as LinearLayout because
     * bind casts the root it receives to that class.
     */
    private final LinearLayout rootView;

    /**
     * The arguments are positional, and bind must pass them in this exact order. Swapping two
     * arguments of the same type, such as two CheckBoxes, would still compile but would wire each
     * field to the other's view.
     */
    private ActivityEditTopicBinding(LinearLayout rootView, CheckBox cbBloodSugar,
            CheckBox cbECGRecording, CheckBox cbHeart, CheckBox cbOxygen, CheckBox cbPressure,
            CheckBox cbSettingMore, CheckBox cbSleep, CheckBox cbSport, CheckBox cbTemperature,
            CheckBox cbWeightRecord, RelativeLayout rlBloodSugar, RelativeLayout rlBloodSugarTopic,
            RelativeLayout rlECGRecording, RelativeLayout rlECGTopic, RelativeLayout rlHeart,
            RelativeLayout rlHeartTopic, RelativeLayout rlMulSportTopic, RelativeLayout rlOxygen,
            RelativeLayout rlOxygenTopic, RelativeLayout rlPressure, RelativeLayout rlPressureTopic,
            RelativeLayout rlSettingMore, RelativeLayout rlSleep, RelativeLayout rlSleepTopic,
            RelativeLayout rlSport, RelativeLayout rlTemperature, RelativeLayout rlTemperatureTopic,
            RelativeLayout rlWeightRecord, RelativeLayout rlWeightTopic, TextView save,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.cbBloodSugar = cbBloodSugar;
        this.cbECGRecording = cbECGRecording;
        this.cbHeart = cbHeart;
        this.cbOxygen = cbOxygen;
        this.cbPressure = cbPressure;
        this.cbSettingMore = cbSettingMore;
        this.cbSleep = cbSleep;
        this.cbSport = cbSport;
        this.cbTemperature = cbTemperature;
        this.cbWeightRecord = cbWeightRecord;
        this.rlBloodSugar = rlBloodSugar;
        this.rlBloodSugarTopic = rlBloodSugarTopic;
        this.rlECGRecording = rlECGRecording;
        this.rlECGTopic = rlECGTopic;
        this.rlHeart = rlHeart;
        this.rlHeartTopic = rlHeartTopic;
        this.rlMulSportTopic = rlMulSportTopic;
        this.rlOxygen = rlOxygen;
        this.rlOxygenTopic = rlOxygenTopic;
        this.rlPressure = rlPressure;
        this.rlPressureTopic = rlPressureTopic;
        this.rlSettingMore = rlSettingMore;
        this.rlSleep = rlSleep;
        this.rlSleepTopic = rlSleepTopic;
        this.rlSport = rlSport;
        this.rlTemperature = rlTemperature;
        this.rlTemperatureTopic = rlTemperatureTopic;
        this.rlWeightRecord = rlWeightRecord;
        this.rlWeightTopic = rlWeightTopic;
        this.save = save;
        this.toolbar = toolbar;
    }

    /**
     * This returns the same view that was handed to bind, narrowed to LinearLayout by the
     * covariant return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root's layout_ attributes have no parent to resolve against,
     * so LayoutInflater drops them.
     */
    @NonNull
    public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent build layout params for the
        // root without adding it. Because of that, inflate returns the layout's own root rather
        // than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_edit_topic, parent, false);
        // Attaching is done by hand after inflation, so the returned binding wraps the layout root
        // in both branches.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still leaves the root added to the parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityEditTopicBinding bind(@NonNull View rootView) {
        // This holds the id being looked up at each step. After a break it still names the view
        // that failed, and the error message below is built from it.
        int id;
        // Every null result breaks out of this labeled block, skipping the return and falling
        // through to the throw. For example, if the layout lacks cbSleep, the six lookups before
        // it succeed, the break happens with id equal to R.id.cbSleep, and the message names
        // cbSleep.
        missingId: {
            // The lookups run in field order and stop at the first miss, so only one missing id is
            // ever reported even when several are absent.
            id = R.id.cbBloodSugar;
            CheckBox cbBloodSugar = ViewBindings.findChildViewById(rootView, id);
            if (cbBloodSugar == null) {
                break missingId;
            }

            id = R.id.cbECGRecording;
            CheckBox cbECGRecording = ViewBindings.findChildViewById(rootView, id);
            if (cbECGRecording == null) {
                break missingId;
            }

            id = R.id.cbHeart;
            CheckBox cbHeart = ViewBindings.findChildViewById(rootView, id);
            if (cbHeart == null) {
                break missingId;
            }

            id = R.id.cbOxygen;
            CheckBox cbOxygen = ViewBindings.findChildViewById(rootView, id);
            if (cbOxygen == null) {
                break missingId;
            }

            id = R.id.cbPressure;
            CheckBox cbPressure = ViewBindings.findChildViewById(rootView, id);
            if (cbPressure == null) {
                break missingId;
            }

            id = R.id.cbSettingMore;
            CheckBox cbSettingMore = ViewBindings.findChildViewById(rootView, id);
            if (cbSettingMore == null) {
                break missingId;
            }

            id = R.id.cbSleep;
            CheckBox cbSleep = ViewBindings.findChildViewById(rootView, id);
            if (cbSleep == null) {
                break missingId;
            }

            id = R.id.cbSport;
            CheckBox cbSport = ViewBindings.findChildViewById(rootView, id);
            if (cbSport == null) {
                break missingId;
            }

            id = R.id.cbTemperature;
            CheckBox cbTemperature = ViewBindings.findChildViewById(rootView, id);
            if (cbTemperature == null) {
                break missingId;
            }

            id = R.id.cbWeightRecord;
            CheckBox cbWeightRecord = ViewBindings.findChildViewById(rootView, id);
            if (cbWeightRecord == null) {
                break missingId;
            }

            // Relative layouts follow the check boxes in the same declaration order, which also
            // fixes which missing id is reported first.
            id = R.id.rlBloodSugar;
            RelativeLayout rlBloodSugar = ViewBindings.findChildViewById(rootView, id);
            if (rlBloodSugar == null) {
                break missingId;
            }

            id = R.id.rlBloodSugarTopic;
            RelativeLayout rlBloodSugarTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlBloodSugarTopic == null) {
                break missingId;
            }

            id = R.id.rlECGRecording;
            RelativeLayout rlECGRecording = ViewBindings.findChildViewById(rootView, id);
            if (rlECGRecording == null) {
                break missingId;
            }

            id = R.id.rlECGTopic;
            RelativeLayout rlECGTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlECGTopic == null) {
                break missingId;
            }

            id = R.id.rlHeart;
            RelativeLayout rlHeart = ViewBindings.findChildViewById(rootView, id);
            if (rlHeart == null) {
                break missingId;
            }

            id = R.id.rlHeartTopic;
            RelativeLayout rlHeartTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlHeartTopic == null) {
                break missingId;
            }

            id = R.id.rlMulSportTopic;
            RelativeLayout rlMulSportTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlMulSportTopic == null) {
                break missingId;
            }

            id = R.id.rlOxygen;
            RelativeLayout rlOxygen = ViewBindings.findChildViewById(rootView, id);
            if (rlOxygen == null) {
                break missingId;
            }

            id = R.id.rlOxygenTopic;
            RelativeLayout rlOxygenTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlOxygenTopic == null) {
                break missingId;
            }

            id = R.id.rlPressure;
            RelativeLayout rlPressure = ViewBindings.findChildViewById(rootView, id);
            if (rlPressure == null) {
                break missingId;
            }

            id = R.id.rlPressureTopic;
            RelativeLayout rlPressureTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlPressureTopic == null) {
                break missingId;
            }

            id = R.id.rlSettingMore;
            RelativeLayout rlSettingMore = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingMore == null) {
                break missingId;
            }

            id = R.id.rlSleep;
            RelativeLayout rlSleep = ViewBindings.findChildViewById(rootView, id);
            if (rlSleep == null) {
                break missingId;
            }

            id = R.id.rlSleepTopic;
            RelativeLayout rlSleepTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlSleepTopic == null) {
                break missingId;
            }

            id = R.id.rlSport;
            RelativeLayout rlSport = ViewBindings.findChildViewById(rootView, id);
            if (rlSport == null) {
                break missingId;
            }

            id = R.id.rlTemperature;
            RelativeLayout rlTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rlTemperature == null) {
                break missingId;
            }

            id = R.id.rlTemperatureTopic;
            RelativeLayout rlTemperatureTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlTemperatureTopic == null) {
                break missingId;
            }

            id = R.id.rlWeightRecord;
            RelativeLayout rlWeightRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlWeightRecord == null) {
                break missingId;
            }

            id = R.id.rlWeightTopic;
            RelativeLayout rlWeightTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlWeightTopic == null) {
                break missingId;
            }

            // The save text view and the toolbar are the final two lookups. Reaching past them
            // means every required view was found.
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed. A root that is not a LinearLayout
            // therefore passes every id check and then fails here with a ClassCastException.
            return new ActivityEditTopicBinding((LinearLayout) rootView, cbBloodSugar,
                    cbECGRecording, cbHeart, cbOxygen, cbPressure, cbSettingMore, cbSleep, cbSport,
                    cbTemperature, cbWeightRecord, rlBloodSugar, rlBloodSugarTopic, rlECGRecording,
                    rlECGTopic, rlHeart, rlHeartTopic, rlMulSportTopic, rlOxygen, rlOxygenTopic,
                    rlPressure, rlPressureTopic, rlSettingMore, rlSleep, rlSleepTopic, rlSport,
                    rlTemperature, rlTemperatureTopic, rlWeightRecord, rlWeightTopic, save, toolbar);
        }
        // getResourceName returns the full resource name in the package:type/entry form, which
        // identifies the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
