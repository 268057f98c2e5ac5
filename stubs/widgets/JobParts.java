// Stands for Glide's engine job factory parts.
package widgets;

public class JobParts {
    public Object firstExecutor;
    public Object secondExecutor;
    public Object thirdExecutor;
    public Object fourthExecutor;
    public Object firstListener;
    public Object secondListener;
    public Object pool;
}
