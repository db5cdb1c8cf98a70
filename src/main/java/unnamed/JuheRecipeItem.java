/*
 * JSON model of one recipe record, with each field bound by JsonName to a key of the record and
 * exposed through a getter. equals, hashCode and toString all use the order id, cpName, typeName,
 * method, tips, ingredients, source, traits, which differs from the declaration order.
 */
package unnamed;

public final class JuheRecipeItem {
    @JsonName("cp_name")
    private final String cpName = null;
    @JsonName("zuofa")
    private final String method = null;
    @JsonName("yuanliao")
    private final String source = null;
    @JsonName("tiaoliao")
    private final String ingredients = null;
    @JsonName("tishi")
    private final String tips = null;
    @JsonName("id")
    private final String id = null;
    @JsonName("texing")
    private final String traits = null;
    @JsonName("type_name")
    private final String typeName = null;

    public final String getTraits() {
        return this.traits;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCpName() {
        return this.cpName;
    }

    public final String getIngredients() {
        return this.ingredients;
    }

    public final String getTips() {
        return this.tips;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JuheRecipeItem)) {
            return false;
        }
        JuheRecipeItem juheRecipeItem = (JuheRecipeItem) obj;
        // Compares all eight fields, so two items with the same id but different text are not
        // equal.
        return ObjectUtils.areEqual(this.id, juheRecipeItem.id) && ObjectUtils.areEqual(this.cpName, juheRecipeItem.cpName) && ObjectUtils.areEqual(this.typeName, juheRecipeItem.typeName) && ObjectUtils.areEqual(this.method, juheRecipeItem.method) && ObjectUtils.areEqual(this.tips, juheRecipeItem.tips) && ObjectUtils.areEqual(this.ingredients, juheRecipeItem.ingredients) && ObjectUtils.areEqual(this.source, juheRecipeItem.source) && ObjectUtils.areEqual(this.traits, juheRecipeItem.traits);
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getMethod() {
        return this.method;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Holds the hash of traits, and stays 0 when traits is null.
        int i = 0;
        // Folds with the multiplier 31 over the same eight fields in the same order as equals,
        // counting null as 0, so equal items hash equally.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String cpName = this.cpName;
        int hashCode2 = (hashCode + (cpName == null ? 0 : cpName.hashCode())) * 31;
        String typeName = this.typeName;
        int hashCode3 = (hashCode2 + (typeName == null ? 0 : typeName.hashCode())) * 31;
        String method = this.method;
        int hashCode4 = (hashCode3 + (method == null ? 0 : method.hashCode())) * 31;
        String tips = this.tips;
        int hashCode5 = (hashCode4 + (tips == null ? 0 : tips.hashCode())) * 31;
        String ingredients = this.ingredients;
        int hashCode6 = (hashCode5 + (ingredients == null ? 0 : ingredients.hashCode())) * 31;
        String source = this.source;
        int hashCode7 = (hashCode6 + (source == null ? 0 : source.hashCode())) * 31;
        String traits = this.traits;
        if (traits != null) {
            i = traits.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String cpName = this.cpName;
        String typeName = this.typeName;
        String method = this.method;
        String tips = this.tips;
        String ingredients = this.ingredients;
        String source = this.source;
        String traits = this.traits;
        // Some labels differ from the field names. cpName prints as name= and traits as
        // description=, while method, tips, ingredients and source print under their JSON keys
        // zuofa=, tishi=, tiaoliao= and yuanliao=.
        StringBuilder newBuilderFour = StringHelper.newBuilderFour("JuheRecipeItem(id=", id, ", name=", cpName, ", typeName=");
        // Each call continues the same builder in turn, so reordering these calls would mismatch
        // values and labels.
        StringAppender.appendFourStrings(newBuilderFour, typeName, ", zuofa=", method, ", tishi=");
        StringAppender.appendFourStrings(newBuilderFour, tips, ", tiaoliao=", ingredients, ", yuanliao=");
        return StringHelper.appendAndBuild(newBuilderFour, source, ", description=", traits, ")");
    }
}
