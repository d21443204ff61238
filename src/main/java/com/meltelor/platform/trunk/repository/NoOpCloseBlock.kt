package com.meltelor.platform.trunk.repository

/**
 * Passed to awaitClose where nothing needs releasing when the channel closes.
 */
internal object NoOpCloseBlock : () -> Unit {
    override fun invoke() {
        // intentionally empty: nothing to release when the producer channel closes
    }
}
