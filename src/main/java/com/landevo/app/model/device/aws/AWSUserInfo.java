/*
 * Models a user profile read from JSON. Gson's SerializedName keys map the response fields onto
 * Java fields, such as email_verified onto emailVerified and things onto awsThings. Every field
 * except awsThings is final and set once in the constructor. The device list alone can be read and
 * replaced later through getAwsThings and setAwsThings. toString joins all fields, including the
 * nested teams and things, through their own toString methods.
 */
package com.landevo.app.model.device.aws;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AWSUserInfo {

    @SerializedName("userId")
    final String userId;

    @SerializedName("cognito")
    final String cognito;

    @SerializedName("scopes")
    final List<String> scopes;

    @SerializedName("username")
    final String username;

    @SerializedName("lastUserCaptureTime")
    final String lastUserCaptureTime;

    @SerializedName("email")
    final String email;

    @SerializedName("fullName")
    final String fullName;

    @SerializedName("familyName")
    final String familyName;

    @SerializedName("givenName")
    final String givenName;

    /**
     * The JSON key uses an underscore while the field is camel case. The annotation is what links
     * the two, so changing the key here changes what gets read.
     */
    @SerializedName("email_verified")
    final boolean emailVerified;

    @SerializedName("fullNameLower")
    final String fullNameLower;

    @SerializedName("teamJoinDate")
    final String teamJoinDate;

    @SerializedName("teams")
    final List<Team> teams;

    @SerializedName("urbanAirshipId")
    final String urbanAirshipId;

    /**
     * Unlike the other fields, this one is neither final nor package-private, so the device list
     * can be replaced after construction while the rest of the profile stays fixed.
     */
    @SerializedName("things")
    public List<AWSThing> awsThings;

    public AWSUserInfo(String userId, String cognito, List<String> scopes, String username, String lastUserCaptureTime, String email, String fullName, String familyName, String givenName, boolean emailVerified, String fullNameLower, String teamJoinDate, List<Team> teams, String urbanAirshipId, List<AWSThing> awsThings) {
        this.userId = userId;
        this.cognito = cognito;
        this.scopes = scopes;
        this.username = username;
        this.lastUserCaptureTime = lastUserCaptureTime;
        this.email = email;
        this.fullName = fullName;
        this.familyName = familyName;
        this.givenName = givenName;
        this.emailVerified = emailVerified;
        this.fullNameLower = fullNameLower;
        this.teamJoinDate = teamJoinDate;
        this.teams = teams;
        this.urbanAirshipId = urbanAirshipId;
        this.awsThings = awsThings;
    }

    /**
     * Returns the held list itself, so any changes the caller makes show up in this object.
     */
    public List<AWSThing> getAwsThings() {
        return awsThings;
    }

    public void setAwsThings(List<AWSThing> awsThings) {
        this.awsThings = awsThings;
    }

    @Override
    public String toString() {
        return "AWSUserInfo{" +
                "userId='" + userId + '\'' +
                ", cognito='" + cognito + '\'' +
                ", scopes=" + scopes +
                ", username='" + username + '\'' +
                ", lastUserCaptureTime='" + lastUserCaptureTime + '\'' +
                ", email='" + email + '\'' +
                ", fullName='" + fullName + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", emailVerified=" + emailVerified +
                ", fullNameLower='" + fullNameLower + '\'' +
                ", teamJoinDate='" + teamJoinDate + '\'' +
                ", teams=" + teams +
                ", urbanAirshipId='" + urbanAirshipId + '\'' +
                ", awsThings=" + awsThings +
                '}';
    }
}
