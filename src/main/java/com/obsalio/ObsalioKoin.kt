/*
 * Builds the SDK's object graph with Koin in its own KoinApplication instead of the global
 * context. mainModule declares the services as singletons wired by type, and networkModule
 * supplies the API interface. Three private factories choose a Gms or Hms implementation depending
 * on Play Services availability. startKoin has to run first, since updateNetwork does nothing
 * until nmKoinInstance is set. updateNetwork removes the network module's definitions and cached
 * instances, then loads a rebuilt module, so the next lookup builds a fresh API interface; objects
 * that already received the old one keep it.
 */
package com.obsalio

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.scope.ScopeDefinition
import org.koin.dsl.koinApplication
import org.koin.dsl.module

internal object ObsalioKoin {

    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if read before startKoin
     * assigns it; updateNetwork checks isInitialized for that reason.
     */
    lateinit var nmKoinInstance : KoinApplication

    /**
     * Each single is built on its first request and shared after that. Every get() is resolved by
     * type when the object is created, so each needed type must be declared exactly once across
     * the two modules. Context comes from androidContext in startKoin.
     */
    val mainModule : Module = module {
        single {
            ObsalioLogger()
        }
        single<PreferenceStorage> {
            SharedPreferencesStorage(context = get())
        }
        single {
            PreferenceProvider(get(), get(), get())
        }
        single {
            StateManager(get(), get(), get())
        }
        single {
            ImageFetcher(get())
        }
        single {
            SessionStore(get(), get(), get())
        }
        single {
            ApiClient(get(), get(), get(), get(), get())
        }
        single {
            RequestSender(client =  get(), stateManager = get(), logger = get())
        }
        single {
            EventDispatcher(context = get(), stateManager = get(),
                requestSender = get(), logger = get())
        }
        single {
            SdkState(get(), get(), get())
        }
        single {
            ObsalioLifeCycleObserver(get())
        }
        // Registered through a factory so the declared type is NMLocationManager, with the
        // implementation chosen when the singleton is first resolved.
        single {
            provideLocationManager(context = get(), stateManager = get(),
                requestSender = get(), logger = get())
        }
        single {
            // PushManager is declared further down, which is fine because get() runs only when
            // this singleton is created, not when the module is defined.
            provideTokenRegistrar(context = get(), stateManager = get(),
                pushManager = get(),  requestSender = get(), logger = get())
        }
        single {
            provideInstallReferrer(context = get(), stateManager = get(),
                requestSender = get(), logger = get())
        }
        single {
            ActionManager(context = get(), stateManager = get(),
                requestSender = get(), logger = get())
        }
        single {
            PushReceiver(get(), get(), get(), get(), get())
        }
        single {
            ActionProcessor(context = get(), stateManager = get(),
                requestSender = get(), logger = get())
        }
        single {
            NMCarouselManager(get(), get())
        }
        single {
            PushManager(get(), get(), get(), get(),
                get(), get(), get(), get())
        }
        single {
            ObsalioExecutor(get(), get(), get(), get(),
                get(), get(), get(), get(),
                get(), get(), get())
        }
        single {
            ObsalioCallbacks(get(), get(), get(),
                get(), get(), get())
        }
    }

    /**
     * Declared as var so updateNetwork can swap in a new Module object; startKoin always loads
     * whichever object is current.
     */
    var networkModule : Module = module {
        single {
            NMNetworkModule.getApiInterface(get(), get())
        }
    }

    private fun provideLocationManager(
        context: Context,
        stateManager: StateManager,
        requestSender: RequestSender,
        logger: ObsalioLogger
    ): NMLocationManager {
        // The check runs once per application, when this singleton is first created. For example,
        // on a device without Play Services it returns false and HmsLocationManager is built.
        return if (PlayServicesChecker.isPlayServicesAvailable(context)) {
            GmsLocationManager(context = context, stateManager = stateManager,
                requestSender = requestSender, logger = logger)
        } else {
            HmsLocationManager(context = context, stateManager = stateManager,
                requestSender = requestSender, logger = logger)
        }
    }

    private fun provideInstallReferrer(
        context: Context,
        stateManager: StateManager,
        requestSender: RequestSender,
        logger: ObsalioLogger
    ): NMInstallReferrer {
        return if (PlayServicesChecker.isPlayServicesAvailable(context)) {
            GmsInstallReferrer(context = context, stateManager = stateManager,
                requestSender = requestSender, logger = logger)
        } else {
            HMSInstallReferrer(context = context, stateManager = stateManager,
                requestSender = requestSender, logger = logger)
        }
    }

    private fun provideTokenRegistrar(
        context: Context,
        stateManager: StateManager,
        pushManager: PushManager,
        requestSender: RequestSender,
        logger : ObsalioLogger
    ) : NMTokenRegistrar {
        return if (PlayServicesChecker.isPlayServicesAvailable(context)) {
            GmsTokenRegistrar(stateManager = stateManager, pushManager = pushManager,
                requestSender = requestSender, logger = logger)
        } else {
            HmsTokenRegistrar(stateManager = stateManager, pushManager = pushManager,
                requestSender = requestSender, logger = logger)
        }
    }

    @JvmStatic
    fun startKoin(context: Context) {
        // Builds a separate application rather than the global Koin context. Calling this again
        // replaces nmKoinInstance, and the old instances are no longer reachable from here. Koin loads a
        // module once unless it is marked unloaded, so both are marked before the new application takes them.
        @Suppress("INVISIBLE_SETTER")
        mainModule.isLoaded = false
        @Suppress("INVISIBLE_SETTER")
        networkModule.isLoaded = false
        // androidContext registers the Context so the get() calls for context parameters can be
        // resolved.
        nmKoinInstance = koinApplication {
            androidContext(context)
            modules(networkModule, mainModule)
        }
    }

    // Drops the network module's definitions and their created instances, then loads a fresh network module
    @JvmStatic
    fun updateNetwork() {
        // Before startKoin has run, this returns without doing anything.
        if (this@ObsalioKoin::nmKoinInstance.isInitialized) {
            val scopeRegistry = nmKoinInstance.koin._scopeRegistry
            networkModule.rootScope.definitions.forEach { definition ->
                val scopeDefinition: ScopeDefinition = scopeRegistry.scopeDefinitions[definition.scopeDefinition.qualifier.value]
                    ?: throw IllegalStateException("Can't find scope for definition $definition")
                // Removing the definition alone would leave already-created instances cached in
                // live scopes.
                scopeDefinition.remove(definition)
                // Only scopes built from this scope definition can hold instances of the removed
                // definition, so only those are scanned.
                scopeRegistry.scopes.values.filter { it._scopeDefinition.qualifier == scopeDefinition.qualifier }
                    .forEach { subscope ->
                        val instanceRegistry = subscope._instanceRegistry
                        val keys = instanceRegistry.instances.filter { (_, instance) ->
                            instance.beanDefinition == definition
                        }.keys.toList()
                        keys.forEach { key ->
                            (instanceRegistry.instances as MutableMap).remove(key)
                        }
                    }
            }
            @Suppress("INVISIBLE_SETTER")
            networkModule.isLoaded = false
            // A new Module object with the same definition is needed because the old one's
            // definitions were just removed from the registry.
            networkModule = module {
                single {
                    NMNetworkModule.getApiInterface(get(), get())
                }
            }
            // Loads the module into the existing application, so the next request for the API type
            // calls getApiInterface again.
            nmKoinInstance.modules(networkModule)
        }
    }

}
