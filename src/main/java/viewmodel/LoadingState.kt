/*
 * The two states ScanViewModel publishes around a server call: LOADING when a call is enqueued and
 * DISMISS when its answer arrives.
 */
package viewmodel

enum class LoadingState {
        LOADING,
        DISMISS
}
