package com.valrenor.freefit.module.me.view

// Error handler of the dial info request
internal object DialInfoOverErrorLogger : (Throwable?) -> Unit {
    /**
     * Only prints; a null throwable prints the message as "null".
     */
    override fun invoke(e: Throwable?) {
        println("lumi-----------error--" + e?.message)
    }
}
