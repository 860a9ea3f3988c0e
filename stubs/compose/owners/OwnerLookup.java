// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current read in compiled form (composer
// passed in), under the name this package gives it.
package owners;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class OwnerLookup {
    private OwnerLookup() {}

    public static ViewModelStoreOwner current(Object composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent((Composer) composer, 0);
    }
}
