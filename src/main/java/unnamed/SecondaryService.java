package unnamed;

/**
 * One of the four services a kind-20 manifest binding holds.
 */
public interface SecondaryService {
}
