/*
 * Click handler that starts a pager coroutine by handing it, together with the captured scope, to
 * Hd.y_2.x. Variants 0 and 1 first run action synchronously and then start NextPageCoroutine or
 * PreviousPageCoroutine. Any other variant, including the 2 fixed by the three-argument
 * constructor, does not call action itself and passes it to PageActionCoroutine instead.
 */
package app.cook;

public final class LaunchCoroutineAction implements wd.a_2 {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final F.c_2 pagerState;
    public final wd.a_2 action;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope scope, F.c_2 pagerState, wd.a_2 action) {
        variant = 2;
        this.scope = scope;
        this.pagerState = pagerState;
        this.action = action;
    }

    /**
     * Any variant other than 0 or 1 behaves like variant 2.
     */
    public LaunchCoroutineAction(wd.a_2 action, kotlinx.coroutines.CoroutineScope scope, F.c_2 pagerState, int variant) {
        this.variant = variant;
        this.action = action;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // action has returned before the page coroutine is even constructed.
                    action.invoke();
                    NextPageCoroutine next = new NextPageCoroutine(pagerState, null);
                    Hd.y_2.x(scope, null, null, next, 3);
                    return app.runtime2.A_2.a;
                }
            case 1:
                {
                    action.invoke();
                    PreviousPageCoroutine previous = new PreviousPageCoroutine(pagerState, null);
                    Hd.y_2.x(scope, null, null, previous, 3);
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    PageActionCoroutine pageAction = new PageActionCoroutine(pagerState, action, null);
                    Hd.y_2.x(scope, null, null, pageAction, 3);
                    return app.runtime2.A_2.a;
                }
        }
    }
}
