/*
 * Writes and clears the transaction response on the AepsSdk singleton, so a reader of
 * processAepsResponse sees whatever was saved last. AepsStore itself keeps no state.
 */
package store

import aeps.model.ProcessAepsResponse
import sdk.AepsSdk

/** Keeps the transaction's response where the action screen reads it: on the SDK instance. */
class AepsStore private constructor() {
        fun save(response: ProcessAepsResponse) {
                AepsSdk.getInstance().processAepsResponse = response
        }

        fun clear() {
                AepsSdk.getInstance().processAepsResponse = null
        }

        companion object {
                val instance = AepsStore()
        }
}
