/*
 * Mutable minimum and maximum pair, each defaulting to zero.
 */
package com.renralin.model

data class Length(
    var min: Int = 0,
    var max: Int = 0
) {

}
