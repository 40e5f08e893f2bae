/*
 * Empty module: the fullscreen activity's subcomponent adds no activity bindings.
 */
package com.renralin.di.fullscreen

import dagger.Module

@Module
abstract class FullscreenVideoActivityModule
