// Stands for Play Billing's immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class A_2 {
    public static List j(ArrayList list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
