/*
 * Job node that always reports itself as an end node and decides at construction whether it is
 * terminal. After attaching to its parent, it walks up the parent links through
 * ContinuationCanceller entries. It becomes terminal if any job reached reports isTerminal, and
 * the walk stops at the first link of another kind.
 */
package unnamed;

/**
 * 终止协程节点
 */
public class TerminalChainNode extends JobBase implements ExtendedListener {

    public final boolean terminal;

    public TerminalChainNode(CoroutineJob job) {
        super(true);
        // attachParent must run first, because the parent link read next comes from it and the
        // walk starts there.
        attachParent(job);

        boolean terminal = false;

        ChildJob firstChild = getParentLink();

        // 沿父链向上查找，任一节点 isTerminal() 为真即视为终止
        if (firstChild instanceof ContinuationCanceller) {
            JobBase chNode = ((ContinuationCanceller) firstChild).getJob();

            do {
                if (chNode.isTerminal()) {
                    terminal = true;
                    break;
                }

                ChildJob child = chNode.getParentLink();

                if (child instanceof ContinuationCanceller) {
                    chNode = ((ContinuationCanceller) child).getJob();
                } else {
                    chNode = null;
                }
            } while (chNode != null);
        }

        this.terminal = terminal;
    }

    @Override
    public final boolean isEnd() {
        return true;
    }

    @Override
    public final boolean isTerminal() {
        return terminal;
    }

}
