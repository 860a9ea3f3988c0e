/*
 * Maps a dealer fragment from the store locator into DealerDTO, copying identity, address, weekly
 * opening hours, service details, coordinates and distance. Most fields are copied as returned.
 * Email, phone numbers and hours go through asString, which turns whatever type the fragment
 * exposes into text, and distance is mapped by DistanceMapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.DealerFragment;
import com.landevo.app.model.DealerDTO;

public class StoreLocatorMapper extends BaseMapper<DealerDTO, DealerFragment, Void> {

    private static final DistanceMapper DISTANCE_MAPPER = create(DistanceMapper.class);

    @Override
    public DealerDTO toDto(DealerFragment fragment) {
        if (fragment == null) {
            return null;
        }

        DealerDTO dto = new DealerDTO();
        // The record id, dealer-locator value and store id are three separate fields, each copied
        // unchanged.
        dto.setId(fragment.id());
        dto.setDealerLocator(fragment.Dealer_Locator__c());
        dto.setStoreId(fragment.DL_StoreID__c());
        dto.setName(fragment.Name());
        // A missing email, phone or hour is kept as null; present values are turned into text.
        dto.setEmail(asString(fragment.DL_Email__c()));
        dto.setDealerPhone(asString(fragment.DL_Phone__c()));
        dto.setShippingAddress(fragment.ShippingStreet());
        dto.setShippingCity(fragment.ShippingCity());
        dto.setShippingState(fragment.ShippingState());
        dto.setShippingPostalCode(fragment.ShippingPostalCode());
        // The military-location and onsite flags are copied as returned, with no unwrap helper.
        dto.setMilitaryLocation(fragment.Military_Location__c());
        dto.setGarrerixOnsite(fragment.Garrerix_Pro_Onsite__c());
        dto.setMondayOpen(asString(fragment.Hours_Mon_Open__c()));
        dto.setMondayClose(asString(fragment.Hours_Mon_Close__c()));
        dto.setTuesdayOpen(asString(fragment.Hours_Tues_Open__c()));
        dto.setTuesdayClose(asString(fragment.Hours_Tues_Close__c()));
        dto.setWednesdayOpen(asString(fragment.Hours_Wed_Open__c()));
        dto.setWednesdayClose(asString(fragment.Hours_Wed_Close__c()));
        dto.setThursdayOpen(asString(fragment.Hours_Thurs_Open__c()));
        dto.setThursdayClose(asString(fragment.Hours_Thurs_Close__c()));
        dto.setFridayOpen(asString(fragment.Hours_Fri_Open__c()));
        dto.setFridayClose(asString(fragment.Hours_Fri_Close__c()));
        dto.setSaturdayOpen(asString(fragment.Hours_Sat_Open__c()));
        dto.setSaturdayClose(asString(fragment.Hours_Sat_Close__c()));
        dto.setSundayOpen(asString(fragment.Hours_Sun_Open__c()));
        dto.setSundayClose(asString(fragment.Hours_Sun_Close__c()));
        dto.setServiceCenter(fragment.Service_Center__c());
        // Service miles is copied as returned, while the service phone below is turned into text.
        dto.setServiceMiles(fragment.Service_Miles__c());
        dto.setServicePhone(asString(fragment.Service_Phone__c()));
        dto.setDealerClassification(fragment.Dealer_Classification__c());
        dto.setDealerSubclass(fragment.Dealer_Subclass__c());
        // Latitude and longitude are copied unchanged. The distance below comes from the fragment
        // itself, not from these coordinates.
        dto.setShippingLatitude(fragment.Shipping_Latitude__c());
        dto.setShippingLongitude(fragment.Shipping_Longitude__c());
        dto.setDistance(DISTANCE_MAPPER.toDto(fragment.distance()));

        return dto;
    }

    /**
     * Checks for null first because String.valueOf(Object) would turn null into the text "null".
     * For example, 900 becomes "900" and null stays null.
     */
    private static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
