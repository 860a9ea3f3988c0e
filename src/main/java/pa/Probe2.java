package pa;

/** A probe setting that GrillActions applies to a grill. */
public final class Probe2 {
}
