/*
 * Sends the scan screen's initiate and process calls and publishes their results through LiveData.
 * send() marks LOADING and enqueues the call, and answer() posts DISMISS and then the result. Any
 * failure becomes a response object with statusCode FAILED, so result observers always get a value
 * and never an exception.
 */
package viewmodel

import aeps.model.InitiateAepsResponse
import aeps.model.ProcessAepsRequest
import aeps.model.ProcessAepsResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.AepsSdk

/**
 * The scan screen's two calls to the AEPS server. A call that gets no answer is posted as a FAILED
 * response whose status is the error.
 */
class ScanViewModel : ViewModel() {
        private val processResult = MutableLiveData<ProcessAepsResponse>()
        private val initiateResult = MutableLiveData<InitiateAepsResponse>()
        private val loadingState = MutableLiveData<LoadingState>()

        fun processResult(): LiveData<ProcessAepsResponse> = processResult

        fun initiateResult(): LiveData<InitiateAepsResponse> = initiateResult

        fun loadingState(): LiveData<LoadingState> = loadingState

        fun submitInitiateRequest(apiToken: String?) {
                // The lambda builds the FAILED response only when no body arrives; its argument
                // becomes status.
                send(AepsSdk.getInstance().api.initiate(apiToken), initiateResult) { error ->
                        InitiateAepsResponse().apply {
                                statusCode = "FAILED"
                                status = error
                        }
                }
        }

        fun submitAepsRequest(request: ProcessAepsRequest) {
                send(AepsSdk.getInstance().api.process(request), processResult) { error ->
                        ProcessAepsResponse().apply {
                                statusCode = "FAILED"
                                status = error
                        }
                }
        }

        /**
         * Must run on the main thread, because loadingState.value is set synchronously and
         * LiveData allows setValue only there.
         */
        private fun <T> send(call: Call<T>, result: MutableLiveData<T>, failed: (String) -> T) {
                loadingState.value = LoadingState.LOADING
                call.enqueue(object : Callback<T> {
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                                // A non-2xx reply has no body; for example, a 500 with message
                                // Internal Server Error becomes a FAILED response whose status is
                                // "HTTP 500 Internal Server Error".
                                answer(result, response.body() ?: failed("HTTP ${response.code()} ${response.message()}"))
                        }

                        override fun onFailure(call: Call<T>, t: Throwable) {
                                // The status is the exception's message, or its toString when the
                                // message is null.
                                answer(result, failed(t.message ?: t.toString()))
                        }
                })
        }

        private fun <T> answer(result: MutableLiveData<T>, value: T) {
                // postValue works from any thread. If two answers reach the same LiveData before
                // the main thread runs, observers see only the later one.
                loadingState.postValue(LoadingState.DISMISS)
                result.postValue(value)
        }
}
