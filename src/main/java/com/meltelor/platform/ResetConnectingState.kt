/*
 * Clears DanaManager's connecting flag without throwing, unlike the error handler.
 */
package com.meltelor.platform

fun ResetConnectingState() {
    DanaManager.isConnecting = false
}
