package com.meltelor.platform

import registry.ManagerRegistry
import com.meltelor.platform.intef.DCommonResultListener

suspend fun aiSearchRunner(content: String, listener: DCommonResultListener<*>) {
    // Runs on the caller's dispatcher. aiSearchLauncher is the entry point that wraps it in IO.
    ManagerRegistry.instructManager.searchByAI(content, listener)
}
