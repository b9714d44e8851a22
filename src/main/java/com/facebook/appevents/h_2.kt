/*
 * Builds a lazy view model for a fragment. The three producers return Any and are cast to store,
 * creation extras and factory only when the lazy is first read. A wrong type therefore fails at
 * that point with ClassCastException, not when the lazy is built.
 */
package com.facebook.appevents

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Fragment view-model lazies: androidx.fragment.app.createViewModelLazy. */
object h_2 {

    @JvmStatic
    fun <VM : ViewModel> a(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> Any,
        factoryProducer: () -> Any
    ): ViewModelLazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        { factoryProducer() as ViewModelProvider.Factory }
    ) as ViewModelLazy<VM>
}
