/*
 * Serializes a Features record of seventeen nullable Boolean flags to JSON and reads it back.
 * write emits every flag under its name in a fixed order. read walks the object's names, matches
 * each against responseNames, stores the value in the matching local and then builds Features from
 * those locals. Both directions pass every flag through u5.c_2.h, and the name strings, the
 * responseNames order and the when indices must all stay in step.
 */
package app.graphql2

object GrillFeaturesAdapter : ResponseAdapter<Features> {
	/**
	 * A name's index in this list is its branch number in read: lidOpenLogic sits at position 9,
	 * lands in branch 9 and sets lidOpenLogic. Adding a flag means appending it here and adding
	 * the matching local and branch.
	 */
	val responseNames: List<String> = AdapterUtils.listOf(arrayOf("coldSmokeEnabled", "coldWeatherLogic", "externalLightEnabled", "flameOutLogic", "flameSensorEnabled", "greaseSensorEnabled", "grillLightEnabled", "grillModeEnabled", "hotWeatherLogic", "lidOpenLogic", "lidSensorEnabled", "makeNowEnabled", "openLoopModeEnabled", "pelletSensorEnabled", "pizzaModeEnabled", "searModeEnabled", "superSmokeEnabled"))
	/**
	 * Output order follows the calls below, not responseNames; the two match today, and read does
	 * not depend on that order because it matches fields by name.
	 */
	override fun write(
		writer: GraphqlJsonWriter,
		customScalarAdapters: u5.s_2,
		value: Features
	) {
		// also binds u5.c_2.h to it, so all seventeen writes reuse one reference.
		u5.c_2.h.also {
			// Each name call must come directly before its value, because the writer pairs a name
			// with the next value written.
			writer.name("coldSmokeEnabled")
			it.write(writer, customScalarAdapters, value.coldSmokeEnabled)
			writer.name("coldWeatherLogic")
			it.write(writer, customScalarAdapters, value.coldWeatherLogic)
			writer.name("externalLightEnabled")
			it.write(writer, customScalarAdapters, value.externalLightEnabled)
			writer.name("flameOutLogic")
			it.write(writer, customScalarAdapters, value.flameOutLogic)
			writer.name("flameSensorEnabled")
			it.write(writer, customScalarAdapters, value.flameSensorEnabled)
			writer.name("greaseSensorEnabled")
			it.write(writer, customScalarAdapters, value.greaseSensorEnabled)
			writer.name("grillLightEnabled")
			it.write(writer, customScalarAdapters, value.grillLightEnabled)
			writer.name("grillModeEnabled")
			it.write(writer, customScalarAdapters, value.grillModeEnabled)
			writer.name("hotWeatherLogic")
			it.write(writer, customScalarAdapters, value.hotWeatherLogic)
			writer.name("lidOpenLogic")
			it.write(writer, customScalarAdapters, value.lidOpenLogic)
			writer.name("lidSensorEnabled")
			it.write(writer, customScalarAdapters, value.lidSensorEnabled)
			writer.name("makeNowEnabled")
			it.write(writer, customScalarAdapters, value.makeNowEnabled)
			writer.name("openLoopModeEnabled")
			it.write(writer, customScalarAdapters, value.openLoopModeEnabled)
			writer.name("pelletSensorEnabled")
			it.write(writer, customScalarAdapters, value.pelletSensorEnabled)
			writer.name("pizzaModeEnabled")
			it.write(writer, customScalarAdapters, value.pizzaModeEnabled)
			writer.name("searModeEnabled")
			it.write(writer, customScalarAdapters, value.searModeEnabled)
			writer.name("superSmokeEnabled")
			it.write(writer, customScalarAdapters, value.superSmokeEnabled)
		}
	}

	/**
	 * Every flag starts as null, so any flag the loop never reaches stays null in the returned
	 * Features.
	 */
	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): Features {
		var coldSmokeEnabled: Boolean? = null
		var coldWeatherLogic: Boolean? = null
		var externalLightEnabled: Boolean? = null
		var flameOutLogic: Boolean? = null
		var flameSensorEnabled: Boolean? = null
		var greaseSensorEnabled: Boolean? = null
		var grillLightEnabled: Boolean? = null
		var grillModeEnabled: Boolean? = null
		var hotWeatherLogic: Boolean? = null
		var lidOpenLogic: Boolean? = null
		var lidSensorEnabled: Boolean? = null
		var makeNowEnabled: Boolean? = null
		var openLoopModeEnabled: Boolean? = null
		var pelletSensorEnabled: Boolean? = null
		var pizzaModeEnabled: Boolean? = null
		var searModeEnabled: Boolean? = null
		var superSmokeEnabled: Boolean? = null
		// The loop runs until selectName returns something outside 0 to 16, and the else branch
		// then breaks out of the while.
		while(true) {
			when(reader.selectName(responseNames)) {
				// Each branch casts the read result to Boolean?, so a JSON null is kept as null
				// and a non-Boolean result fails the cast with ClassCastException. A repeated name
				// overwrites the earlier value.
				0 -> coldSmokeEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				1 -> coldWeatherLogic = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				2 -> externalLightEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				3 -> flameOutLogic = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				4 -> flameSensorEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				5 -> greaseSensorEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				6 -> grillLightEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				7 -> grillModeEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				8 -> hotWeatherLogic = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				9 -> lidOpenLogic = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				10 -> lidSensorEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				11 -> makeNowEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				12 -> openLoopModeEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				13 -> pelletSensorEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				14 -> pizzaModeEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				15 -> searModeEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				16 -> superSmokeEnabled = u5.c_2.h.read(reader, customScalarAdapters) as Boolean?
				else -> break
			}
		}
		// Named arguments build the result, so their order here does not have to match
		// responseNames.
		return Features(
			coldSmokeEnabled = coldSmokeEnabled,
			coldWeatherLogic = coldWeatherLogic,
			externalLightEnabled = externalLightEnabled,
			flameOutLogic = flameOutLogic,
			flameSensorEnabled = flameSensorEnabled,
			greaseSensorEnabled = greaseSensorEnabled,
			grillLightEnabled = grillLightEnabled,
			grillModeEnabled = grillModeEnabled,
			hotWeatherLogic = hotWeatherLogic,
			lidOpenLogic = lidOpenLogic,
			lidSensorEnabled = lidSensorEnabled,
			makeNowEnabled = makeNowEnabled,
			openLoopModeEnabled = openLoopModeEnabled,
			pelletSensorEnabled = pelletSensorEnabled,
			pizzaModeEnabled = pizzaModeEnabled,
			searModeEnabled = searModeEnabled,
			superSmokeEnabled = superSmokeEnabled)
	}
}
