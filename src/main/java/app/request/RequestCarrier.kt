/*
 * A RequestCommand that holds just one network request.
 */
package app.request

import app.network.Request

class RequestCarrier(
    val request: Request,
) : RequestCommand
