package unnamed;

/**
 * An SVG path's commands: accept replays them, in order, into a PathBuilder.
 */
public interface PathHolder {
    void accept(PathBuilder builder);
}
