package app.device

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {

    val gson = Gson()

    inline fun <reified T> fromJsonToList(json: String): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, T::class.java).type) ?: emptyList()
}
