// Stand-in for Play services' Task under the made-up name tasks.Task (as Play services' Cloud Messaging IPC
// client gives it): the result once set, or the failure.
package tasks

class Task<T> {
    @Volatile var result: T? = null
        private set
    @Volatile var exception: Exception? = null
        private set
    @Volatile var isComplete: Boolean = false
        private set

    fun setResult(value: T?) {
        result = value
        isComplete = true
    }

    fun setException(error: Exception) {
        exception = error
        isComplete = true
    }
}
