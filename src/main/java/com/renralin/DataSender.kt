package com.renralin

import javax.inject.Inject

/**
 * Passes data between the screens of the app.
 */
class DataSender @Inject constructor()
