// Stand-in for a Braze API response model under its short name m_2: only its name is read (in log messages).
package com.braze.models.response

class m_2(@JvmField val name: String)
