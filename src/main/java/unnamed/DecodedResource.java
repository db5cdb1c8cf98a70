package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded image resource: Glide's Resource (the value, its class, its size, recycling).
 */
public interface DecodedResource extends Resource {
}
