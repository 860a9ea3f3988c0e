/*
 * User-change event wrapping a UserDTO, which get returns exactly as it was passed in.
 */
package com.landevo.app.model.event;

import com.landevo.app.model.dto.UserDTO;

public class UserSynchronizationEvent implements UserChangeEvent<UserDTO> {

    private final UserDTO dto;

    public UserSynchronizationEvent(UserDTO dto) {
        this.dto = dto;
    }

    @Override
    public UserDTO get() {
        return dto;
    }
}
