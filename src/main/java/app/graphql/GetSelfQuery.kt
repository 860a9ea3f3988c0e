/*
 * Describes a GraphQL getSelf query that returns a user via UserFragment. The fragment covers
 * profile fields, followed authors in pages, devices with telemetry, profile and usage, and saved
 * content. All four variables are Optional. e() omits absent ones, but when withDefaultValues is
 * true it writes the document's defaults for first and lastCursor. The companion supplies the id,
 * name and text that c(), f() and d() return. b() and a() tie the response to SelfQueryAdapter and
 * UserSelfQuery.selections, which yields a Data with a nullable GetSelf.
 */
package app.graphql

import app.adapters.SelfQueryAdapter
import app.graphql.schema.ApiTypes
import app.graphql3.UserSelfQuery
import app.graphql2.UserFragment
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * first is Optional<Int> without a nullable inner type because the document declares $first as
 * Int! with a default. imgWidth, imgHeight and lastCursor allow a present null.
 */
data class GetSelfQuery(
    val imgWidth: Optional<Int?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent,
    val first: Optional<Int> = Optional.Absent,
    val lastCursor: Optional<String?> = Optional.Absent
) : N_2<GetSelfQuery.Data> {

    // Response adapter
    override fun b(): a_2<Data> = c_2.c(SelfQueryAdapter, false)


    // Root field of the response
    override fun a(): k {
        // The root field uses QUERY_TYPE and takes its selections from UserSelfQuery, not from the
        // document string.
        return k("data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(), UserSelfQuery.selections)
    }
    /**
     * c(), f() and d() all read the companion object, so the id, name and text change together
     * there.
     */
    override fun c() = OPERATION_ID

    override fun f() = OPERATION_NAME

    // Writes the variables; with default values requested, absent ones get the document's defaults
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) {
        // The image sizes have no default in the document, so an absent one is omitted even when
        // withDefaultValues is true.
        if (imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters, (imgWidth))
        }
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            c_2.d(c_2.g).l(writer, customScalarAdapters, (imgHeight))
        }
        // With GetSelfQuery() and withDefaultValues true, this writes first = 5 and lastCursor =
        // null. With withDefaultValues false it writes no variables at all.
        if (first is Optional.Present) {
            writer.f1("first")
            c_2.d(c_2.b).l(writer, customScalarAdapters, first)
        } else if (withDefaultValues) {
            writer.f1("first")
            // The 5 here matches "$first: Int! = 5" in getDocument(), so both must be changed
            // together.
            c_2.i.d(writer, customScalarAdapters, 5)
        }
        if (lastCursor is Optional.Present) {
            writer.f1("lastCursor")
            c_2.d(c_2.e).l(writer, customScalarAdapters, (lastCursor))
        } else if (withDefaultValues) {
            writer.f1("lastCursor")
            c_2.i.d(writer, customScalarAdapters, null)
        }
    }

    /**
     * Returns the companion's getDocument() text, which is rebuilt on each call.
     */
    override fun d() = getDocument()


    /**
     * getSelf is nullable, so a response without a user still produces a Data object.
     */
    data class Data(val getSelf: GetSelf?) : M_2

    /**
     * Mirrors "getSelf { __typename ...UserFragment }": the typename plus UserFragment's parsed
     * fields.
     */
    data class GetSelf(
        val __typename: String,
        val userFragment: UserFragment
    )

    companion object {
        const val OPERATION_ID = "1c99ed6f084fe10309cbf9ee1ec36bf13c6d32a2b97450ab3ae1d7d191375075"
        const val OPERATION_NAME = "getSelf"

        fun getDocument(): String {
            // $first and $lastCursor page only authorsFollowing.items. $imgHeight and $imgWidth
            // size the avatars in the followed authors' nodes and the device branding images.
            return "query getSelf(\$imgWidth: Int, \$imgHeight: Int, \$first: Int! = 5 , \$lastCursor: String = null ) { getSelf { __typename ...UserFragment } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment UserFragment on User { id createdAt firstName lastName email avatar cognitoId savedCount authorsFollowing { __typename id title items(first: \$first, after: \$lastCursor) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeAuthorFragment } totalCount } } follows { key followId } devices { branding { image { __typename ...AssetsFragment } name } deviceTypeId friendlyName lastConnectedOn uuid state { latestTelemetry { accessories { uuid channel profile { accessoryType firmwareVersion } status { __typename ... on DeviceAccessoryWiredProbeStatus { alarmFired goalTemperature sampledTemperature } ... on DeviceAccessoryWirelessProbeStatus { alarmFired ambientTemperature batteryLevel firmwareVersion goalTemperature sampledTemperature } ... on DeviceAccessoryHobStatus { cookwarePresent detectedPanType poweredOn powerLevel runtimeSeconds surfaceTemperature state errors } } } cookId currentCycle currentStep errors { errorType sourceFamily } goalTemperature greaseTemperature inCustom mode pelletSensor { connected reportedPercentage } realTimeEnabled sampledTemperature seasoned systemStatus time timers { timerComplete timerStart timerEnd timerFamily } units } profile { features { coldSmokeEnabled coldWeatherLogic externalLightEnabled flameOutLogic flameSensorEnabled greaseSensorEnabled grillLightEnabled grillModeEnabled hotWeatherLogic lidOpenLogic lidSensorEnabled makeNowEnabled openLoopModeEnabled pelletSensorEnabled pizzaModeEnabled searModeEnabled superSmokeEnabled } language maximumSetTemperature minimumSetTempurature speakerEnabled units versions { config firmware firmwareBuildNumber uiFirmware } wifi { rssi ssid } } usage { augerOnTimeSeconds cookCycleCount errorStats { augerDisconnected augerOvercurrent badThermocouple fanDisconnected ignitionFailed ignitorDisconnected lowAmbientTemperature lowTemperature overheat } fanOnTimeSeconds greaseTrapCleanCountdown grillCleanCountdown hobRuntimeSeconds ignitorOnTimeSeconds runtimeSeconds ui { screenOnTimeSecond } } } } savedContent { hits { contentId } } }"
        }
    }
}
