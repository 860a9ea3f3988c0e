package pa;

/** A grill setting that GrillActions applies. */
public final class Setting {
}
