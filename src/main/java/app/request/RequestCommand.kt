package app.request

/** A command that carries a request (RequestCarrier, RequestWrapper). */
interface RequestCommand
