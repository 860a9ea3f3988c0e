/*
 * User-change event carrying one SkillLevelDTO; get and getSkillLevel return the same final value.
 */
package com.landevo.app.model.event;

import com.landevo.app.model.dto.enumeration.SkillLevelDTO;

public class UserSkillsChangeEvent implements UserChangeEvent<SkillLevelDTO> {

    private final SkillLevelDTO skillLevel;

    public UserSkillsChangeEvent(SkillLevelDTO skillLevel) {
        this.skillLevel = skillLevel;
    }

    public SkillLevelDTO getSkillLevel() {
        return skillLevel;
    }

    @Override
    public SkillLevelDTO get() {
        return skillLevel;
    }
}
