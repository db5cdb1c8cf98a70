package unnamed;

/** A service the registry holds, resolved once by the holder built for it (kind 17). */
public interface RegisteredService {
}
