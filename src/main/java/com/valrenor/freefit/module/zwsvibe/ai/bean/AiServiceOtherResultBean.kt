/*
 * Holds a final flag, a mode defaulting to 2pass-offline, text, and stamp_sents kept as one plain
 * string.
 */
package com.valrenor.freefit.module.zwsvibe.ai.bean

class AiServiceOtherResultBean(
    var is_final: Boolean = false,
    var mode: String = "2pass-offline",
    var stamp_sents: String = "",
    var text: String = ""
)
