package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Translate file content
 *
 * Translate file contents and obtain updated content
 * @param filePath Absolute path to the file.
 * @param content
 * @param language The language to which the file is translated.
 * @param listener Response listener
 *
 */
suspend fun translateFileContent(
    filePath: String,
    content: String,
    language: DLanguageType,
    listener: DCommonResultListener<*>
) {
    // The whole block runs on Dispatchers.IO, so a main-thread caller isn't blocked. The suspend
    // call resumes once the block completes.
    withContext(Dispatchers.IO) {
        MultipartFlowBlock(
            filePath,
            content,
            language,
            listener
        )
    }
}
