package unnamed;

/**
 * An event of the article reading screen (reading started, switching articles, recommendation
 * taps, like and comment results) that the screen observes.
 */
public interface ReadEvent {
}
