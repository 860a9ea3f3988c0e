/*
 * Coroutine body that compares an expected page index with the pager's current page. It reports
 * the current page through onIndexChange only when the two differ. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. The body contains no suspending call, so it
 * completes in that single pass.
 */
package app.cook;

public final class IndexChangeCoroutine extends nd.i implements wd.e_2 {
    public final int index;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final wd.c_2 onIndexChange;

    public IndexChangeCoroutine(int index, androidx.compose.foundation.pager.PagerState pagerState, wd.c_2 onIndexChange, ld.c_2 continuation) {
        super(2, continuation);
        this.index = index;
        this.pagerState = pagerState;
        this.onIndexChange = onIndexChange;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        // Copies the three captured values into a new instance tied to the given continuation.
        // value is ignored.
        return new IndexChangeCoroutine(index, pagerState, onIndexChange, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        IndexChangeCoroutine coroutine = (IndexChangeCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (ld.c_2) continuation);
        app.runtime2.A_2 unit = app.runtime2.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        androidx.compose.foundation.pager.PagerState position = pagerState;
        int current = position.getCurrentPage();
        // For example, index 2 with current page 3 calls onIndexChange with 3. Index 3 with page 3
        // calls nothing.
        if (index != current) {
            // Reads the position again instead of reusing current, so the reported value is
            // whatever getCurrentPage() returns at this point.
            int page = position.getCurrentPage();
            Integer pageValue = new Integer(page);
            onIndexChange.invoke(pageValue);
        }
        return app.runtime2.A_2.a;
    }
}
