package com.meltelor.platform.trunk

open class CException(val code: Int, msg: String? = null) : Exception(msg) {
    /**
     * When resp is null, code becomes 0 and the message is the text "null".
     */
    constructor(resp: CResponse<*>?) : this(resp?.code ?: 0, resp?.msg ?: resp?.data.toString())

    companion object {
        /** The file given for speech to text is not a WAV file. */
        const val ERR_NOT_WAV = 10015
    }
}
