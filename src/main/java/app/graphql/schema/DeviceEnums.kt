/*
 * Gives the com.garrerix.type enums the extra names the rest of the app uses and adds a type
 * property to each enum's companion. Several aliases share a target, so code written against
 * either name takes the same values. Each type getter builds a new EnumType on every read, named
 * after the enum and listing every entry's rawValue in declaration order. AccessoryType, by
 * contrast, keeps its EnumType in a stored property.
 */
package app.graphql.schema

import com.garrerix.type.DeviceAccessoryHobErrorType
import com.garrerix.type.DeviceAccessoryHobPanType
import com.garrerix.type.DeviceErrorSourceFamily
import com.garrerix.type.DeviceLanguage
import com.garrerix.type.DeviceMode
import com.garrerix.type.DeviceSystemStatus
import com.garrerix.type.DeviceTemperatureUnit
import com.garrerix.type.DeviceTimerFamily
import com.garrerix.type.DigitalGuideCtaType
import com.garrerix.type.VerticalListTextColor
import com.garrerix.type.VerticalListTextPosition
import u5.EnumType

// The schema's enums that the files name here under other names are the com.garrerix.type enums.

typealias CookMode = DeviceMode
typealias Language = DeviceLanguage
/**
 * Language2 and SystemStatus both name DeviceSystemStatus, not DeviceLanguage.
 */
typealias Language2 = DeviceSystemStatus
typealias SystemStatus = DeviceSystemStatus
/**
 * Season and TemperatureUnit are one type, DeviceTemperatureUnit.
 */
typealias Season = DeviceTemperatureUnit
typealias TemperatureUnit = DeviceTemperatureUnit
typealias TimerFamily = DeviceTimerFamily
typealias ContentStatus = DeviceAccessoryHobPanType
/**
 * ContentKind and HobError are one type, while ContentStatus is the hob pan type.
 */
typealias ContentKind = DeviceAccessoryHobErrorType
typealias HobError = DeviceAccessoryHobErrorType
/**
 * Difficulty and Visibility are the types ApiError declares, so its fields hold DeviceErrorType
 * and DeviceErrorSourceFamily values.
 */
typealias Difficulty = com.garrerix.type.DeviceErrorType
typealias DeviceErrorType = com.garrerix.type.DeviceErrorType
typealias Visibility = DeviceErrorSourceFamily
typealias ErrorSourceFamily = DeviceErrorSourceFamily
typealias ColorValue = VerticalListTextColor
typealias ListItemType = VerticalListTextPosition
typealias CtaType = DigitalGuideCtaType
/**
 * Written fully qualified since the alias takes the same simple name as the class it names.
 */
typealias ClientType = com.garrerix.type.ClientType

/**
 * This is a get() body, not a stored value, so each read allocates a new EnumType. These
 * extensions need each enum to declare a companion object.
 */
val DeviceMode.Companion.type: EnumType get() = EnumType("DeviceMode", DeviceMode.entries.map { it.rawValue })
val DeviceLanguage.Companion.type: EnumType get() = EnumType("DeviceLanguage", DeviceLanguage.entries.map { it.rawValue })
val DeviceSystemStatus.Companion.type: EnumType get() = EnumType("DeviceSystemStatus", DeviceSystemStatus.entries.map { it.rawValue })
val DeviceTemperatureUnit.Companion.type: EnumType get() = EnumType("DeviceTemperatureUnit", DeviceTemperatureUnit.entries.map { it.rawValue })
val DeviceTimerFamily.Companion.type: EnumType get() = EnumType("DeviceTimerFamily", DeviceTimerFamily.entries.map { it.rawValue })
val DeviceAccessoryHobPanType.Companion.type: EnumType get() = EnumType("DeviceAccessoryHobPanType", DeviceAccessoryHobPanType.entries.map { it.rawValue })
val DeviceAccessoryHobErrorType.Companion.type: EnumType get() = EnumType("DeviceAccessoryHobErrorType", DeviceAccessoryHobErrorType.entries.map { it.rawValue })
/**
 * Qualified because DeviceErrorType in this package is also the alias above; both name this class.
 */
val com.garrerix.type.DeviceErrorType.Companion.type: EnumType get() = EnumType("DeviceErrorType", com.garrerix.type.DeviceErrorType.entries.map { it.rawValue })
val DeviceErrorSourceFamily.Companion.type: EnumType get() = EnumType("DeviceErrorSourceFamily", DeviceErrorSourceFamily.entries.map { it.rawValue })
val VerticalListTextColor.Companion.type: EnumType get() = EnumType("VerticalListTextColor", VerticalListTextColor.entries.map { it.rawValue })
val VerticalListTextPosition.Companion.type: EnumType get() = EnumType("VerticalListTextPosition", VerticalListTextPosition.entries.map { it.rawValue })
val DigitalGuideCtaType.Companion.type: EnumType get() = EnumType("DigitalGuideCtaType", DigitalGuideCtaType.entries.map { it.rawValue })
typealias Role = com.garrerix.type.ZendaTraResourceType

val com.garrerix.type.ZendaTraResourceType.Companion.type: EnumType get() = EnumType("ZendaTraResourceType", com.garrerix.type.ZendaTraResourceType.entries.map { it.rawValue })
