/*
 * Builds the field selection tree for a user query out of nested read-only lists: account scalars,
 * followed recipe authors with paging, follows, devices with branding, live telemetry, profile and
 * usage, and saved content ids. Each private list is a child selection set. A parent entry passes
 * that child set as the last argument of u5.k, or as the third argument of u5.l for a
 * type-conditioned block. The tree therefore reads bottom-up and ends at root, the only public
 * member. Some leaf sets come from ContentPageConnectionSelections.pageInfoFields,
 * RecipeAuthorFields.fields and AssetsFields.fields rather than being listed here. Every list is a
 * val, built once when the object initializes.
 */
package app.fragments

import app.graphql.schema.AccessoryType
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentStatus
import app.graphql.schema.ContentTypes
import app.graphql.schema.CookMode
import app.graphql.schema.DeviceErrorType
import app.graphql.schema.DeviceTypes
import app.graphql.schema.ErrorSourceFamily
import app.graphql.schema.GrillState2
import app.graphql.schema.HobError
import app.graphql.schema.Language
import app.graphql.schema.SchemaTypes
import app.graphql.schema.SystemStatus
import app.graphql.schema.TemperatureUnit
import app.graphql.schema.TimerFamily
import app.graphql.schema.type

/**
 * Kotlin runs an object's property initializers top to bottom, the first time the object is
 * accessed. Every child list must therefore be declared above the parent that embeds it. If a
 * parent is moved above its child, the child is read before it is assigned, and a null is stored
 * at that spot in the parent list. For this reason root comes last.
 */
