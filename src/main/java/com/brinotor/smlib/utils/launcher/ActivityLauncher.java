package com.brinotor.smlib.utils.launcher;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts a system screen (permission request, camera, photo picker) from anywhere that has an
 * ActivityResultRegistry, and hands its one result to the callback given with the input.
 */
public class ActivityLauncher {
    private static final ActivityLauncher instance = new ActivityLauncher();
    private final AtomicInteger next = new AtomicInteger();

    public static ActivityLauncher getInstance() {
        return instance;
    }

    public Launcher<String, Boolean> requestPermission(ActivityResultRegistry registry) {
        return new Launcher<>(registry, new ActivityResultContracts.RequestPermission());
    }

    public Launcher<Uri, Boolean> takePicture(ActivityResultRegistry registry) {
        return new Launcher<>(registry, new ActivityResultContracts.TakePicture());
    }

    public Launcher<PickVisualMediaRequest, Uri> pickVisualMedia(ActivityResultRegistry registry) {
        return new Launcher<>(registry, new ActivityResultContracts.PickVisualMedia());
    }

    public class Launcher<I, O> {
        private final ActivityResultRegistry registry;
        private final ActivityResultContract<I, O> contract;

        Launcher(ActivityResultRegistry registry, ActivityResultContract<I, O> contract) {
            this.registry = registry;
            this.contract = contract;
        }

        /** Registered for this one launch and unregistered when its result is in. */
        public void launch(I input, ActivityResultCallback<O> callback) {
            final ActivityResultLauncher<?>[] self = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<I> launcher = registry.register("sm_launch_" + next.incrementAndGet(), contract, result -> {
                self[0].unregister();
                callback.onActivityResult(result);
            });
            self[0] = launcher;
            launcher.launch(input);
        }
    }
}
