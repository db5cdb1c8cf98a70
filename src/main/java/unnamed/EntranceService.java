package unnamed;

/**
 * The live entrance the popup host drives: closed before a refresh, told whether home is showing.
 */
public interface EntranceService {
    void close();

    void setHomeTabActive(boolean homeTabActive);
}
