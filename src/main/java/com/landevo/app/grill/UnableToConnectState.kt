/*
 * Connection failures: the default case, or the grill is already provisioned.
 */
package com.landevo.app.grill

enum class UnableToConnectState {
    UNABLE_TO_CONNECT_DEFAULT,
    UNABLE_TO_CONNECT_ALREADY_PROVISIONED
}
