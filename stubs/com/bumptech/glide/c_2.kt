// Stand-in for koin-android's ComponentCallbacks.getKoinScope() under a renamed name (Koin code, not Glide).
package com.bumptech.glide

import android.content.ComponentCallbacks
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object c_2 {
    @JvmStatic
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun r(owner: ComponentCallbacks) = KoinScope(owner.getKoinScope())

    /** a(qualifier, parameters, class) = Scope.get(class, qualifier, parameters). */
    class KoinScope(@JvmField val scope: Scope) {
        fun a(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any = scope.get(clazz, qualifier, parameters)
    }
}
