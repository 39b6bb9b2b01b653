package unnamed

import kotlin.reflect.KClass

import org.koin.ext.getFullName

/**
 * The Koin names the Obsalio SDK uses, in Koin 2's API.
 */
typealias Koin = org.koin.core.Koin
typealias KoinAware = org.koin.core.KoinComponent
typealias InstanceContext = org.koin.core.instance.InstanceContext
typealias NoBeanDefFoundException = org.koin.core.error.NoBeanDefFoundException
typealias ParametersHolder = org.koin.core.parameter.DefinitionParameters
typealias Qualifier = org.koin.core.qualifier.Qualifier

object ClassNames {
    fun fullName(kClass: KClass<*>): String = kClass.getFullName()
}
