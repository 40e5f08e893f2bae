package com.renralin.di.main

import dagger.Module

/**
 * MainActivity's fragments take their view models from the activity's factory, so none is injected.
 */
@Module
abstract class MainFragmentBuildersModule
