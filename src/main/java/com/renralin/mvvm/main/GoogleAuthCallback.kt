package com.renralin.mvvm.main

import com.renralin.mvvm.main.auth.GoogleAuthDelegate

/**
 * Receives the results of one GoogleAuthDelegate.
 */
class GoogleAuthCallback(val delegate: GoogleAuthDelegate)
