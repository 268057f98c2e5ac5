// Stands for the FlutterFire messaging plugin's live message feed under this renamed name: it keeps
// what h() posts, in order, in posted (no Dart side is here to take it).
package q5;

import java.util.ArrayList;

import Y3.x_2;

public final class k_2 {
    public static k_2 l;
    public final ArrayList<x_2> posted = new ArrayList<>();

    public synchronized void h(x_2 message) {
        posted.add(message);
    }
}
