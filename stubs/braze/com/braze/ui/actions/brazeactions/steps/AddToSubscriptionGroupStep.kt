// Stand-in for Braze's in-app message action step that adds the user to a subscription group: a is the
// step's body, run on the current user.
package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

object AddToSubscriptionGroupStep {
    @JvmStatic fun a(groupId: String?, user: BrazeUser): Boolean = groupId != null && user.addToSubscriptionGroup(groupId)
}
