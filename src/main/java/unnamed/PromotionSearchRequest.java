package unnamed;

/**
 * Adds no members; it serves only as an AppInitializer subtype.
 */
public interface PromotionSearchRequest extends AppInitializer {


}
