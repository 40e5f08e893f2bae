/*
 * Puts four view models into the map of ViewModel providers keyed by class. KinoViewModelFactory
 * receives that map and throws IllegalArgumentException for any class not bound here.
 */
package com.renralin.di.main

import androidx.lifecycle.ViewModel

import com.renralin.mvvm.main.MainViewModel
import com.renralin.mvvm.main.custom.CustomViewModel
import com.renralin.mvvm.main.dxpayment.DxPaymentViewModel
import com.renralin.mvvm.main.ticket.share_tabs.contacts.ShareTicketContactsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The view models that KinoViewModelFactory can create for MainActivity and its fragments.
 */
@Module
abstract class MainViewModelModule {
    /**
     * Adding a view model needs a binding like this one with its own ClassKey, and the class must
     * be constructor-injectable. Two bindings with the same key make the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(MainViewModel::class)
    internal abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(CustomViewModel::class)
    internal abstract fun bindCustomViewModel(viewModel: CustomViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(ShareTicketContactsViewModel::class)
    internal abstract fun bindShareTicketContactsViewModel(viewModel: ShareTicketContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(DxPaymentViewModel::class)
    internal abstract fun bindDxPaymentViewModel(viewModel: DxPaymentViewModel): ViewModel
}
