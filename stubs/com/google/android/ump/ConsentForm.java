// Stands in for the User Messaging Platform (com.google.android.ump), which no registry here serves: a consent form. The stand-in never makes one.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
