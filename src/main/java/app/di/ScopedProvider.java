package app.di;

// Provider type that DoubleCheckProvider wraps.
public interface ScopedProvider extends gd.a_2 {
}
