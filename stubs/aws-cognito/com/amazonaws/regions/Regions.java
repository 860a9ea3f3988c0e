// Stand-in for the AWS Cognito user-pool client (a sign-in service): regions.
package com.amazonaws.regions;

public enum Regions { US_EAST_1, US_EAST_2, US_WEST_1, US_WEST_2, EU_WEST_1, EU_CENTRAL_1 }
