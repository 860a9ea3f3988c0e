// Stand-in for kotlinx.collections.immutable's read-only list base (Kotlin's AbstractList) under the made-up
// name AbstractReadOnlyList: a list read through getSize and get. The int is unused (R8's constructor tag).
package lists;

public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList {
    public AbstractReadOnlyList(int unused) {
        super();
    }
}
