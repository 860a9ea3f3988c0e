/*
 * Wraps a list; on invoke it looks up the element at the given index and returns null, discarding
 * the element.
 */
package app.home;

import java.util.ArrayList;

public final class IndexSelectAction implements wd.c_2 {

    /**
     * All five branches share one body, so kind does not change the result.
     */
    public final int kind;

    /**
     * Only read, never changed here.
     */
    public final ArrayList items;

    public IndexSelectAction(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Any Number is accepted and truncated by intValue, so 2.9 reads index 2; an
                    // index outside 0 to size-1 throws IndexOutOfBoundsException.
                    int intValue = ((Number) obj).intValue();
                    this.items.get(intValue);
                    return null;
                }
            case 1:
                {
                    int intValue2 = ((Number) obj).intValue();
                    this.items.get(intValue2);
                    return null;
                }
            case 2:
                {
                    int intValue3 = ((Number) obj).intValue();
                    this.items.get(intValue3);
                    return null;
                }
            case 3:
                {
                    int intValue4 = ((Number) obj).intValue();
                    this.items.get(intValue4);
                    return null;
                }
            default:
                {
                    int intValue5 = ((Number) obj).intValue();
                    this.items.get(intValue5);
                    return null;
                }
        }
    }
}
