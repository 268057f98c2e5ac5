package app.bugreport;

public final class BugReportDataCompanion {
    /**
     * Returns the single serializer created in BugReportDataSerializer's static initializer.
     */
    public final i6.a_2 serializer() {
        return (i6.a_2)BugReportDataSerializer.instance;
    }
}
