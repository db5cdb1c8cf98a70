package unnamed;

/** An application error kind (DefaultError). */
public abstract class AppError {
}
