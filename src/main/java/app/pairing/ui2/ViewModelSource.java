/*
 * Supplies one of three values from the activity for view model lookup: index 0 gives the default
 * provider factory, 1 the view model store, and any other index the default creation extras.
 */
package app.pairing.ui2;

import com.landevo.app.grill.pairing.compose.PairingActivity;

import wd.a_2;

public final class ViewModelSource implements a_2 {
    public final int caseIndex;
    public final PairingActivity activity;

    public ViewModelSource(PairingActivity pairingActivity, int i) {
        this.caseIndex = i;
        this.activity = pairingActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
