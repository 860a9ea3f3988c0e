/*
 * Adapts one connected grill, built from a cloud Device record, into the values and actions its
 * screens use, and sends its keep-warm and super-smoke commands over MQTT. The constructor copies
 * the device state into an initial Message. After that, `message` is replaced from outside, and
 * every getter reads the current `message` on each call, so one assignment changes status, limits,
 * accessories and settings together. `product` and `grillModel` are also assigned by callers. The
 * toggle methods publish a command first and then flip the matching local flag, so the UI changes
 * before the grill answers.
 */
package com.landevo.app.grill.model

import android.net.Uri
import app.mqtt.MqttPublishHelper
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.accessory.Accessory
import com.landevo.app.grill.control.accessory.InductionCookTop
import com.landevo.app.grill.control.accessory.WiredProbe
import com.landevo.app.grill.control.dashboard.components.GrillStatesData
import com.landevo.app.make_now.model.CustomCook
import com.landevo.app.network.foundation.model.GrillType
import com.landevo.app.network.graphql.model.Device
import com.landevo.app.network.graphql.model.Product
import com.landevo.app.util.BuildFlavor

/**
 * As a data class, only `thing` takes part in equals, hashCode and copy. Two Grills with the same
 * Device are equal even when their `name`, `message` or `product` differ.
 */
