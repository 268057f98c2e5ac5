// Stands for a generated dependency default.
package defaults;

public interface DefaultValue {}
