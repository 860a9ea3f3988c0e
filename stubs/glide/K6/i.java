// Stand-in for Glide's Options under its short name i (K6); only the type is used.
package K6;

public final class i {
}
