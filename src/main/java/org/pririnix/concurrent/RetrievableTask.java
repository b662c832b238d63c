/*
 * Leaves to subclasses how getVal waits for a value that setVal stores on the running thread.
 */
package org.pririnix.concurrent;

/**
 * A task run on one thread whose value another thread retrieves with getVal.
 */
public abstract class RetrievableTask<T> implements Runnable {

    /** Computes the value and stores it with setVal. */
    protected abstract void execute();

    protected abstract void setVal(T obj);

    public abstract T getVal() throws InterruptedException;

}
