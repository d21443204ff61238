package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig

/** Error handler of the user flow: logs in debug builds and rethrows the formatted exception. */
private suspend fun userFlowErrorHandler(repo: ApiRepository, e: Throwable): Nothing {
    if (BuildConfig.DEBUG) { e.printStackTrace() }
    // This never returns normally, and the caller always receives the formatted exception.
    throw repo.formatException(e)
}
