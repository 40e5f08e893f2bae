/*
 * An empty model class, Icon, with no members or behaviour.
 */
package com.renralin.model

class Icon
