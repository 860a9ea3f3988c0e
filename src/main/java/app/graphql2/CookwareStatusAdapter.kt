/*
 * Converts OnDeviceAccessoryHobStatus to and from a reader and writer one field at a time. read
 * fills eight nullable locals as keys arrive and returns the object once the loop reaches a
 * position outside KEYS; write emits the same eight names in KEYS order. Each field is paired with
 * an adapter built from c_2, with the enum and list fields also using ModelAdapter. Both functions
 * sit in the companion, so callers use them without an instance of the abstract class. read and
 * write must keep the same key names and the same adapter for each field, or a written object
 * would not read back the same.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.ContentKind
import app.graphql.schema.ContentStatus
import app.graphql.schema.GrillState2
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

abstract class CookwareStatusAdapter : a_2<OnDeviceAccessoryHobStatus> {
    companion object {
        /**
         * Each name's position here is its branch number in read, so adding or reordering a name
         * shifts every later branch, and KEYS and the when must change together.
         */
        val KEYS = u_2.V(
            "cookwarePresent",
            "detectedPanType",
            "poweredOn",
            "powerLevel",
            "runtimeSeconds",
            "surfaceTemperature",
            "state",
            "errors"
        )

        fun read(reader: e_2, customScalarAdapters: s_2): OnDeviceAccessoryHobStatus {
            var cookwarePresent: Boolean? = null
            var detectedPanType: ContentStatus? = null
            var poweredOn: Boolean? = null
            var powerLevel: Int? = null
            var runtimeSeconds: Int? = null
            var surfaceTemperature: Int? = null
            var state: GrillState2? = null
            var errors: List<ContentKind?>? = null
            // Fields may come in any order and any of them may be missing. A missing field stays
            // null, which the result accepts because every property is nullable. A key seen twice
            // keeps its last value.
            while (true) {
                when (reader.T0(KEYS)) {
                    0 -> cookwarePresent =
                        c_2.h.e(reader, customScalarAdapters)
                    1 -> detectedPanType = c_2.b<ContentStatus>(ModelAdapter.contentStatusAdapter as u5.a_2<app.graphql.schema.ContentStatus>)
                        .e(reader, customScalarAdapters)
                    2 -> poweredOn = c_2.h.e(reader, customScalarAdapters)
                    3 -> powerLevel = c_2.g.e(reader, customScalarAdapters)
                    4 -> runtimeSeconds = c_2.g.e(reader, customScalarAdapters)
                    5 -> surfaceTemperature = c_2.g.e(reader, customScalarAdapters)
                    6 -> state = c_2.b<GrillState2>(ModelAdapter.reportReasonAdapter as u5.a_2<app.graphql.schema.GrillState2>)
                        .e(reader, customScalarAdapters)
                    // The ContentKind adapter is wrapped in two more c_2 calls, which matches the
                    // nullable list of nullable items that errors holds.
                    7 -> errors = c_2.b(
                        c_2.a(c_2.b<ContentKind>(ModelAdapter.contentKindAdapter as u5.a_2<app.graphql.schema.ContentKind>))
                    ).e(reader, customScalarAdapters)
                    else -> return OnDeviceAccessoryHobStatus(
                        cookwarePresent = cookwarePresent,
                        detectedPanType = detectedPanType,
                        poweredOn = poweredOn,
                        powerLevel = powerLevel,
                        runtimeSeconds = runtimeSeconds,
                        surfaceTemperature = surfaceTemperature,
                        state = state,
                        errors = errors
                    )
                }
            }
        }

        /**
         * All eight names are written unconditionally, whether or not the value is null. writer.f1
         * always comes before each value call, and the wrapping adapters are built again on every
         * call.
         */
        fun write(writer: f_2, customScalarAdapters: s_2, value: OnDeviceAccessoryHobStatus) {
            writer.f1("cookwarePresent")
            c_2.h.d(writer, customScalarAdapters, value.cookwarePresent)
            writer.f1("detectedPanType")
            c_2.b<ContentStatus>(ModelAdapter.contentStatusAdapter as u5.a_2<app.graphql.schema.ContentStatus>)
                .d(writer, customScalarAdapters, value.detectedPanType)
            writer.f1("poweredOn")
            c_2.h.d(writer, customScalarAdapters, value.poweredOn)
            writer.f1("powerLevel")
            c_2.g.d(writer, customScalarAdapters, value.powerLevel)
            writer.f1("runtimeSeconds")
            c_2.g.d(writer, customScalarAdapters, value.runtimeSeconds)
            writer.f1("surfaceTemperature")
            c_2.g.d(writer, customScalarAdapters, value.surfaceTemperature)
            writer.f1("state")
            c_2.b<GrillState2>(ModelAdapter.reportReasonAdapter as u5.a_2<app.graphql.schema.GrillState2>)
                .d(writer, customScalarAdapters, value.state)
            writer.f1("errors")
            c_2.b(c_2.a(c_2.b<ContentKind>(ModelAdapter.contentKindAdapter as u5.a_2<app.graphql.schema.ContentKind>)))
                .d(writer, customScalarAdapters, value.errors)
        }
    }
}
