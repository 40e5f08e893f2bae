/*
 * Declares a private Runnable object whose run method does nothing.
 */
package com.renralin.adapters.items

private object View139HolderSetSizeRunnable : Runnable {
    override fun run() {
    }
}
