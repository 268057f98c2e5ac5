// Stands for the telecom service's side of a connection's audio: a route the connection asks for
// (setAudioRoute, requestBluetoothAudio) becomes its audio state, as the system reports it back.
package android.telecom;

import android.bluetooth.BluetoothDevice;

public final class TelecomAudioRoutes extends Connection.Listener {
    public static void attach(Connection connection, CallAudioState audioState) {
        connection.setCallAudioState(audioState);
        connection.addConnectionListener(new TelecomAudioRoutes());
    }

    @Override
    public void onAudioRouteChanged(Connection connection, int route, String bluetoothAddress) {
        CallAudioState state = connection.getCallAudioState();
        // A route outside the supported mask is refused, as the system does.
        if ((state.getSupportedRouteMask() & route) == 0) {
            return;
        }
        BluetoothDevice active = route == CallAudioState.ROUTE_BLUETOOTH ? state.getActiveBluetoothDevice() : null;
        for (BluetoothDevice device : state.getSupportedBluetoothDevices()) {
            if (device.getAddress().equals(bluetoothAddress)) {
                active = device;
            }
        }
        connection.setCallAudioState(new CallAudioState(state.isMuted(), route, state.getSupportedRouteMask(), active, state.getSupportedBluetoothDevices()));
    }
}