object UserSelections {
  /**
   * The PageInfo fields come from ContentPageConnectionSelections.pageInfoFields rather than being listed here, so change
   * them there. __typename is selected next to it.
   */
  private val pageInfoSelections: List<u5.q_2> =
        listOf(
          u5.k("__typename", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.l("PageInfo", listOf("PageInfo"), ContentPageConnectionSelections.pageInfoFields)
        )

  /**
   * As with pageInfoSelections, the author fields come from RecipeAuthorFields.fields, with
   * __typename selected alongside.
   */
  private val nodesSelections: List<u5.q_2> =
        listOf(
          u5.k("__typename", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.l("RecipeAuthor", listOf("RecipeAuthor"), RecipeAuthorFields.fields)
        )

  /**
   * Selects the connection shape for followed authors. pageInfo and totalCount are single values.
   * nodes is typed as W7.e_2.b around W7.e_2.a around W7.e_2.b of ApiTypes.RECIPE_AUTHOR_TYPE, and
   * each node resolves through nodesSelections. pageInfoSelections and nodesSelections must stay
   * declared above this list.
   */
  private val itemsSelections: List<u5.q_2> =
        listOf(
          u5.k("pageInfo", W7.e_2.b(SchemaTypes.pageInfoType), null, emptyList(), emptyList(), pageInfoSelections),
          u5.k(
            "nodes",
            W7.e_2.b(W7.e_2.a(W7.e_2.b(ApiTypes.RECIPE_AUTHOR_TYPE))),
            null,
            emptyList(),
            emptyList(),
            nodesSelections
          ),
          u5.k("totalCount", W7.e_2.b(SchemaTypes.intType), null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects the followed-authors object's own __typename, id and title, plus items. items is the
   * only entry in this file whose fifth argument is not empty. There, AFTER_KEY maps to
   * u5.r_2("lastCursor") and FIRST_KEY maps to u5.r_2("first"). Each value is wrapped in Apollo's
   * Optional.Present, which marks the argument as given rather than absent. items reuses
   * RECIPE_AUTHOR_CONNECTION_TYPE, the same type that root gives authorsFollowing, and expands
   * through itemsSelections.
   */
  private val authorsFollowingSelections: List<u5.q_2> =
        listOf(
          u5.k("__typename", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.k("id", W7.e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
          u5.k("title", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.k(
            "items",
            W7.e_2.b(ApiTypes.RECIPE_AUTHOR_CONNECTION_TYPE),
            null,
            emptyList(),
            listOf(
              u5.j_2(ContentTypes.AFTER_KEY, com.apollographql.apollo.api.Optional.Present(u5.r_2("lastCursor"))),
              u5.j_2(ContentTypes.FIRST_KEY, com.apollographql.apollo.api.Optional.Present(u5.r_2("first")))
            ),
            itemsSelections
          )
        )

  /**
   * Each follow entry carries a key and a followId. Unlike the id fields in root and
   * hitsSelections, neither is wrapped in W7.e_2.b.
   */
  private val followsSelections: List<u5.q_2> =
        listOf(
          u5.k("key", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("followId", SchemaTypes.idType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * The image fields come from AssetsFields.fields, with __typename selected alongside.
   */
  private val imageSelections: List<u5.q_2> =
        listOf(
          u5.k("__typename", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.l("Assets", listOf("Assets"), AssetsFields.fields)
        )

  /**
   * Selects the device branding. image is typed ContentTypes.ASSETS and reuses imageSelections.
   * The branding image therefore picks up whatever AssetsFields.fields lists, alongside
   * __typename. name is a plain string leaf.
   */
  private val brandingSelections: List<u5.q_2> =
        listOf(
          u5.k("image", ContentTypes.ASSETS, null, emptyList(), emptyList(), imageSelections),
          u5.k("name", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Contains leaf fields only. accessoryType is typed by AccessoryType.type, and firmwareVersion
   * is a string. An accessory's live readings are not selected here; they arrive through
   * accessoryStatusSelections under the status field.
   */
  private val accessoryProfileSelections: List<u5.q_2> =
        listOf(
          u5.k("accessoryType", AccessoryType.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("firmwareVersion", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Wired probes report three int readings: alarmFired, goalTemperature and sampledTemperature.
   * The wireless list below repeats these three and adds three more. The two lists are separate,
   * so a field added to one probe kind is not selected for the other.
   */
  private val wiredProbeStatusSelections: List<u5.q_2> =
        listOf(
          u5.k("alarmFired", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("goalTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("sampledTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects six fields for wireless probes. alarmFired, goalTemperature and sampledTemperature
   * share names with the wired list, so a response can carry those names for either probe kind.
   * The __typename selected in accessoryStatusSelections tells which of the two arrived.
   * ambientTemperature, batteryLevel and firmwareVersion appear only for this type.
   */
  private val wirelessProbeStatusSelections: List<u5.q_2> =
        listOf(
          u5.k("alarmFired", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("ambientTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("batteryLevel", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("firmwareVersion", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("goalTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("sampledTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects the hob's status: two boolean scalars, four ints, detectedPanType typed
   * ContentStatus.type and state typed GrillState2.type. errors is W7.e_2.a of HobError.type and
   * has an empty child list. By contrast, the errors field in latestTelemetrySelections selects
   * errorType and sourceFamily on each entry. The two error shapes are therefore maintained
   * separately.
   */
  private val hobStatusSelections: List<u5.q_2> =
        listOf(
          u5.k("cookwarePresent", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("detectedPanType", ContentStatus.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("poweredOn", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("powerLevel", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("runtimeSeconds", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("surfaceTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("state", GrillState2.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("errors", W7.e_2.a(HobError.type), null, emptyList(), emptyList(), emptyList())
        )

  // The accessory status is polymorphic: one fragment per concrete status type.
  private val accessoryStatusSelections: List<u5.q_2> =
        listOf(
          u5.k("__typename", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.l(
            "DeviceAccessoryWiredProbeStatus",
            listOf("DeviceAccessoryWiredProbeStatus"),
            wiredProbeStatusSelections
          ),
          u5.l(
            "DeviceAccessoryWirelessProbeStatus",
            listOf("DeviceAccessoryWirelessProbeStatus"),
            wirelessProbeStatusSelections
          ),
          u5.l("DeviceAccessoryHobStatus", listOf("DeviceAccessoryHobStatus"), hobStatusSelections)
        )

  /**
   * Each accessory is identified by uuid and channel, both plain strings. profile and status are
   * object fields. They draw their children from accessoryProfileSelections and
   * accessoryStatusSelections, so both of those lists must be initialized before this one. status
   * can resolve to any of the three concrete status types.
   */
  private val accessoriesSelections: List<u5.q_2> =
        listOf(
          u5.k("uuid", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("channel", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k(
            "profile",
            ContentTypes.DEVICE_ACCESSORY_PROFILE,
            null,
            emptyList(),
            emptyList(),
            accessoryProfileSelections
          ),
          u5.k(
            "status",
            ContentTypes.DEVICE_ACCESSORY_STATUS,
            null,
            emptyList(),
            emptyList(),
            accessoryStatusSelections
          )
        )

  /**
   * Describes each device-level error entry. errorType is typed by DeviceErrorType.type, and
   * sourceFamily is typed by ErrorSourceFamily.type. Neither field has children or a W7.e_2.b
   * wrapper.
   */
  private val errorsSelections: List<u5.q_2> =
        listOf(
          u5.k("errorType", DeviceErrorType.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("sourceFamily", ErrorSourceFamily.type, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects the pellet sensor's connected flag and reportedPercentage as an int. No range is
   * applied at this level; whatever int the response holds is what is selected.
   */
  private val pelletSensorSelections: List<u5.q_2> =
        listOf(
          u5.k("connected", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("reportedPercentage", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Each timer entry gives timerStart and timerEnd as ints and timerComplete as a boolean scalar.
   * timerFamily is typed by TimerFamily.type. latestTelemetrySelections wraps the timers field in
   * W7.e_2.a, so this set applies to each timer entry.
   */
  private val timersSelections: List<u5.q_2> =
        listOf(
          u5.k("timerComplete", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("timerStart", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("timerEnd", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("timerFamily", TimerFamily.type, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects the latest telemetry, seventeen fields in all. Four fields descend further:
   * accessories, errors, pelletSensor and timers. Three of those four are wrapped in W7.e_2.a.
   * inCustom is the only field here wrapped in W7.e_2.b. time uses
   * ContentTypes.AWS_DATE_TIME_SCALAR, the same scalar that root's createdAt and the device's
   * lastConnectedOn use. units here is distinct from units in profileSelections.
   */
  private val latestTelemetrySelections: List<u5.q_2> =
        listOf(
          u5.k(
            "accessories",
            W7.e_2.a(ContentTypes.DEVICE_ACCESSORY),
            null,
            emptyList(),
            emptyList(),
            accessoriesSelections
          ),
          u5.k("cookId", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("currentCycle", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("currentStep", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("errors", W7.e_2.a(ContentTypes.DEVICE_ERROR), null, emptyList(), emptyList(), errorsSelections),
          u5.k("goalTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("greaseTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("inCustom", W7.e_2.b(DeviceTypes.BOOLEAN_SCALAR), null, emptyList(), emptyList(), emptyList()),
          u5.k("mode", CookMode.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("pelletSensor", ContentTypes.DEVICE_PELLET_SENSOR_TELEMETRY, null, emptyList(), emptyList(), pelletSensorSelections),
          u5.k("realTimeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("sampledTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("seasoned", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("systemStatus", SystemStatus.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("time", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("timers", W7.e_2.a(DeviceTypes.DEVICE_TIMER_MESSAGE_TELEMETRY), null, emptyList(), emptyList(), timersSelections),
          u5.k("units", TemperatureUnit.type, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Lists seventeen feature switches. Each is typed DeviceTypes.BOOLEAN_SCALAR, with no wrapper
   * and an empty child list. The features field in profileSelections expands through this list.
   */
  private val featuresSelections: List<u5.q_2> =
        listOf(
          u5.k("coldSmokeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("coldWeatherLogic", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("externalLightEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("flameOutLogic", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("flameSensorEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("greaseSensorEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("grillLightEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("grillModeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("hotWeatherLogic", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("lidOpenLogic", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("lidSensorEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("makeNowEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("openLoopModeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("pelletSensorEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("pizzaModeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("searModeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("superSmokeEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects four version values: config, firmware, firmwareBuildNumber and uiFirmware. All are
   * typed SchemaTypes.stringType, so the build number arrives as a string, not an int.
   */
  private val versionsSelections: List<u5.q_2> =
        listOf(
          u5.k("config", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("firmware", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("firmwareBuildNumber", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("uiFirmware", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects rssi as an int and ssid as a string. Both sit under the profile's wifi field, which is
   * typed DeviceTypes.DEVICE_WIFI.
   */
  private val wifiSelections: List<u5.q_2> =
        listOf(
          u5.k("rssi", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("ssid", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects the device profile. features, versions and wifi descend into the three lists above;
   * the other five fields are leaves. units here and units in latestTelemetrySelections both use
   * TemperatureUnit.type but are separate selections. The profile setting and the telemetry value
   * therefore come back independently of each other.
   */
  private val profileSelections: List<u5.q_2> =
        listOf(
          u5.k("features", ContentTypes.DEVICE_FEATURES, null, emptyList(), emptyList(), featuresSelections),
          u5.k("language", Language.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("maximumSetTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("minimumSetTempurature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("speakerEnabled", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("units", TemperatureUnit.type, null, emptyList(), emptyList(), emptyList()),
          u5.k("versions", DeviceTypes.DEVICE_VERSIONS, null, emptyList(), emptyList(), versionsSelections),
          u5.k("wifi", DeviceTypes.DEVICE_WIFI, null, emptyList(), emptyList(), wifiSelections)
        )

  /**
   * Lists nine int counters, one per error kind, none with a wrapper or children. Where
   * usageSelections embeds this set as errorStats, it wraps the field type
   * DEVICE_ERROR_EVENT_COUNTS in W7.e_2.b.
   */
  private val errorStatsSelections: List<u5.q_2> =
        listOf(
          u5.k("augerDisconnected", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("augerOvercurrent", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("badThermocouple", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("fanDisconnected", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("ignitionFailed", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("ignitorDisconnected", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("lowAmbientTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("lowTemperature", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("overheat", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Holds a single field, screenOnTimeSecond. It is wrapped in W7.e_2.b, like the id and
   * __typename entries elsewhere in this object.
   */
  private val uiSelections: List<u5.q_2> =
        listOf(
          u5.k("screenOnTimeSecond", W7.e_2.b(SchemaTypes.intType), null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects usage totals, mostly int leaves for run times, counts and countdowns. errorStats and
   * ui descend into errorStatsSelections and uiSelections, both declared above because of
   * initialization order. hobRuntimeSeconds here is separate from runtimeSeconds in
   * hobStatusSelections.
   */
  private val usageSelections: List<u5.q_2> =
        listOf(
          u5.k("augerOnTimeSeconds", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("cookCycleCount", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k(
            "errorStats",
            W7.e_2.b(ContentTypes.DEVICE_ERROR_EVENT_COUNTS),
            null,
            emptyList(),
            emptyList(),
            errorStatsSelections
          ),
          u5.k("fanOnTimeSeconds", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("greaseTrapCleanCountdown", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("grillCleanCountdown", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("hobRuntimeSeconds", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("ignitorOnTimeSeconds", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("runtimeSeconds", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k("ui", DeviceTypes.DEVICE_UI_USAGE, null, emptyList(), emptyList(), uiSelections)
        )

  /**
   * Groups the device's three sub-objects: latestTelemetry, profile and usage. Each is typed by a
   * DeviceTypes object and expanded by the list declared for it above. This is where the deepest
   * part of the tree joins the device.
   */
  private val stateSelections: List<u5.q_2> =
        listOf(
          u5.k("latestTelemetry", DeviceTypes.DEVICE_TELEMETRY, null, emptyList(), emptyList(), latestTelemetrySelections),
          u5.k("profile", DeviceTypes.DEVICE_PROFILE, null, emptyList(), emptyList(), profileSelections),
          u5.k("usage", DeviceTypes.DEVICE_USAGE, null, emptyList(), emptyList(), usageSelections)
        )

  /**
   * Selects per-device fields. uuid is the only entry here wrapped in W7.e_2.b. branding and state
   * expand into brandingSelections and stateSelections. As a result, state pulls the whole
   * telemetry, profile and usage tree in under every device that root's devices field returns.
   */
  private val devicesSelections: List<u5.q_2> =
        listOf(
          u5.k("branding", ContentTypes.DEVICE_BRANDING, null, emptyList(), emptyList(), brandingSelections),
          u5.k("deviceTypeId", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("friendlyName", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("lastConnectedOn", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("uuid", W7.e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
          u5.k("state", DeviceTypes.DEVICE_STATE, null, emptyList(), emptyList(), stateSelections)
        )

  /**
   * Each saved-content hit selects only contentId, typed as W7.e_2.b of SchemaTypes.idType.
   */
  private val hitsSelections: List<u5.q_2> =
        listOf(
          u5.k("contentId", W7.e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList())
        )

  /**
   * Selects the saved content. hits is typed as W7.e_2.a of ApiTypes.SAVED_CONTENT_TYPE, the same
   * type that root gives the savedContent field itself, and each hit resolves through
   * hitsSelections. This is the last child set; root follows it.
   */
  private val savedContentSelections: List<u5.q_2> =
        listOf(
          u5.k(
            "hits",
            W7.e_2.a(ApiTypes.SAVED_CONTENT_TYPE),
            null,
            emptyList(),
            emptyList(),
            hitsSelections
          )
        )

  // Selection set of the user: account fields, followed authors, follows, devices and saved content.
  val root: List<u5.q_2> =
        listOf(
          u5.k("id", W7.e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
          u5.k("createdAt", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
          u5.k("firstName", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("lastName", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("email", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("avatar", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
          u5.k("cognitoId", SchemaTypes.idType, null, emptyList(), emptyList(), emptyList()),
          u5.k("savedCount", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
          u5.k(
            "authorsFollowing",
            ApiTypes.RECIPE_AUTHOR_CONNECTION_TYPE,
            null,
            emptyList(),
            emptyList(),
            authorsFollowingSelections
          ),
          u5.k("follows", W7.e_2.a(DeviceTypes.FOLLOW), null, emptyList(), emptyList(), followsSelections),
          u5.k("devices", W7.e_2.a(ContentTypes.DEVICE), null, emptyList(), emptyList(), devicesSelections),
          u5.k("savedContent", ApiTypes.SAVED_CONTENT_TYPE, null, emptyList(), emptyList(), savedContentSelections)
        )
}
