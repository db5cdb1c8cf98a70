package unnamed;

import java.util.List;

/** A product of the supplement list as the backend sends it. */
public record ProductItemDto(Long id, String title, String subtitle, List<String> tags, Integer price,
        Integer originalPrice, Integer stock, Boolean isNew, Boolean isHot, Integer sortOrder, Long updatedAt) {
}
