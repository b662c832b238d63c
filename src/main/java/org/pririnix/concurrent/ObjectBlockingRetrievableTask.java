package org.pririnix.concurrent;

/**
 * Called "object blocking" because getVal will wait on (lock) the invoking
 * object if getVal is called before the protected run method completes.
 */
public abstract class ObjectBlockingRetrievableTask<T> extends RetrievableTask<T> {

    private T obj;

    @Override
    public final void run() {
        execute();
    }

    @Override
    protected abstract void execute();

    @Override
    protected void setVal(T obj) {
        synchronized (this) { // since getVal is synchronized on this
            this.obj = obj;
            notifyAll();
        }
    }

    @Override
    public final synchronized T getVal() throws InterruptedException {
        // Loops to recheck after spurious wakeups; null counts as unset, so this blocks until
        // setVal stores a non-null value.
        while (obj == null) {
            wait();
        }
        return obj;
    }

}
