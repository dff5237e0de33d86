// Stand-in for koin-android's resolveViewModel (renamed, without the key parameter).
package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.c_2
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

object ViewModelResolver {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun resolve(
        clazz: KClass<out ViewModel>, store: ViewModelStore, extras: CreationExtras, qualifier: Qualifier?,
        scope: c_2.KoinScope, parameters: ParametersDefinition?
    ): ViewModel = resolveViewModel(clazz, store, null, extras, qualifier, scope.scope, parameters)
}
