/*
 * Retrofit service declaring the app's HTTP calls. Each method takes its address through @Url, so
 * one interface serves many endpoints; each returns a Call the caller must execute or enqueue,
 * parsed into typed models, raw JSON, a Boolean or a String.
 */
package com.renralin.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.renralin.model.MarsAppConfig
import com.renralin.model.ShareTicketRequest
import com.renralin.model.ShareTicketResponse
import com.renralin.model.SuperResponse
import com.renralin.model.TrendingItem

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface SuperApi {
    @GET
    fun getData(@Url url: String): Call<SuperResponse>

    @GET
    fun getDataForTabs(@Url url: String): Call<List<TrendingItem>>

    @GET
    fun getDataFcm(@Url url: String): Call<Boolean>

    /**
     * Issued as a plain GET with no body, unlike the other two postData overloads.
     */
    @GET
    fun postData(@Url url: String): Call<SuperResponse>

    @POST
    fun postDataEmpty(@Url url: String): Call<JsonElement>

    /**
     * Sends Value=true or Value=false as a form-encoded body.
     */
    @FormUrlEncoded
    @POST
    fun postData(@Url url: String, @Field("Value") isSelected: Boolean): Call<SuperResponse>

    /**
     * The quotes inside the part name close the name early, so the part header reads name="image";
     * filename="imageView.png".
     */
    @Multipart
    @POST
    fun chooseImage(
        @Url url: String,
        @Part("image\"; filename=\"imageView.png") profile_image: RequestBody
    ):
            Call<String>

    @POST
    fun postData(@Url url: String, @Body jsonObject: JsonObject): Call<String>

    @GET
    fun getMarsAppConfig(@Url url: String): Call<MarsAppConfig>

    /**
     * Any JSON answer, e.g. of a report whose answer is not used.
     */
    @GET
    fun getData2(@Url url: String): Call<JsonElement>

    /**
     * Shares a ticket with the contacts (url .../share) or unshares it (url .../unshare).
     */
    @POST
    fun shareTicket(@Url url: String, @Body request: ShareTicketRequest): Call<ShareTicketResponse>

}
