/*
 * Gives callers the single shared BugReportData serializer instance.
 */
package app.bugreport;

import kotlinx.serialization.KSerializer;

public final class BugReportDataCompanion {
    public final KSerializer serializer() {
        return BugReportDataSerializer.instance;
    }
}
