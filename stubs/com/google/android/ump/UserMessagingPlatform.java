// Stands in for the User Messaging Platform (com.google.android.ump), which no registry here serves. It answers as where no consent is required: the update succeeds with no form available,
// and loading a form fails.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener success,
                                                 OnConsentInfoUpdateFailureListener failure) {
                success.onConsentInfoUpdateSuccess();
            }

            @Override
            public boolean isConsentFormAvailable() {
                return false;
            }

            @Override
            public int getConsentStatus() {
                return ConsentStatus.NOT_REQUIRED;
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        failure.onConsentFormLoadFailure(new FormError(1, "No consent form is available."));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
