/*
 * Defines skill levels, each carrying a raw string and a display label, with lookups from raw text
 * and from an onboarding position.
 */
package com.landevo.app.model.dto.enumeration;

import java.util.Arrays;

public enum SkillLevelDTO {
    BEGINNER("beginner","Backyard Benchwarmer"),
    INTERMEDIATE("intermediate", "Best on the Block"),
    MASTER("master", "Hall-of-Flame"),
    BACKYARD("backyard", "Backyard"),
    BESTONTHEBLOCK("bestOnTheBlock", "Best On The Block"),
    HALLOFFLAMER("hallOfFlamer", "Hall Of Flame"),
    $UNKNOWN("$UNKNOWN", "Unknown");
    private final String rawValue;
    private final String content;

    SkillLevelDTO(String rawValue, String content) {
        this.rawValue = rawValue;
        this.content = content;
    }

    public String rawValue() {
        return rawValue;
    }

    public String getContent() {
        return content;
    }

    /**
     * Compares ignoring case, so "MASTER" or "Master" yields MASTER; returns null rather than
     * $UNKNOWN when no raw value matches.
     */
    public static SkillLevelDTO fromRawValue(String rawValue) {
        return Arrays.stream(SkillLevelDTO.values()).filter(dto -> dto.rawValue.equalsIgnoreCase(rawValue)).findFirst().orElse(null);
    }

    /**
     * Maps positions 0, 1 and 2 to BEGINNER, INTERMEDIATE and MASTER; any other index, negative
     * ones included, yields $UNKNOWN, so BACKYARD, BESTONTHEBLOCK and HALLOFFLAMER never come from
     * here.
     */
    public static SkillLevelDTO fromOnBoardingIndex(int index) {
        switch (index) {
            case 0: {
                return BEGINNER;
            }
            case 1: {
                return INTERMEDIATE;
            }
            case 2: {
                return MASTER;
            }
            default: {
                return $UNKNOWN;
            }
        }
    }

}
