/*
 * Holds a recipe sort input as an immutable pair of direction and field with value semantics.
 * equals, hashCode and toString all use both fields, so two inputs with equal parts are
 * interchangeable as map keys.
 */
package app.graphql.schema;

import app.graphql.api.Present;

public final class SearchableRecipeSortInput {
   public final Present direction;
   public final Present field;

   public SearchableRecipeSortInput(Present direction, Present field) {
      this.direction = direction;
      this.field = field;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         // A null argument or another class fails this instanceof check, so equals returns false.
         if (other instanceof SearchableRecipeSortInput) {
            SearchableRecipeSortInput input = (SearchableRecipeSortInput)other;
            Present otherDirection = input.direction;
            // Both fields must be non-null, because they are dereferenced here and in hashCode.
            if ((this.direction.equals(otherDirection) && this.field.equals(input.field))) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The two hashes combine as direction * 31 + field in int arithmetic, wrapping on overflow.
      // For example, hashes 2 and 5 give 67.
      return this.direction.hashCode() * 31 + this.field.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SearchableRecipeSortInput(");
      builder.append("direction=");
      builder.append(this.direction);
      builder.append(", ");
      builder.append("field=");
      builder.append(this.field);
      builder.append(")");
      return builder.toString();
   }
}
