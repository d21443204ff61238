package com.meltelor.platform

import com.meltelor.platform.trunk.CException
import app.device.LocalizedStrings
import kotlinx.coroutines.flow.FlowCollector

// Flow body that always fails with the invalid-audio-file error
internal suspend fun FlowCollector<String>.notWavFileFlow() {
    // Same code 10015 as the listener-based WAV rejection.
    throw CException(ResultCode.INVALID_AUDIO_FILE, LocalizedStrings.invalidAudioFile())
}
