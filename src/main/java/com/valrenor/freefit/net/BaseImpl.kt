/*
 * Creates, when constructed, the Retrofit client for whatever service type a subclass passes as
 * its type argument, using the app's shared factory.
 */
package com.valrenor.freefit.net

import com.valrenor.freefit.App
import java.lang.reflect.ParameterizedType

open class BaseImpl<Service> {
    protected var mService: Service

    init {
        val serviceClass = serviceClass
        mService = App.getInstance().getRetrofitFactory().create(serviceClass)
    }

    // Resolves the Service type argument declared by the subclass
    private val serviceClass: Class<Service>
        get() {
            // Throws ClassCastException unless the direct superclass is BaseImpl with a plain
            // class argument, e.g. a direct subclass declared as BaseImpl<SomeApi>.
            val type = javaClass.genericSuperclass as ParameterizedType
            val actualTypeArguments = type.actualTypeArguments
            val genericType = actualTypeArguments[0]
            return genericType as Class<Service>
        }
}
