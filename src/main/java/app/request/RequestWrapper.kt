/*
 * A RequestCommand whose only content is one network Request.
 */
package app.request

import app.network.Request

class RequestWrapper(
    val request: Request,
) : RequestCommand
