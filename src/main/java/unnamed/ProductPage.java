package unnamed;

import java.util.List;

/** One page of the product supplement list as the backend sends it. */
public record ProductPage(List<ProductItemDto> items, Integer total) {
}
