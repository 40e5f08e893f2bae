package com.renralin.model

/**
 * Type 162: a star rating. items hold the star styles ("empty" and "full", by id), messages the
 * caption shown for a chosen rating; currentValue is the rating the user chose.
 */
class Type162RateControlTyped(
    var maxValue: Int? = null,
    var value: String? = null,
    var currentValue: Int? = null,
    var items: List<Form>? = null,
    var messages: List<RateMessage>? = null
) : Form()

class RateMessage(
    var value: Float? = null,
    var message: String? = null
)
