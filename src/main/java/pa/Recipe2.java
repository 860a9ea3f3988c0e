package pa;

/** A recipe that GrillActions applies to a grill. */
public final class Recipe2 {
}
