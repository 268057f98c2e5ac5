// Stands for Play services' API call base (in a renamed package): type is its call type.
package N2;

public abstract class ApiCall {
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }
}
