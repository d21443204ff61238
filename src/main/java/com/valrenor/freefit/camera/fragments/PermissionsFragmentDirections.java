/*
 * Supplies the argument-free navigation action from the permissions screen to the camera screen;
 * the private constructor keeps this holder from being instantiated.
 */
package com.valrenor.freefit.camera.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valrenor.freefit.R;

@SuppressWarnings("ALL")
public class PermissionsFragmentDirections {

    private PermissionsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPermissionsToCamera() {
        return new ActionOnlyNavDirections(R.id.action_permissions_to_camera);
    }
}
