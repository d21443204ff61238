package com.valrenor.freefit.camera.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrenor.freefit.databinding.ActivityCameraBinding;

/**
 * The remote camera screen the watch opens: it holds the camera fragments in fragment_container.
 * Callers compare the exact class to see whether it is already in front.
 */
public class CameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityCameraBinding.inflate(getLayoutInflater()).getRoot());
    }
}
