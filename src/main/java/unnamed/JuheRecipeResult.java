package unnamed;

import java.util.List;

/** The result part of a recipe query: the recipes found and how many there are. */
public final class JuheRecipeResult {
    @JsonName("list")
    private final List<JuheRecipeItem> list = null;
    @JsonName("total")
    private final Integer total = null;

    public List<JuheRecipeItem> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }
}
