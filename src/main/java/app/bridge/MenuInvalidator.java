package app.bridge;

/**
 * Runnable posted by the host: kind 0 runs the host's pending update, any other kind invalidates its menu.
 */
public final class MenuInvalidator implements Runnable {

    public final MenuHost target;
    public final int kind;

    public MenuInvalidator(MenuHost menuHostImpl, int kind) {
        this.kind = kind;
        this.target = menuHostImpl;
    }

    @Override
    public void run() {
        // Kind is fixed at construction, so one instance does the same work every time it runs.
        switch (kind) {
            case 0:
                MenuHost.onPendingUpdate(target);
                break;
            default:
                target.invalidateMenu();
                break;
        }
    }

}
