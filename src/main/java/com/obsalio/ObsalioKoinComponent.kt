package com.obsalio

import org.koin.core.Koin
import org.koin.core.KoinComponent

/**
 * Gives a class access to Obsalio's own Koin instance.
 */
internal interface ObsalioKoinComponent : KoinComponent {
    /**
     * The Koin instance which is used to inject dependencies.
     */
    override fun getKoin(): Koin {
        // Resolves from Obsalio's own Koin instance, separate from any global Koin context.
        return ObsalioKoin.nmKoinInstance.koin
    }
}
