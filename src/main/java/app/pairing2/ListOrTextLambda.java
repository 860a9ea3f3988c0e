/*
 * Replays one of two composable calls chosen by $id$. Ids 0 and 1 both pass the stored object as a
 * List to LoadingMessage; any other id passes it as a String to GrillScreens.Caption. The stored
 * long and int follow it in each call.
 */
package app.pairing2;

import app.ui2.GrillScreens;
import java.util.List;

public final class ListOrTextLambda implements wd.e_2 {
    public final Object onDismiss;

    public final long onClick;
    public final int $$changed;

    /**
     * The changed argument is not stored. defaults lands in $$changed and becomes the last
     * argument of each call. content must be a List for ids 0 and 1 and a String otherwise, or
     * invoke throws ClassCastException.
     */
    public ListOrTextLambda(int changed, int defaults, int id, long value, Object content) {
        this.$id$ = id;
        this.onDismiss = content;
        this.onClick = value;
        this.$$changed = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                ComponentsKt.LoadingMessage((List) this.onDismiss, this.onClick, composer, androidx.compose.runtime.t_2.L(1), this.$$changed);
                break;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                ComponentsKt.LoadingMessage((List) this.onDismiss, this.onClick, composer, androidx.compose.runtime.t_2.L(1), this.$$changed);
                break;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                // Caption gets t_2.L(7) where the list branches get t_2.L(1).
                GrillScreens.Caption((String) this.onDismiss, this.onClick, composer, androidx.compose.runtime.t_2.L(7), this.$$changed);
                break;
            }
        }
        return app.runtime2.A_2.a;
    }

    public final int $id$;
}
