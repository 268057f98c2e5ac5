package Q3;

/**
 * PushDatabase's companion object.
 */
public final class PushDatabaseCompanion {
}
