package app.graphql.schema;

import u5.G_2;

/**
 * Initializing this class also initializes SchemaTypes through linkInterfaceType.
 */
@SuppressWarnings({"unused", "MemberVisibilityCanBePrivate", "SpellCheckingInspection"})
public abstract class LinkWithIconType {
  public static final G_2 linkWithIconType;

  static {
    // The list is built but not kept
    z4.u_2.U(SchemaTypes.linkInterfaceType);
    linkWithIconType = new G_2("LinkWithIcon");
  }
}
