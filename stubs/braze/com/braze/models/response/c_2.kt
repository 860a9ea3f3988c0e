// Stand-in for a Braze server response model under its short name c_2; only the type is used.
package com.braze.models.response

open class c_2
