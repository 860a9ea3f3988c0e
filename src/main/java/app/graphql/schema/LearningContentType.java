/*
 * Creates the "LearningContent" descriptor once, when the class initializes. It first passes
 * SchemaTypes' page and premium-content types to z4.u_2.V, which makes SchemaTypes initialize
 * first.
 */
package app.graphql.schema;

import u5.C_2;
import u5.G_2;

@SuppressWarnings({"unused", "MemberVisibilityCanBePrivate", "SpellCheckingInspection"})
public abstract class LearningContentType {
  public static final G_2 learningContentType;

  static {
    // The list is built but not kept
    z4.u_2.V(new C_2[]{SchemaTypes.pageType, SchemaTypes.premiumContentType});
    learningContentType = new G_2("LearningContent");
  }
}
