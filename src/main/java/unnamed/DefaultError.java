/*
 * Concrete AppError subtype that adds no fields or behavior of its own.
 */
package unnamed;

public final class DefaultError extends AppError {}
