/*
 * Adds take and skip, each giving back another ChainedSource, to ChainedSource.
 */
package unnamed;

public interface ChainedStream extends ChainedSource {

    ChainedSource take();

    ChainedSource skip(int depth);

}
