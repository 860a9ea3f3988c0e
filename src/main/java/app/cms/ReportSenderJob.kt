/*
 * Keeps a d_2 value, and run returns whatever its n() gives.
 */
package app.cms

class ReportSenderJob(
    private val id: io.sentry.clientreport.d_2<*>
) {

    suspend fun run() =
    id.n()
}
