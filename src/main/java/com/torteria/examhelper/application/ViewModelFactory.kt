/*
 * Builds ViewModels from an injected map of ViewModel class to Provider, so the dependency graph
 * handles construction. Lookup tries the exact class first, then falls back to the first key that
 * is a subtype of the requested class.
 */
package com.torteria.examhelper.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            // Map iteration order decides which one wins when several subtypes match.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Failures inside the provider are rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }

    }

}
