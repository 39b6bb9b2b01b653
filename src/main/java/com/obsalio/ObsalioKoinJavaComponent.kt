package com.obsalio

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import org.koin.core.Koin
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.instance.InstanceContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

/**
 * This object provides access to Koin from Java code.
 */
object ObsalioKoinJavaComponent {
    /**
     * Get a dependency from Koin.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> get(clazz: Class<T>, qualifier: Qualifier? = null, parameters: (() -> DefinitionParameters)? = null): T {
        // Resolves only from the root scope.
        val scope = getKoin()._scopeRegistry.rootScope
        return scope.get(clazz.kotlin, qualifier, parameters)
    }

    /**
     * Get a dependency from Koin by specifying both a primary type and a secondary type.
     */
    @JvmStatic
    @JvmOverloads
    fun <P : Any, S : Any> bind(primary: Class<P>, secondary: Class<S>, parameters: (() -> DefinitionParameters)? = null): S {
        val kotlinPrimary = primary.kotlin
        val kotlinSecondary = secondary.kotlin

        val registry = getKoin()._scopeRegistry.rootScope._instanceRegistry

        // Scans every instance factory and takes the first one whose primary type matches and
        // whose secondary types include the requested one.
        val def = registry.instances.values.find { factory ->
            factory.beanDefinition.let {
                it.primaryType == kotlinPrimary && it.secondaryTypes.contains(kotlinSecondary)
            }
        }

        // No matching definition throws NoBeanDefFoundException instead of returning null.
        return (def?.let {
            // The cast to S is unchecked.
            def.get(InstanceContext(registry._koin, registry._scope, parameters)) as S
        } ?: throw NoBeanDefFoundException(
            "No definition found to bind class:'${kotlinPrimary.getFullName()}' & secondary type:'${kotlinSecondary.getFullName()}'. Check your definitions!"
        ))
    }

    /**
     * Get a dependency from Koin, injecting it into a lazy.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> inject(clazz: Class<T>,
                   qualifier: Qualifier? = null,
                   mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
                   parameters: (() -> DefinitionParameters)? = null): Lazy<T> = lazy(mode) {
        get(clazz, qualifier, parameters)
    }

    /**
     * Get the Koin instance.
     */
    @JvmStatic
    fun getKoin(): Koin = ObsalioKoin.nmKoinInstance.koin
}
