// Stand-in for Jetpack Compose runtime (a plain renderer): State under its made-up name e1_2.
package androidx.compose.runtime;

public interface e1_2<T> extends State<T> {
    T getValue();
}
