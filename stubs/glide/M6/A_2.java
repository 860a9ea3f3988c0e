// Stand-in for Glide's Resource under its short name A_2 (M6): get gives the resource.
package M6;

public interface A_2<T> {
    T get();
}
