// Stand-in for a Braze event-property type under its short name g_2: only its name is read (in log messages).
package com.braze.enums

class g_2(@JvmField val name: String)
