/*
 * Builds GrillDTO from the GraphQlGrill fragment that two GraphQL operations return. The instance
 * toDto handles items of the Dalvetro list query, and the static toDto handles the grill returned
 * by the create mutation. Both copy id, friendly name, model and serial number. They differ in
 * date handling: the list path uses the base mapper's toDateTime, while the mutation path parses
 * ISO-8601 text itself and logs any failure.
 */
package com.landevo.app.model.mapper;

import com.garrerix.CreateGrillMutation;
import com.garrerix.ListDalvetroQuery;
import com.garrerix.fragment.GraphQlGrill;
import com.landevo.app.model.dto.GrillDTO;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import timber.log.Timber;

public class TempGrillMapper extends BaseMapper<GrillDTO, ListDalvetroQuery.Item.Fragments, Void> {

    @Override
    public GrillDTO toDto(ListDalvetroQuery.Item.Fragments fragment) {
        if (fragment == null) {
            return null;
        }


        // A null fragment returns early, but a null graphQlGrill() is not checked and throws
        // NullPointerException at id().
        GraphQlGrill graphQlGrill = fragment.graphQlGrill();

        GrillDTO dto = new GrillDTO();
        dto.setId(graphQlGrill.id());
        dto.setCreatedAt(toDateTime(graphQlGrill.createdAt()));
        dto.setUpdatedAt(toDateTime(graphQlGrill.updatedAt()));
        dto.setFriendlyName(graphQlGrill.friendlyName());
        dto.setModelNumber(graphQlGrill.modelNumber());
        dto.setSerialNumber(graphQlGrill.serialNumber());

        return dto;
    }

    /**
     * Static, so mutation results can be mapped without a mapper instance. It has the same null
     * rules as the list path.
     */
    public static GrillDTO toDto(CreateGrillMutation.CreateGrill.Fragments fragment) {
        if (fragment == null) {
            return null;
        }

        GraphQlGrill graphQlGrill = fragment.graphQlGrill();

        GrillDTO dto = new GrillDTO();
        dto.setId(graphQlGrill.id());
        try {
            // withOffsetParsed keeps the offset from the text, so "2020-01-01T10:00:00-06:00"
            // stays at -06:00 instead of moving to the default zone.
            dto.setCreatedAt(DateTime.parse(graphQlGrill.createdAt().toString(), ISODateTimeFormat.dateTimeParser().withOffsetParsed()));
            dto.setUpdatedAt(DateTime.parse(graphQlGrill.updatedAt().toString(), ISODateTimeFormat.dateTimeParser().withOffsetParsed()));
        } catch (Exception e) {
            // Any parse failure, including a null date hitting toString, is logged and skipped.
            // The DTO keeps whichever dates were set before the failure, and the remaining fields
            // are still copied.
            Timber.e(e);
        }
        dto.setFriendlyName(graphQlGrill.friendlyName());
        dto.setModelNumber(graphQlGrill.modelNumber());
        dto.setSerialNumber(graphQlGrill.serialNumber());

        return dto;
    }

}
