/*
 * Transforms a decoded resource using Glide decode options and returns the result.
 */
package unnamed;

public interface Transformer2 {
    DecodedResource transform(DecodedResource decodedResource, com.bumptech.glide.load.Options decodeOptions);
}
