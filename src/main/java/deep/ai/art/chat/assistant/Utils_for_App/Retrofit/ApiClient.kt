/*
 * Declares the backend's HTTP calls for Retrofit and builds one shared implementation of them.
 * Each method returns an unstarted Call that the caller runs. Chat sends a JSON body through Gson,
 * while image and report send form fields. Only chat and image carry an Authorization header.
 */
package deep.ai.art.chat.assistant.Utils_for_App.Retrofit

import android.content.Context
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.GenerativeChat_DM.GenerativeChatResponce_DataModel
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ImageGen_DM.ImageGen_DataModel
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ReportDM.Report_DataModel
import model.ChatRequest
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/** The backend API of the app: chat replies, image generation and reports. */
interface ApiService {
    /**
     * The paths are relative, so each call resolves under the base URL.
     */
    @POST("chat")
    fun generateChat(@Header("Authorization") auth: String, @Body request: ChatRequest): Call<GenerativeChatResponce_DataModel>

    /**
     * A null style or ratio is left out of the form, and premium is sent as the text true or
     * false.
     */
    @FormUrlEncoded
    @POST("image")
    fun generateImage(
        @Header("Authorization") auth: String, @Field("prompt") prompt: String, @Field("style") style: String?,
        @Field("ratio") ratio: String?, @Field("premium") premium: Boolean
    ): Call<ImageGen_DataModel>

    @FormUrlEncoded
    @POST("report")
    fun submitReport(@Field("text") text: String, @Field("type") type: Int, @Field("source") source: Int, @Field("version") version: Int): Call<Report_DataModel>
}

/**
 * API client: a() gives the Retrofit service. The base URL is a setting, the system property
 * "api.base_url", pointing at the backend on this machine by default.
 */
class ApiClient(context: Context) {
    fun a(): ApiService = service

    companion object {
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
        /**
         * A base URL given through the property must end with a slash, or Retrofit.Builder throws
         * when the service is built.
         */
        val baseUrl: String get() = System.getProperty("api.base_url", DEFAULT_BASE_URL)
        /**
         * Built once per process, on the first a() call, and shared by every ApiClient. The base
         * URL is read at that moment, so setting the property later has no effect. The default
         * lazy lock limits concurrent first calls to a single build.
         */
        private val service: ApiService by lazy {
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService::class.java)
        }
    }
}
