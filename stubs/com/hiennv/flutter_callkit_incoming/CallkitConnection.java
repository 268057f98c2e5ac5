// Stands for the callkit plugin's telecom Connection.
package com.hiennv.flutter_callkit_incoming;

public class CallkitConnection extends android.telecom.Connection {}
