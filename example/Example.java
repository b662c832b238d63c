/*
 * Starts one method-blocking and one object-blocking task on fresh threads, then prints each value
 * from the main thread, relying on getVal to wait until the value is ready.
 */
import org.pririnix.concurrent.*;

/**
 * Runs one task of each kind on its own thread and prints its value.
 */
public class Example {

    public static void main(String[] args) throws InterruptedException {
        RetrievableTask<String> method = new MethodBlockingRetrievableTask<String>() {
            @Override
            protected void execute() {
                setVal("method");
            }
        };
        RetrievableTask<String> object = new ObjectBlockingRetrievableTask<String>() {
            @Override
            protected void execute() {
                setVal("object");
            }
        };
        new Thread(method).start();
        new Thread(object).start();
        // Can wait on the task's thread, which is why main declares InterruptedException.
        System.out.println(method.getVal());
        System.out.println(object.getVal());
    }

}
