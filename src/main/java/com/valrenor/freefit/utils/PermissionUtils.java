package com.valrenor.freefit.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.valrenor.freefit.R;

/**
 * Asks for a single runtime permission (location for the maps) and tells the user when it was
 * refused.
 */
public class PermissionUtils {

    /**
     * Asks for permission; the answer arrives in the activity's onRequestPermissionsResult with
     * requestId. finishActivity is kept for the callers' denied dialog.
     */
    public static void requestPermission(AppCompatActivity activity, int requestId, String permission,
                                         boolean finishActivity) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
    }

    /** True when permission is among grantPermissions and was granted. */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * Says the permission is missing; with finishActivity the screen closes when the dialog does.
     */
    public static class PermissionDeniedDialog extends DialogFragment {
        private static final String ARGUMENT_FINISH_ACTIVITY = "finish";
        private boolean mFinishActivity = false;

        public static PermissionDeniedDialog newInstance(boolean finishActivity) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity);
            PermissionDeniedDialog dialog = new PermissionDeniedDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mFinishActivity = requireArguments().getBoolean(ARGUMENT_FINISH_ACTIVITY);
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(R.string.location_permission)
                    .setPositiveButton(R.string.ok, null)
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            if (mFinishActivity && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
