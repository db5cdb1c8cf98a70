/*
 * Deferred task that moves an ImageRequest's target to a given position. If the request has no
 * attributes yet, the task re-queues a copy of itself onto the request's pendingTasks, to run
 * again later.
 */
package unnamed;

public final class LayoutPositionTask implements PendingTask {
    public final ImageRequest owner;
    public final int x;
    public final int y;

    public LayoutPositionTask(ImageRequest imageRequest, int i, int i2) {
        this.owner = imageRequest;
        this.x = i;
        this.y = i2;
    }

    @Override // unnamed.PendingTask
    public final void run() {
        ImageRequest context = this.owner;
        Attributes2 attributes = context.attributes;
        int i = this.x;
        int i2 = this.y;
        if (attributes != null) {
            // y is passed as a float plus 0.99, so y = 10 gives 10.99; x is passed unchanged.
            context.target.setPosition(i, ((float) i2) + 0.99f);
        } else {
            // Queues a fresh task with the same coordinates instead of dropping the position.
            context.pendingTasks.add(new LayoutPositionTask(context, i, i2));
        }
    }
}
