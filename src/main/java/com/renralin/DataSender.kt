package com.renralin

import javax.inject.Inject

/**
 * Named by the view models' factories; no member is called.
 */
class DataSender @Inject constructor()
