/*
 * Forwards callback setup, connection, request sending and release to one SpeechStreamModel, and
 * hands out an AsrService that is created on first access, stored on that model and reused
 * afterwards.
 */
package zw.lsd.oke.translate.bilingual

import android.content.Context
import java.io.IOException
import org.json.JSONException
import app.init.SpeechStreamModel
import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.req.tws.TranslationRequest
import zw.lsd.oke.translate.TranslationCallback

 /**
 * this class represents the controller for the bilingual speaking translation module.
 */
class BilingualSpeakController(private val context: Context) {

    /**
     * Built on first use, so even calling destroy first constructs the model before releasing it.
     */
    private val bilingualModel by lazy { SpeechStreamModel(context) }

     val asrService: AsrService get() {
        if (bilingualModel.asrService == null) {
            bilingualModel.asrService = AsrService(bilingualModel)
        }
        return bilingualModel.asrService!!
    }

     fun setTranslationCallback(callback: TranslationCallback) {
        bilingualModel.callback = callback
    }

     fun connect(config: ConnectConfig) {
        bilingualModel.connect(config)
    }

     fun destroy() {
        bilingualModel.release()
    }

     @Throws(IOException::class, JSONException::class)
     fun translate(request: TranslationRequest) {
        // IOException and JSONException from the model reach the caller unchanged.
        bilingualModel.sendRequest(request)
    }
}
