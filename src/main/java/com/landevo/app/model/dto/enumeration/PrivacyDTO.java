/*
 * Two privacy settings, each pairing a display string with an Android string resource id for its
 * description.
 */
package com.landevo.app.model.dto.enumeration;

import com.landevo.app.R;

import java.util.Arrays;

public enum PrivacyDTO {

    PUBLIC_("Public", R.string.privacy_public_desc),
    PRIVATE_("Private", R.string.privacy_private_desc);

    private final String rawValue;
    private final int desc;

    PrivacyDTO(String rawValue, int desc) {
        this.rawValue = rawValue;
        this.desc = desc;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getDesc() {
        return desc;
    }

    /**
     * Scans constants in declaration order and returns the first whose raw value contains s, so
     * "Pub" gives PUBLIC_; throws AssertionError when none matches.
     */
    public static PrivacyDTO from(String s) {
        return Arrays.stream(PrivacyDTO.values()).filter(dto -> dto.rawValue.contains(s)).findFirst().orElseThrow(AssertionError::new);
    }
}
