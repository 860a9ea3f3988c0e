/*
 * Builds the input objects for the grill GraphQL mutations: creating a connected grill, deleting
 * one by id, and creating a non-connected grill. Each helper is static and fills only the fields
 * it is given.
 */
package com.landevo.app.api.graphql.supplier;

import com.garrerix.type.CreateGrillInput;
import com.garrerix.type.CreateNonconnectedGrillInput;
import com.garrerix.type.DeleteGrillInput;

import org.joda.time.DateTime;

public class GrillDataSupplier {

    public static CreateGrillInput createGrillInput(String serialNumber, String friendlyName, String pid, String modelNumber, String userId) {
        // createdAt and updatedAt each read the clock separately, so the two ISO-8601 strings from
        // Joda's DateTime.toString can differ by a millisecond; pid is stored as productId.
        return CreateGrillInput
                .builder()
                .createdAt(new DateTime(System.currentTimeMillis()).toString())
                .updatedAt(new DateTime(System.currentTimeMillis()).toString())
                .serialNumber(serialNumber)
                .friendlyName(friendlyName)
                .modelNumber(modelNumber)
                .productId(pid)
                .userId(userId)
                .build();
    }

    public static DeleteGrillInput createDeleteGrillInput(String id) {
        return DeleteGrillInput.builder().id(id).build();
    }

    public static CreateNonconnectedGrillInput createNonConnectedGrillInput(String title, String brand) {
        return CreateNonconnectedGrillInput.builder().friendlyName(title).brand(brand).build();
    }
}
