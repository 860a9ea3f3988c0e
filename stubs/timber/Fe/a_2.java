// Stand-in for Timber (logging): the type of Timber.a (the forest) under its short name.
package Fe;

public abstract class a_2 extends Logger2 {
}
