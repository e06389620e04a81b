/*
 * Keeps the bank list in a LiveData that the bank picker observes. A call to banks() starts an
 * asynchronous fetch through AepsSdk's api, and the answer arrives later by postValue.
 */
package common

import aeps.model.Bank
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.AepsSdk

/** The action screen's data: the banks that the AEPS server offers. */
class AepsViewModel : ViewModel() {
        private val banks = MutableLiveData<List<Bank>>()

        /** The bank list, fetched from the server while none has been had. */
        fun banks(): LiveData<List<Bank>> {
                // Null or empty counts as no list yet. Every call before a non-empty answer lands
                // enqueues another fetch, including calls made while one is still running.
                if (banks.value.isNullOrEmpty()) {
                        AepsSdk.getInstance().api.banks().enqueue(object : Callback<List<Bank>> {
                                override fun onResponse(call: Call<List<Bank>>, response: Response<List<Bank>>) {
                                        // A null body, as Retrofit gives for a non-2xx reply,
                                        // becomes an empty list, the same as a failure.
                                        banks.postValue(response.body().orEmpty())
                                }

                                override fun onFailure(call: Call<List<Bank>>, t: Throwable) {
                                        banks.postValue(emptyList())
                                }
                        })
                }
                return banks
        }
}
