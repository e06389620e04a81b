/*
 * Declares the AEPS server's endpoints for Retrofit. Paths are relative to the base URL, so
 * "banks" resolves to serverUrl followed by banks.
 */
package sdk

import aeps.model.Bank
import aeps.model.InitiateAepsResponse
import aeps.model.ProcessAepsRequest
import aeps.model.ProcessAepsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The AEPS server's three calls. */
interface AepsApi {
        @GET("banks")
        fun banks(): Call<List<@JvmSuppressWildcards Bank>>

        /**
         * A null apiToken leaves the query parameter out of the URL.
         */
        @POST("initiate")
        fun initiate(@Query("apiToken") apiToken: String?): Call<InitiateAepsResponse>

        @POST("process")
        fun process(@Body request: ProcessAepsRequest): Call<ProcessAepsResponse>
}
