package phone;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a phone Retrofit sees Android and calls a Call's callbacks on the main thread; on this JVM it
 * would call them on OkHttp's threads. This shadow (registered in robolectric.properties, with
 * retrofit2 instrumented) gives Retrofit's platform the main-thread executor that Android has.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
