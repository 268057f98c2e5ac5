/*
 * Delivers an activity result to the bug report activity as images to add: kind 0 expects a List
 * of items, and any other kind expects a single Uri, which is skipped when null.
 */
package app.bugreport;

import kotlin.collections.CollectionsKt;

import android.net.Uri;

import java.util.List;

import sh.measure.android.bugreport.MsrBugReportActivity;

public final class BugReportCallback implements h.ActivityResultCallback {
    public final int kind;
    public final MsrBugReportActivity activity;

    public BugReportCallback(final MsrBugReportActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final Object result) {
        // The kind picks the cast applied to result, so a result of another type than the kind
        // expects fails with ClassCastException.
        switch (this.kind) {
            default: {
                Uri uri = (Uri) result;
                // A null Uri adds nothing; a non-null one is wrapped by CollectionsKt.listOf before being passed
                // on.
                if (uri != null) {
                    this.activity.addImages(CollectionsKt.listOf(uri));
                }
                break;
            }
            case 0: {
                List list = (List) result;
                this.activity.addImages(list);
                break;
            }
        }
    }
}
