/*
 * Lists whether a response is delivered as text, audio or both.
 */
package com.meltelor.platform.entity

enum class DResponseType {
    TEXT,
    AUDIO,
    TEXT_AUDIO
}
