package unnamed;

/**
 * The MediaStore thumbnail query that a thumbnail stream opener reads from.
 */
public interface ContentQuery {
}
