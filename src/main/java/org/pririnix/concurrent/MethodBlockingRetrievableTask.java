package org.pririnix.concurrent;

import java.util.concurrent.Semaphore;

/**
 * Called method thread blocks if called before the protected run method
 * completes.
 */
public abstract class MethodBlockingRetrievableTask<T>
        extends RetrievableTask<T> {

    private T obj;

    /**
     * Starts with zero permits, so getVal waits until run has finished execute and released one.
     */
    private Semaphore objSem = new Semaphore(0, false);

    protected MethodBlockingRetrievableTask() {
    }

    @Override
    public final void run() {
        // setVal is not synchronized; the permit is released only after
        // execute has finished setting the value
        try {
            execute();
        } finally {
            objSem.release();
        }
    }

    @Override
    protected abstract void execute();

    @Override
    protected final void setVal(T obj) {
        this.obj = obj;
    }

    @Override
    public final T getVal() throws InterruptedException {
        objSem.acquire();
        // hand the permit back so later calls do not block forever
        objSem.release();
        // Null if execute never called setVal; the semaphore release and acquire make the stored
        // value visible here.
        return obj;
    }

}
