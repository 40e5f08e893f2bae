package com.renralin.di.scopes

import javax.inject.Scope

/**
 * One instance for the life of an activity's subcomponent.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScoped
