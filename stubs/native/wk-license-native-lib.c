/*
 * Stand-in for the licence SDK's native library wk-license-native-lib, which is not in the tree:
 * the JNI method com.tormeria.license.Utils.nativeEncrypt, built for this machine by tools/Build.java.
 * It holds no key and encrypts nothing: it hands back the Base64 text it is given, so a request
 * still goes to the licence gateway, which decides (the gateway stand-in refuses every one).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_tormeria_license_Utils_nativeEncrypt(JNIEnv *env, jobject self, jstring data) {
    return data;
}
