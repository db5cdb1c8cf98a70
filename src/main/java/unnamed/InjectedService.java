package unnamed;

/** The service the locator hands in to the dispatcher it builds (kind 16). */
public interface InjectedService {
}
