/*
 * Success callback for the user-info request that passes the received AWSUserInfo straight to the
 * manager's handleGetUserInfoSuccess.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.device.aws.AWSUserInfo

import io.reactivex.functions.Consumer

internal class CheckDalvetroUserInfoSuccess(
    private val handler: CheckDalvetroHandler
) : Consumer<AWSUserInfo> {
    override fun accept(userInfo: AWSUserInfo) {
        this.handler.manager.handleGetUserInfoSuccess(userInfo)
    }
}
