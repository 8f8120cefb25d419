/*
 * Creates ViewModels from a map of providers, looking up the exact class first and then the first
 * entry whose key is the requested class or a subclass of it, so map order decides among several
 * matches. Unknown classes throw IllegalArgumentException.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ModelFactory(
        val creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // we support inexact class look-ups
        var creator = creators[modelClass]
        if (creator == null) {
            for (entry in creators) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return creator.get() as T;
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
