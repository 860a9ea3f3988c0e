// Stand-in for New Relic (navigation instrumentation): performs the navigation call as it is.
package com.newrelic.agent.android.instrumentation.androidx.navigation;

import androidx.navigation.NavController;

public final class NavigationController {
    private NavigationController() {}

    public static boolean popBackStack(NavController controller) {
        return controller.popBackStack();
    }

    public static boolean navigateUp(NavController controller) {
        return controller.navigateUp();
    }
}
