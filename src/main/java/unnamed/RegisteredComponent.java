package unnamed;

/** A component the registry holds, resolved once by the holder built for it (kind 18). */
public interface RegisteredComponent {
}
