package phone;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A phone always has primary external storage; Robolectric starts with none, so externalMediaDirs
 * and getExternalFilesDir would be empty. Unless a test adds its own folder, this shadow (registered
 * in robolectric.properties) gives each test one under Robolectric's temporary directory.
 */
@Implements(className = "android.os.Environment$UserEnvironment", isInAndroidSdk = false)
public class ShadowPhoneStorage extends ShadowEnvironment.ShadowUserEnvironment {

    @Implementation
    @Override
    protected File[] getExternalDirs() {
        File[] dirs = super.getExternalDirs();
        return dirs.length > 0 ? dirs : new File[]{ShadowEnvironment.addExternalDir("primary")};
    }
}
