// Stand-in for Jetpack Compose runtime (a plain renderer): MutableState under its made-up name Z.
package androidx.compose.runtime;

public interface Z<T> extends e1_2<T> {
    T getValue();
    void setValue(T value);
}
