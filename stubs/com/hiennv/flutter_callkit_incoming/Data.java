// Stands for the callkit plugin's saved call data (only its id is read here).
package com.hiennv.flutter_callkit_incoming;

public class Data {
    public final String id;

    public Data(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
