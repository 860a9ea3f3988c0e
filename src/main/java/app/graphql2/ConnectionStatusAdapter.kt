/*
 * Converts a PelletSensor to and from a field stream with two fields, connected and
 * reportedPercentage, which d writes in that order through c_2.h and c_2.g. e fills whichever
 * field it meets by its index in fieldNames and stops at the first other index. A field that never
 * appears stays null, with no fallback and no reader.U0 call.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ConnectionStatusAdapter: a_2<PelletSensor> {
	val fieldNames = u_2.V("connected", "reportedPercentage")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: PelletSensor
	) {
		writer.f1("connected")
		c_2.h.d(writer, customScalarAdapters, value.connected)

		writer.f1("reportedPercentage")
		c_2.g.d(writer, customScalarAdapters, value.reportedPercentage)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): PelletSensor {
		var connected_: Boolean? = null
		var reportedPercentage_: Int? = null

		while (true) {
			when (reader.T0(fieldNames)) {
				0 -> connected_ = c_2.h.e(reader, customScalarAdapters)
				1 -> reportedPercentage_ = c_2.g.e(reader, customScalarAdapters)
				else -> break
			}
		}
		return PelletSensor(
			connected = connected_,
			reportedPercentage = reportedPercentage_,
		)
	}
}
