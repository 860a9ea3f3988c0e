package util.functional;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements {@link Callable} to create an {@link java.util.ArrayList} with an initial capacity.
 * Capacity is provided at creation.
 */
public final class ArrayListSupplier implements Callable {

    public final int capacity;

    public ArrayListSupplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public Object call() {
        // Each call returns a new, empty list; capacity only presizes storage, and a negative
        // value throws.
        return new ArrayList<>(capacity);
    }
}
