// Stand-in for Braze's API response model under its short name a_2.
package com.braze.models.response

class a_2(@JvmField val code: Int, @JvmField val body: String?)
