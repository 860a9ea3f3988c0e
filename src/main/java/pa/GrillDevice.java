package pa;

/** A grill that GrillActions operates on. */
public final class GrillDevice {
}
