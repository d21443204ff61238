package com.meltelor.platform.trunk.repository

/**
 * Discards every throwable, so errors handed here are never reported or rethrown.
 */
object NoOpErrorHandler2 : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {         // the throwable is ignored
        }
    }
