/*
 * Holds one process-wide instance with the server address, the Retrofit client built from it, and
 * the last transaction response. init() must run before api is read, because reading an unset
 * lateinit property throws.
 */
package sdk

import aeps.model.ProcessAepsResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's one instance: the client for the AEPS server and the last transaction's response.
 */
class AepsSdk private constructor() {
        /** The AEPS server's address, read by init(). */
        var serverUrl: String = "http://127.0.0.1:8080/"

        /** Left by the scan screen (through AepsStore), read by the action screen. */
        var processAepsResponse: ProcessAepsResponse? = null

        lateinit var api: AepsApi
                private set

        /**
         * Builds a new client from serverUrl as it is at this moment. A later change to serverUrl
         * takes effect only after another init(), and Retrofit rejects a base URL whose path does
         * not end in a slash.
         */
        fun init() {
                api = Retrofit.Builder()
                        .baseUrl(serverUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(AepsApi::class.java)
        }

        companion object {
                /**
                 * Created eagerly with the companion, so every getInstance() returns this same
                 * object.
                 */
                private val instance = AepsSdk()

                fun getInstance(): AepsSdk = instance
        }
}
