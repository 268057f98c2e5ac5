// Stands for Glide's supplier (a value made when first asked for).
package z1;

public interface GlideSupplier {
    Object get();
}
