// Stands in for Play services Tasks' await latch.
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class TaskHolder {
    public final Latch pending = new Latch();

    public static final class Latch {
        public final CountDownLatch latch = new CountDownLatch(1);

        public void signal() {
            latch.countDown();
        }
    }
}
