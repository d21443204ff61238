/*
 * Receives the supported language list, logs it, saves it in AiViewModel.dLanguageTypes and then
 * signals callBack with an empty string; onFinish does nothing.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener

class LanguageTypesListener(private val callBack: AiViewModel.CallBack?) :
    DCommonResultListener<List<DLanguageType>> {

    override fun onResponse(data: List<DLanguageType>) {
        System.out.println("mira-----------data==${data}")

        AiViewModel.dLanguageTypes = data

        callBack?.callBack("")
    }

    override fun onFinish() {
    }
}
