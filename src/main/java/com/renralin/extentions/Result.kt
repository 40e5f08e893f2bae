package com.renralin.extentions

import okhttp3.ResponseBody

/**
 * The outcome of a server call: Ok with the body, Error with the server's error answer, or one of
 * the two connection failures.
 */
sealed class Result<out T> {
    class Ok<out T>(val value: T) : Result<T>()
    class Error(val error: ErrorResponse) : Result<Nothing>()
    object NoInternet : Result<Nothing>()
    object Timeout : Result<Nothing>()
}

/**
 * An error answer: its HTTP code and body.
 */
class ErrorResponse(val code: Int, val errorBody: ResponseBody?)
