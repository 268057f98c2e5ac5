package app.bugreport;

import m6.A_2;
import m6.U_2;
import m6.e0_2;
import kotlin.jvm.internal.Intrinsics;

public final class BugReportDataSerializer implements A_2 {
    public static final BugReportDataSerializer instance;
    private static final U_2 descriptor;

    @Override
    public final k6.e_2 d() {
        return BugReportDataSerializer.descriptor;
    }

    @Override
    public final i6.a_2[] b() {
        return new i6.a_2[] { e0_2.a };
    }

    @Override
    public final Object c(l6.d_2 decoder) {
        final U_2 descriptor;
        final l6.c_2 beginStructure = decoder.u(descriptor = BugReportDataSerializer.descriptor);
        String stringElement = null;
        int seen = 0;
        boolean b = true;
        while (b) {
            final int elementIndex;
            // An index of -1 ends the structure.
            if (-1 == (elementIndex = beginStructure.d(descriptor))) {
                b = false;
            } else {
                if (elementIndex != 0) {
                    // Only element 0 (description) is known; any other index throws.
                    throw new i6.d_2(elementIndex);
                }
                // If index 0 appears more than once, the last value wins.
                stringElement = beginStructure.w(descriptor, 0);
                // Bit 0 marks description as read; the BugReportData(int, String) constructor
                // checks this bit.
                seen = 1;
            }
        }
        beginStructure.y(descriptor);
        return new BugReportData(seen, stringElement);
    }

    @Override
    public final void a(final l6.b_2 encoder, final Object value) {
        final BugReportData value2 = (BugReportData)value;
        Intrinsics.checkNotNullParameter((Object)value2, "value");
        final U_2 descriptor;
        final l6.b_2 beginStructure = encoder.a(descriptor = BugReportDataSerializer.descriptor);
        beginStructure.w(descriptor, 0, value2.description);
        beginStructure.y(descriptor);
    }

    static {
        // One element named description; the descriptor and the singleton are created together in
        // this initializer.
        descriptor = new U_2("sh.measure.android.bugreport.BugReportData", (A_2)(instance = new BugReportDataSerializer()), 1);
        BugReportDataSerializer.descriptor.k("description", false);
    }
}
