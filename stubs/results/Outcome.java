// Stands for an in-app purchase plugin's handler result: an error or none.
package results;

public class Outcome {
    public final Object error;

    public Outcome(Object error) {
        this.error = error;
    }
}
