package com.meltelor.platform;

public final class BuildConfig {

    public static final Boolean DEBUG = Boolean.FALSE;

    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE_NAME = "com.meltelor.platform";

    public static final String BASE_URL = "https://gateway.example:9443/";

    public static final String WEB_SOCKET = "wss://gateway.example:9443/";

    public static final String TTS_URL = "https://gateway.example:9443/";
}
