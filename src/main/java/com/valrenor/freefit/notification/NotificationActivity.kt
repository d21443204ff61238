/*
 * Finishes itself in onCreate right after the base setup, so it never shows a screen.
 */
package com.valrenor.freefit.notification

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class NotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTaskRoot
        finish()
    }
}
