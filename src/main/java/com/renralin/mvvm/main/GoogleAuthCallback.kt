package com.renralin.mvvm.main

import com.renralin.mvvm.main.auth.GoogleAuthDelegate

/**
 * The callback of one GoogleAuthDelegate; no member is called.
 */
class GoogleAuthCallback(val delegate: GoogleAuthDelegate)
