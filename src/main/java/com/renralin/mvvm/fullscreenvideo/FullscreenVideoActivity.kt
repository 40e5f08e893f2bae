/*
 * An empty activity that Dagger injects as a DaggerAppCompatActivity.
 */
package com.renralin.mvvm.fullscreenvideo

import dagger.android.support.DaggerAppCompatActivity

class FullscreenVideoActivity : DaggerAppCompatActivity()
