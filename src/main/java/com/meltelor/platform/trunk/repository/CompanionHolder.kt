/*
 * Holds only an empty companion object, and the private constructor prevents instances.
 */
package com.meltelor.platform.trunk.repository

class CompanionHolder private constructor() {
    companion object {
    }
}