data class Grill(
    private val thing: Device,
) {

    /**
     * Callers may rename this. It starts as the device's friendly name, or empty when that is
     * null, and `displayName` falls back to the friendly name whenever this is empty.
     */
    var name = thing.friendlyName.orEmpty()

    /**
     * Stays null until a caller assigns it. No getter in this class reads it.
     */
    var grillModel: ListGrillModelsQuery.ListGrillModel? = null

    /**
     * Holds the uuid last passed to `setProbeTargetInternal`. It starts empty, so `primaryProbe`
     * picks the first connected probe until a target has been set.
     */
    private var selectedProbe: String = ""

    /**
     * Starts as a default Product, and the link, title and image getters read whatever Product is
     * assigned here.
     */
    var product = Product()

    // The device state reads into the newer app.grill.cache.Message; its sections are copied into
    // this older Message. Accessories and the custom cook arrive with the first MQTT message.
    var message: Message = thing.state.toMessage().let { m ->
        Message(
            with(m.status) { Status(realTime, systemStatus, grillTemperature, targetTemperature, isSmoke, isKeepWarm, errors, pelletLevel, cookTimerEnd, cookTimerComplete, sysTimerEnd, sysTimerStart, currentStep, isConnected, currentCycle, isSeasoned = isSeasoned, inCustom = inCustom) },
            m.features, m.limits,
            with(m.settings) { Settings(ssid, rssi, units, fwVersion, configVersion) },
            m.usage
        )
    }
        set(value) {
            field = value
        }

    val isConnectedToMQTT: Boolean
        get() {
            // Both conditions are needed: a live client alone does not mean this grill's updates
            // are arriving. The client must also hold a subscription to this grill's `topic`.
            val garrerixMqttConnection = GarrerixApplication.instance.mqttManager
            return garrerixMqttConnection.isConnected() &&
                    garrerixMqttConnection.subscribedTopics.contains(topic)
        }

    val productId: String
        get() = thing.deviceType.value

    val thingName: String
        get() = thing.uuid

    val topic: String
        get() {
            // The topic has the form `<env>/thing/update/<thingName>`. `env` is chosen by
            // comparing `context` with the build-flavor keys, and it becomes "stg" only on a match
            // with the stage key.
            val context = "prod"
            val env = if (context == BuildFlavor.PROD.key) {
                BuildFlavor.PROD.key
            } else if (context == BuildFlavor.STAGE.key) {
                "stg"
            } else {
                BuildFlavor.DEV.key
            }
            return "$env/thing/update/$thingName"
        }

    /**
     * Both family checks compare `productId` as an exact string against a fixed list, so an ID
     * with different formatting matches neither.
     */
    val isKirbyType: Boolean
        get() = when (productId) {
            "2201", "2202", "2203", "2204", "2205", "2206" -> true
            else -> false
        }

    val isMajoraType: Boolean
        get() = when (productId) {
            "2301", "2302", "2303" -> true
            else -> false
        }

    val displayName: String
        get() = if (name.isNotEmpty()) name else thing.friendlyName.orEmpty()

    val deviceType get() = GrillType.from(productId)

    /**
     * This budget set raises `minTemperature` and turns off `canMakeNow`.
     */
    val isBudgetGrill: Boolean
        get() {
            return deviceType in listOf(
                GrillType.MODEL_X_1,
                GrillType.MODEL_X_2,
                GrillType.MODEL_X_3,
                GrillType.SCRAPPY_1,
                GrillType.SCRAPPY_2
            )
        }

    /**
     * Budget dalvetro have a higher floor: 180°F or 80°C instead of 165°F or 75°C.
     */
    val minTemperature: Int
        get() {
            // The floor depends on both model and unit. A budget grill in Fahrenheit gets 180, a
            // non-budget grill in Celsius gets 75.
            return if (isBudgetGrill) {
                if (isFahrenheit) MIN_TEMP_F_MODEL_X
                else MIN_TEMP_C_MODEL_X
            } else {
                if (isFahrenheit) MIN_TEMP_F
                else MIN_TEMP_C
            }
        }

    val youtubeLink: Uri
        get() = product.youtubeLink

    val ownerManualLink: Uri
        get() = product.ownerManualLink

    val productTitle: String
        get() = product.title

    val productImageUri: Uri
        get() = product.imageUri

    val isConnected: Boolean
        get() = status.isConnected

    val errorValue: List<GrillErrors>
        get() = GrillErrors.getErrorsFromBitsList(status.errors)

    val isKeepWarmOn: Boolean
        get() = status.isKeepWarm

    val isSuperSmokeOn: Boolean
        get() = status.isSmoke

    val isSeasoned: Boolean
        get() = message.status.isSeasoned

    val displayTimer: Long
        get() {
            // Gives the seconds left, taking `cookTimerEnd` as epoch seconds. For example, an end
            // of 1000 with now at 940 gives 60. Once the end has passed, the result is negative
            // until the grill reports `cookTimerComplete` as 1, and then it is 0.
            return if (status.cookTimerComplete != 1) {
                status.cookTimerEnd - (System.currentTimeMillis() / 1000)
            } else 0L
        }

    /**
     * Both 1 and -1 count as enabled. Any other value counts as disabled.
     */
    val isRealTimeUpdatesEnabled: Boolean
        get() = status.realTime == 1 || status.realTime == -1

    /**
     * These private shortcuts re-read `message` on every access, so nothing goes stale after
     * `message` is replaced.
     */
    private val status: Status
        get() = message.status

    private val features: Features
        get() = message.features

    val currentTemperature: Int
        get() = status.grillTemperature

    val targetTemperature: Int
        get() = status.targetTemperature

    /**
     * The comparison is strict: a target of exactly 225°F or 105°C is still allowed.
     */
    val isTargetTemperatureTooHighForSuperSmoke: Boolean
        get() = targetTemperature > if (isFahrenheit) MAX_SUPER_SMOKE_TARGET_TEMP_F
        else MAX_SUPER_SMOKE_TARGET_TEMP_C

    /**
     * Codes 24 to 27, 99 and any other unlisted value all map to OFFLINE. That makes every
     * unrecognised code count as not online.
     */
    val grillStatus: GrillStatus
        get() = when (status.systemStatus) {
            -1 -> GrillStatus.UNKNOWN
            0 -> GrillStatus.FIRST_TIME_NEEDED
            1 -> GrillStatus.FIRST_TIME
            2 -> GrillStatus.SLEEP
            3 -> GrillStatus.IDLE
            4 -> GrillStatus.IGNITE
            5 -> GrillStatus.PREHEATING
            6 -> GrillStatus.MANUAL_COOK
            7 -> GrillStatus.CUSTOM_COOK
            8 -> GrillStatus.COOL_DOWN
            9 -> GrillStatus.SHUTDOWN
            10 -> GrillStatus.ERROR
            11 -> GrillStatus.PENDING_IDLE
            12 -> GrillStatus.PENDING_IGNITE
            13 -> GrillStatus.PENDING_PREHEATING
            14 -> GrillStatus.PENDING_CUSTOM_COOK
            15 -> GrillStatus.PENDING_ERROR
            16 -> GrillStatus.PENDING_COOL_DOWN
            17 -> GrillStatus.PENDING_SHUTDOWN
            18 -> GrillStatus.PENDING_HIBERNATE
            19 -> GrillStatus.SELF_TEST
            20 -> GrillStatus.PENDING_PRIME_AUGER
            21 -> GrillStatus.PRIME_AUGER
            22 -> GrillStatus.PENDING_UNJAM_AUGER
            23 -> GrillStatus.UNJAM_AUGER
            28 -> GrillStatus.RESTART
            29 -> GrillStatus.FACTORY_RESET
            30 -> GrillStatus.SEASONING
            31 -> GrillStatus.RESUME_COOKING
            99 -> GrillStatus.OFFLINE
            else -> GrillStatus.OFFLINE
        }

    val grillStatusTextResId: Int get() = grillStatus.getGrillStatusResId

    val isOnline: Boolean
        get() {
            return grillStatus != GrillStatus.OFFLINE && grillStatus != GrillStatus.UNKNOWN
        }

    /**
     * Keep warm is blocked only in the states listed here. Every other state, such as FIRST_TIME
     * or PENDING_IGNITE, leaves it allowed.
     */
    val isKeepWarmRestricted: Boolean
        get() {
            return grillStatus == GrillStatus.OFFLINE ||
                    grillStatus == GrillStatus.SLEEP ||
                    grillStatus == GrillStatus.SHUTDOWN ||
                    grillStatus == GrillStatus.ERROR ||
                    grillStatus == GrillStatus.IDLE ||
                    grillStatus == GrillStatus.COOL_DOWN ||
                    grillStatus == GrillStatus.SEASONING
        }

    /**
     * Super smoke, like `canSetTemp`, is permitted only in the four active heating states: IGNITE,
     * PREHEATING, MANUAL_COOK and CUSTOM_COOK.
     */
    val isSuperSmokeRestricted: Boolean
        get() {
            return when (grillStatus) {
                GrillStatus.IGNITE,
                GrillStatus.PREHEATING,
                GrillStatus.MANUAL_COOK,
                GrillStatus.CUSTOM_COOK -> false
                else -> true
            }
        }

    /**
     * Shutdown is also allowed in ERROR, on top of the four active states.
     */
    val isShutdownRestricted: Boolean
        get() {
            return when (grillStatus) {
                GrillStatus.IGNITE,
                GrillStatus.PREHEATING,
                GrillStatus.MANUAL_COOK,
                GrillStatus.CUSTOM_COOK,
                GrillStatus.ERROR -> false
                else -> true
            }
        }

    val canSetTemp: Boolean
        get() {
            return when (grillStatus) {
                GrillStatus.IGNITE,
                GrillStatus.PREHEATING,
                GrillStatus.MANUAL_COOK,
                GrillStatus.CUSTOM_COOK -> true
                else -> false
            }
        }

    /**
     * This set differs from `shouldShowTempBackground`, which returns true for every state except
     * six. Changing one does not change the other.
     */
    val willDisplayTemperatureBackground: Boolean
        get() {
            return when (grillStatus) {
                GrillStatus.IGNITE,
                GrillStatus.PREHEATING,
                GrillStatus.MANUAL_COOK,
                GrillStatus.CUSTOM_COOK,
                GrillStatus.COOL_DOWN,
                GrillStatus.SHUTDOWN,
                GrillStatus.SEASONING,
                GrillStatus.RESUME_COOKING -> true
                else -> false
            }
        }

    /**
     * This is the exact inverse of `canSetProbeTemp` over the same three states. UNKNOWN is not in
     * the list, so timers stay settable while the status is unknown.
     */
    val cannotSetTimer: Boolean
        get() {
            return when (grillStatus) {
                GrillStatus.ERROR,
                GrillStatus.SEASONING,
                GrillStatus.OFFLINE -> true
                else -> false
            }
        }

    val canSetProbeTemp: Boolean
        get() {
            return when (grillStatus) {
                GrillStatus.ERROR,
                GrillStatus.SEASONING,
                GrillStatus.OFFLINE -> false
                else -> true
            }
        }

    val customCook: CustomCook?
        get() = message.customCook

    val isInCustomCook: Boolean
        get() {
            // The grill can report a custom cook through either the status code or the `inCustom`
            // flag.
            val isInCustomCook = grillStatus == GrillStatus.CUSTOM_COOK || status.inCustom
            // A custom cook with no populated cycle, or a missing one, makes the whole check false
            // even while the grill reports custom mode.
            val customCookIsValid = customCook?.cookCycles?.firstOrNull { it.isPopulated } != null

            return isInCustomCook && customCookIsValid
        }

    private val accessories: List<Accessory>
        get() = status.accessories

    val inductionCookTop: InductionCookTop?
        get() {
            return accessories.firstOrNull { it.type == Accessory.Type.HOB } as? InductionCookTop
        }

    val probes: List<WiredProbe>
        get() {
            // Wired and Bluetooth accessories are both cast to WiredProbe, so any accessory of
            // those types must be a WiredProbe or the cast throws. The sort puts the highest cook
            // progress first. At equal progress, Bluetooth comes before wired, then lower
            // `displayIndex` wins.
            return accessories
                .filter { it.type == Accessory.Type.WIRED || it.type == Accessory.Type.BLUETOOTH }
                .map { it as WiredProbe }
                .sortedWith(
                    compareByDescending<WiredProbe> { it.cookProgressPercentage }
                        .thenByDescending { it.type == Accessory.Type.BLUETOOTH }
                        .thenBy { it.displayIndex }
                )
        }

    val primaryProbe: WiredProbe?
        get() {
            // The selected probe is used only while it is connected. Otherwise the first connected
            // probe in sorted order is used, and the result is null when no probe is connected.
            return (probes.firstOrNull { probe -> probe.uuid == selectedProbe && probe.connected })
                ?: probes.firstOrNull { probe -> probe.connected }
        }

    fun getProbeByUuid(uuid: String): WiredProbe? {
        // Unlike `primaryProbe`, this also returns a disconnected probe. It returns null when no
        // probe has that uuid.
        return probes.firstOrNull { it.uuid == uuid }
    }

    val isPelletSensorConnected: Boolean
        get() {
            // A sensor counts as present when the grill reports one, or when the model is one of
            // those listed, whatever the reported flag says.
            return features.isPelletSensorConnected || when (deviceType) {
                GrillType.NEGATIVE,
                GrillType.TIMBERLINE_DC_1300,
                GrillType.TIMBERLINE_DC_850,
                GrillType.MODEL_X_2,
                GrillType.MODEL_X_3 -> true
                else -> false
            }
        }

    val isSuperSmokeEnabled: Boolean
        get() = isKirbyType || when (deviceType) {
            GrillType.NEGATIVE,
            GrillType.TIMBERLINE_DC_1300,
            GrillType.TIMBERLINE_DC_850,
            GrillType.MODEL_X_2,
            GrillType.MODEL_X_3,
            GrillType.TIMBERLINE_AC,
            GrillType.IRONWOOD,
            GrillType.RANGER_DC,
            GrillType.TIMBERLINE_DC_1300EU,
            GrillType.TIMBERLINE_DC_850EU,
            GrillType.IRONWOOD_DC_885,
            GrillType.IRONWOOD_DC_650,
            GrillType.SILVERTON_810,
            GrillType.SILVERTON_XL,
            GrillType.REDLAND,
            GrillType.REDLAND_XL,
            GrillType.RIDGELINE,
            GrillType.MODEL_4XL,
            GrillType.MODEL_4 -> true
            else -> false
        }

    val settings: Settings
        get() = message.settings


    private val usage: Usage
        get() = message.usage

    val cookCycleCount: Int
        get() = usage.cookCycles

    val currentCycle: Int
        get() = status.currentCycle

    val currentStep: Int
        get() = status.currentStep

    val grillCleanCountDown: Int
        get() = usage.grillCleanCountDown

    val errors: Long
        get() = status.errors

    /**
     * Only the value 1 means Fahrenheit. Any other units value is treated as Celsius by every
     * temperature getter.
     */
    val isFahrenheit: Boolean
        get() = settings.units == 1

    val maxTemperature: Int
        get() {
            // `productId` must be numeric here, because `toInt` throws on anything else.
            val grillType = thing.deviceType.value.toInt()

            // A limit reported by the grill takes priority, and the per-model default is used only
            // when the limits section is absent.
            val maxGrillTemp = message.limits?.maxGrillTemp ?: getMaxTemp(grillType)

            // The reported limit may arrive in either unit, so the two known pairs are swapped to
            // match the display unit. In Fahrenheit, 230 becomes 450 and 260 becomes 500. In
            // Celsius, 450 becomes 230 and 500 becomes 260. A result below the general minimum,
            // such as 100 in Fahrenheit (under 165), falls back to the model default.
            return if (isFahrenheit) {
                val maxGrillTemp = if (maxGrillTemp == 230) 450 else maxGrillTemp

                when (maxGrillTemp) {
                    260 -> 500
                    else -> maxGrillTemp
                }
            } else {
                val maxGrillTemp = if (maxGrillTemp == 450) 230 else maxGrillTemp

                when (maxGrillTemp) {
                    500 -> 260
                    else -> maxGrillTemp
                }
            }.takeIf { it >= if (isFahrenheit) MIN_TEMP_F else MIN_TEMP_C } ?: getMaxTemp(grillType)
        }

    private fun getMaxTemp(grillType: Int): Int {
        return when (grillType) {
            // The five listed product codes cap at 450°F or 230°C. Every other code caps at 500°F
            // or 260°C.
            2103, 2104, 2110, 2401, 2402 -> {
                if (isFahrenheit) MAX_TEMP_450_F else MAX_TEMP_230_C
            }
            else -> {
                if (isFahrenheit) MAX_TEMP_500_F else MAX_TEMP_260_C
            }
        }
    }

    /**
     * The pellet level is inserted as text into the percentage string resource. It is not rounded
     * or range-checked here.
     */
    fun pelletDisplayLevel(): String = GarrerixApplication.instance.getString(R.string.percentage, status.pelletLevel.toString())

    /**
     * The player shows in the four active states and in ERROR, COOL_DOWN and SHUTDOWN.
     */
    fun shouldShowGrillPlayer(): Boolean {
       return  when (grillStatus) {
        GrillStatus.IGNITE, GrillStatus.PREHEATING, GrillStatus.MANUAL_COOK, GrillStatus.CUSTOM_COOK, GrillStatus.ERROR, GrillStatus.COOL_DOWN, GrillStatus.SHUTDOWN -> {
            true
        }

        else -> false
    }
    }

    fun shouldShowTempBackground(): Boolean {
            return when (grillStatus) {
                GrillStatus.COOL_DOWN, GrillStatus.SHUTDOWN, GrillStatus.OFFLINE, GrillStatus.UNKNOWN, GrillStatus.IDLE, GrillStatus.SLEEP -> {
                    false
                }
                else -> true
            }
        }

    val sysTimerEnd: Long get() = status.sysTimerEnd

    val sysTimerStart: Long get() = status.sysTimerStart

    /**
     * Uses the same epoch-seconds arithmetic as `displayTimer`, but with no completion check, so
     * it goes negative once `sysTimerEnd` has passed.
     */
    val sysTimeRemaining: Long
        get() = status.sysTimerEnd - (System.currentTimeMillis() / 1000)

    /**
     * Builds the full-screen state card for idle, sleep, offline/unknown and cool-down/shutdown.
     * Sleep adds four animation frames over the base image. Every other state returns null.
     */
    val stateFromStatus: GrillStatesData? get() {
        return when (grillStatus) {
            GrillStatus.IDLE -> {
                GrillStatesData(
                    title = "Grill is ready",
                    description = "Set a temp and ignite your grill to control from here",
                    baseImage = R.drawable.grill_state_idle
                )
            }
            GrillStatus.SLEEP -> {
                GrillStatesData(
                    title = "Asleep",
                    description = "Wake up your Garrerix by pressing the dial on your grill",
                    baseImage = R.drawable.grill_state_base,
                    imageSet = listOf(
                        R.drawable.grill_state_sleep1,
                        R.drawable.grill_state_sleep2,
                        R.drawable.grill_state_sleep3,
                        R.drawable.grill_state_sleep4
                    )
                )
            }
            GrillStatus.OFFLINE,
            GrillStatus.UNKNOWN -> {
                GrillStatesData(
                    title = "Offline",
                    description = "Looks like your grill is powered off or we can\u2019t connect to Wi-Fi",
                    baseImage = R.drawable.grill_state_offline
                )
            }
            GrillStatus.COOL_DOWN,
            GrillStatus.SHUTDOWN -> {
                GrillStatesData(
                    title = GarrerixApplication.instance.getString(R.string.grill_shut_down_started),
                    description = "Make sure your grill is fully shut down before powering off"
                )
            }
            else -> null
        }
    }

    fun setProbeTargetInternal(probeUUID: String, target: Int) {
        // Writes the target into the local accessory so the UI shows it at once. A matching
        // accessory that is not a WiredProbe makes the cast throw.
        message.status.accessories.find { it.uuid == probeUUID }?.let {
            (it as WiredProbe).setTemp = target
        }
        // The selection is recorded even when no accessory has that uuid. `primaryProbe` then
        // falls back to the first connected probe.
        selectedProbe = probeUUID
    }

    fun setKeepWarm() {
        // Reading the current flag before flipping it decides the command: on sends CANCEL, off
        // sends START.
        if (isKeepWarmOn) {
            MqttPublishHelper.publish(GarrerixApplication.instance.mqttManager,
                GrillCommands.CommandCode.CANCEL_KEEP_WARM.value,
                thingName
            )
        } else {
            MqttPublishHelper.publish(GarrerixApplication.instance.mqttManager,
                GrillCommands.CommandCode.START_KEEP_WARM.value,
                thingName
            )
        }
        // Optimistic local flip. Two quick calls send START and then CANCEL, because each call
        // reads the flag the previous call flipped.
        status.isKeepWarm = !status.isKeepWarm
    }

    fun setSuperSmoke() {
        // Uses the same publish-then-flip order as `setKeepWarm`, applied to the smoke flag.
        if (isSuperSmokeOn) {
            MqttPublishHelper.publish(GarrerixApplication.instance.mqttManager,
                GrillCommands.CommandCode.CANCEL_SUPER_SMOKE.value,
                thingName
            )
        } else {
            MqttPublishHelper.publish(GarrerixApplication.instance.mqttManager,
                GrillCommands.CommandCode.START_SUPER_SMOKE.value,
                thingName
            )
        }
        status.isSmoke = !status.isSmoke
    }

    /**
     * Needs a non-budget model and a connected status. MQTT subscription state plays no part here.
     */
    val canMakeNow: Boolean get() = !isBudgetGrill && isConnected
    val numberOfConnectedProbes: Int get() = probes.count { it.connected }

    val willDisplayPrimaryProbe: Boolean
        get() {
            return primaryProbe?.connected == true
        }

    val cookInfo: String
        get() {
            val cookingString = GarrerixApplication.instance.getString(R.string.cooking)
            // With a reading of 225, a manual or custom cook gives the cooking text, " • ", then
            // "225°".
            val tempString = "$currentTemperature°"

            return when (grillStatus) {
                GrillStatus.IGNITE -> {
                    GarrerixApplication.instance.getString(grillStatus.description)
                }
                GrillStatus.PREHEATING -> {
                    val goingToSmokeString = GarrerixApplication.instance.getString(grillStatus.description)
                    "$goingToSmokeString • $tempString"
                }
                GrillStatus.MANUAL_COOK,
                GrillStatus.CUSTOM_COOK -> {
                    "$cookingString • $tempString"
                }
                GrillStatus.ERROR -> {
                   GarrerixApplication.instance.getString(R.string.grill_status_error)
                }
                GrillStatus.COOL_DOWN,
                GrillStatus.SHUTDOWN -> {
                    GarrerixApplication.instance.getString(R.string.grill_shut_down_started)
                }
                // UNKNOWN borrows OFFLINE's description, so both states show the same text.
                GrillStatus.OFFLINE,
                GrillStatus.UNKNOWN -> {
                    GarrerixApplication.instance.getString(GrillStatus.OFFLINE.description)
                }
                GrillStatus.IDLE -> {
                    GarrerixApplication.instance.getString(R.string.ready)
                }
                GrillStatus.SLEEP -> {
                    GarrerixApplication.instance.getString(R.string.asleep)
                }
                else -> {
                    // Every state without its own branch uses its own status label from
                    // `grillStatusTextResId`.
                    GarrerixApplication.instance.getString(grillStatusTextResId)
                }
            }
        }


    companion object {
        /**
         * There are two floors: the general one and a higher one for budget models.
         * `maxTemperature`'s fallback check uses the general floor even for budget grills.
         */
        private const val MIN_TEMP_F = 165
        private const val MIN_TEMP_C = 75

        private const val MIN_TEMP_F_MODEL_X = 180
        private const val MIN_TEMP_C_MODEL_X = 80

        private const val MAX_SUPER_SMOKE_TARGET_TEMP_F = 225
        private const val MAX_SUPER_SMOKE_TARGET_TEMP_C = 105

        private const val MAX_TEMP_450_F = 450
        private const val MAX_TEMP_230_C = 230

        private const val MAX_TEMP_500_F = 500
        private const val MAX_TEMP_260_C = 260
    }
}
