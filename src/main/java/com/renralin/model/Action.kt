/*
 * An empty model class, Action, with no members or behaviour.
 */
package com.renralin.model

class Action
