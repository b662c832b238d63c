/*
 * Checks when getVal returns for each task kind. A cached pool gives the task and a waiting getVal
 * call their own threads. A zero-permit semaphore pauses execute, and a short sleep shows that
 * getVal is still pending before a permit lets execute go on.
 */
package org.pririnix.concurrent;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import org.junit.Test;

/**
 * Retrieves the values of both kinds of task from other threads.
 */
public class RetrievableTaskTest {

    // execute waits here until the test lets it go on
    private final Semaphore end = new Semaphore(0);
    private final ExecutorService pool = Executors.newCachedThreadPool();

    @Test
    public void methodBlockingGetValWaitsForRunEnd() throws Exception {
        RetrievableTask<String> task = new MethodBlockingRetrievableTask<String>() {
            @Override
            protected void execute() {
                setVal("v");
                // The value is already set, so a getVal still pending here shows that it waits for
                // run to end.
                end.acquireUninterruptibly();
            }
        };
        pool.execute(task);
        Future<String> val = pool.submit(task::getVal);
        Thread.sleep(200);
        assertFalse(val.isDone());
        end.release();
        assertEquals("v", val.get());
        assertEquals("v", task.getVal());
    }

    @Test(timeout = 1000)
    public void methodBlockingGetValIsNullWhenExecuteThrows() throws Exception {
        RetrievableTask<String> task = new MethodBlockingRetrievableTask<String>() {
            @Override
            protected void execute() {
                throw new RuntimeException();
            }
        };
        // run passes on the exception from execute; getVal must then return null at once, within
        // the one-second timeout.
        assertThrows(RuntimeException.class, task::run);
        assertNull(task.getVal());
    }

    @Test
    public void objectBlockingGetValWaitsForNonNullSetValNotRunEnd() throws Exception {
        RetrievableTask<String> task = new ObjectBlockingRetrievableTask<String>() {
            @Override
            protected void execute() {
                // A null setVal must not wake getVal; only the later non-null value does.
                setVal(null);
                end.acquireUninterruptibly();
                setVal("v");
                end.acquireUninterruptibly();
            }
        };
        // Submitted first so that getVal is already waiting when execute starts.
        Future<String> val = pool.submit(task::getVal);
        pool.execute(task);
        Thread.sleep(200);
        assertFalse(val.isDone());
        end.release();
        assertEquals("v", val.get());
        end.release();
    }

}
