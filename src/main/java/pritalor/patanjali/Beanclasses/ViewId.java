/*
 * Hands out increasing int ids from a shared counter that `getInstance` exposes.
 */
package pritalor.patanjali.Beanclasses;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewId {
    private static ViewId INSTANCE = new ViewId();

    /**
     * `AtomicInteger` makes each increment atomic, so concurrent callers on one instance never get
     * the same value before the counter wraps.
     */
    private AtomicInteger seq;

    /**
     * Public, so `new ViewId()` creates its own counter starting again at 0; only `getInstance`
     * shares one sequence.
     */
    public ViewId() {
        seq = new AtomicInteger(0);
    }

    /**
     * Pre-increments, so the first id is 1; after `Integer.MAX_VALUE` the next value wraps to
     * `Integer.MIN_VALUE`.
     */
    public int getUniqueId() {
        return seq.incrementAndGet();
    }

    public static ViewId getInstance() {
        return INSTANCE;
    }
}
