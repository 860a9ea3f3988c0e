package com.landevo.app.model.device.aws;

/**
 * A team of an AWSUserInfo; nothing reads its fields.
 */
public class Team {
}
