// Stand-in for Jetpack Compose runtime (a plain renderer): the mutable state (made-up name T0_2), whose change recomposes.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

/**
 * Unlike Compose, the value is a plain field, so a write applies and notifies Recomposer at once.
 */
public class T0_2<T> implements MutableState<T>, Z<T> {
    private T value;
    private final SnapshotMutationPolicy<T> policy;

    public T0_2(T value, SnapshotMutationPolicy<T> policy) {
        this.value = value;
        this.policy = policy;
    }

    public T0_2(T value) { this(value, SnapshotStateKt.structuralEqualityPolicy()); }

    @Override public T getValue() {
        return value;
    }

    @Override public void setValue(T v) {
        if (policy != null && policy.equivalent(value, v)) return;
        value = v;
        Recomposer.stateChanged();
    }

    @Override public T component1() { return value; }

    @Override public Function1<T, kotlin.Unit> component2() {
        return v -> { setValue(v); return kotlin.Unit.INSTANCE; };
    }

    @Override public String toString() { return "MutableState(value=" + value + ")"; }
}
