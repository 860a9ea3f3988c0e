// Stand-in for Braze's request target: the URL a request goes to.
package com.braze.requests.util

class RequestTarget(val url: String)
