// Stands for the monitoring library's bug report screen: it holds the images picked for the report.
package sh.measure.android.bugreport;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class MsrBugReportActivity extends Activity {
    public final ArrayList<Object> images = new ArrayList<>();

    public void addImages(List uris) {
        images.addAll(uris);
    }
}
