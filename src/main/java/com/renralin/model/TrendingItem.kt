package com.renralin.model

/**
 * One block of a page as the server sends it; the Mapper turns it into the flex model of its
 * type. Fields that a type does not use stay null.
 */
class TrendingItem(
    var type: Int = 0,
    var id: String? = null,
    var formId: String? = null,
    var name: String? = null,
    var isRequired: Boolean = false,
    var onChange: String? = null,
    var text: String? = null,
    var attributes: MutableList<Attribute>? = null,
    var icon: String? = null,
    var style: FlexStyle? = null,
    var items: List<TrendingItem>? = null,
    var selected: Boolean = false,
    var maxValue: Int? = null,
    var value: String? = null,
    var messages: List<RateMessage>? = null,
    var hint: String? = null,
    var inputType: String? = null,
    var maxLength: Int? = null,
    var lines: Int? = null
)
