package zw.lsd.oke.translate

import android.content.Context
import java.io.IOException
import org.json.JSONException
import app.init.TranslationClient
import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.req.tws.TranslationRequest

 /**
 * Translation controller module.
 * This class serves as the main controller for the translation module,
 * providing methods for setting callbacks, connecting to the service,
 * releasing resources, and sending translation requests.
 */
class TranslationController(val context: Context) {

    /**
     * The client is built on first use, not at construction, through a synchronized lazy.
     */
    private val translationModel by lazy { TranslationClient(context) }

     /**
      * Creates the AsrService once and stores it on the client, so later calls return that same
      * instance.
      */
     val asrService: AsrService get() {
        if (translationModel.asrService == null) {
            translationModel.asrService = AsrService(translationModel)
        }
        return translationModel.asrService!!
    }

     fun setTranslationCallback(callback: TranslationCallback) {
        translationModel.callback = callback
    }

     fun connect(config: ConnectConfig) {
        translationModel.connect(config)
    }

     fun destroy() {
        translationModel.release()
    }

     @Throws(IOException::class, JSONException::class)
     fun translate(request: TranslationRequest) {
        translationModel.sendRequest(request)
    }
}
