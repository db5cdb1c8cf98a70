/*
 * Holds one recipe as eight final fields: steps is a list and the rest are strings. The class is
 * Serializable. equals, hashCode and toString all cover the same eight fields, so two equal
 * recipes always produce the same hash.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class LifeRecipe implements Serializable {
   public final String description;
   public final String id;
   public final String ingredients;
   public final String name;
   public final String seasonings;
   public final List<String> steps;
   public final String tip;
   public final String typeName;

   public LifeRecipe(String id, String name, String typeName, String ingredients, String seasonings, List<String> steps, String tip, String description) {
      this.id = id;
      this.name = name;
      this.typeName = typeName;
      this.ingredients = ingredients;
      this.seasonings = seasonings;
      this.steps = steps;
      this.tip = tip;
      this.description = description;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LifeRecipe)) {
         return false;
      } else {
         LifeRecipe recipe = (LifeRecipe)other;
         // equals calls equals on each of this recipe's fields, so it expects all of them to be
         // non-null; the other recipe's fields are only passed as arguments. Fields are compared
         // in constructor order, and the first mismatch returns false.
         if (this.id.equals(recipe.id) && this.name.equals(recipe.name) && this.typeName.equals(recipe.typeName) && this.ingredients.equals(recipe.ingredients) && this.seasonings.equals(recipe.seasonings) && this.steps.equals(recipe.steps) && this.tip.equals(recipe.tip) && this.description.equals(recipe.description)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from id's hash times 31, then chains TextUtils2.hashMix with factor 31 over name,
      // typeName, ingredients and seasonings. Like equals, it calls hashCode on id directly.
      int hash = TextUtils2.hashMix(TextUtils2.hashMix(TextUtils2.hashMix(TextUtils2.hashMix(this.id.hashCode() * 31, 31, this.name), 31, this.typeName), 31, this.ingredients), 31, this.seasonings);
      // steps go through BitUtils.hashCombineList before tip is mixed in. description's own hash
      // is added last, with no further factor.
      int withTip = TextUtils2.hashMix(BitUtils.hashCombineList(this.steps, hash, 31), 31, this.tip);
      return this.description.hashCode() + withTip;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LifeRecipe(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", typeName=");
      builder.append(this.typeName);
      builder.append(", ingredients=");
      builder.append(this.ingredients);
      builder.append(", seasonings=");
      builder.append(this.seasonings);
      builder.append(", steps=");
      builder.append(this.steps);
      builder.append(", tip=");
      builder.append(this.tip);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(")");
      return builder.toString();
   }
}
