/*
 * Several unrelated jobs share one set of untyped fields. Each constructor fills owner, resource,
 * state and host with different objects, and each method casts them back to the kinds it expects,
 * so a method needs an instance built by the matching constructor. The MainActivity constructor
 * serves setAudioRoute, which routes call audio either through AudioManager or through each
 * CallkitConnection. The MonitorHolder/SessionStore constructor serves release. The
 * FirebaseMessaging/HandlerHost constructor serves the auto-init methods, which read a Boolean
 * setting and cache it in state.
 */
package messaging;

import shared.AutoInitHandler;

import channel.EventChannel;

import channels.ChannelUtils;

import collections.CollectionSizes;
import collections.EmptyLists;
import collections.ListUtils;
import collections.SingletonLists;

import datacollection.DataCollectionConfigStorage;

import kotlin.NoWhenBranchMatchedException;

import events.HandlerBus;

import events.FileStore;

import firebase.FirebaseApp;

import handlers.HandlerHost;

import kotlin.jvm.internal.Intrinsics;

import media.AudioRoute;
import app.media.AudioRouteUtils;
import app.media.VoiceOutputKind;

import monitoring.AudioRouter;
import app.monitoring.MainThread;

import session.SessionStore;

import stacks.StackTraceProvider;

import storage.CallListener;
import storage.MonitorHolder;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.CallAudioState;

import com.telsalor.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hiennv.flutter_callkit_incoming.CallkitConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sh.measure.android.NativeBridgeImpl;

public final class CallAudioRouter implements AudioRouter {
    /**
     * One flag with a different meaning for each use: release reads it as already released,
     * registerAutoInit as already registered, and setAudioRoute as routing already reset for the
     * current Callkit connections.
     */
    public boolean active;
    public final Object owner;
    public Object resource;
    public Object state;
    public Object host;
    // The pending reapply of the last route (TranslationTask kind 3).
    public Object source;

    /**
     * Keeps the three collaborators in owner, resource and state, and keeps the looper of the main
     * handler thread in host.
     */
    public CallAudioRouter(StackTraceProvider stackTraceProvider, FileStore fileStore, NativeBridgeImpl nativeBridgeImpl) {
        Looper looper = MainThread.getHandlerThread().getLooper();
        Intrinsics.checkNotNullExpressionValue(looper, "getLooper(...)");
        this.owner = stackTraceProvider;
        this.resource = fileStore;
        this.state = nativeBridgeImpl;
        this.host = looper;
    }

    /**
     * Runs at most once. The flag is tested and set under the MonitorHolder lock so that two
     * callers cannot both pass; the channel is then closed and the session aborted outside the
     * lock.
     */
    public void release() {
        synchronized (((MonitorHolder) this.host)) {
            if (this.active) {
                return;
            }
            this.active = true;
        }
        ChannelUtils.closeQuietly((EventChannel) this.resource);
        try {
            // the dead throw keeps this catch valid
            if (false) {
                throw (IOException) null;
            }
            ((SessionStore) this.owner).abort();
        } catch (IOException unused) {
        }
    }

    /**
     * Routes call audio to audioRoute, preferring the device with id deviceId when that device
     * matches the route. force makes Callkit connections reapply a route they already report. On
     * Samsung, when there are active Callkit connections, the route is requested per connection;
     * in every other case AudioManager is driven directly.
     */
    public void setAudioRoute(AudioManager audioManager, AudioRoute audioRoute, Integer deviceId, boolean force) {
        List activeCallConnections;
        List preferredTypes;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        // Samsung is matched by manufacturer or brand, ignoring case. Every other device gets the
        // empty list and so takes the AudioManager path below.
        if ((manufacturer != null && manufacturer.equalsIgnoreCase("samsung")) || (brand != null && brand.equalsIgnoreCase("samsung"))) {
            // Reads the connections through resource, so this call needs the instance built from
            // MainActivity, where resource is the application context.
            activeCallConnections = AudioRouteUtils.getActiveCallConnections((Context) this.resource);
        } else {
            activeCallConnections = EmptyLists.EMPTY;
        }
        if (activeCallConnections.isEmpty()) {
            // Clearing the flag means the next call that does find connections resets routing and
            // reapplies the route to every connection.
            this.active = false;
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            boolean speaker = audioRoute == AudioRoute.Speaker;
            // From Android 12 the communication-device API is used; earlier versions drop to the
            // speakerphone and Bluetooth SCO toggles further down.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Any communication device other than the built-in speaker is cleared so
                // speakerphone is not overridden.
                if (speaker && ((manufacturer == null || !manufacturer.equalsIgnoreCase("samsung")) && (brand == null || !brand.equalsIgnoreCase("samsung")))) {
                    AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
                    if (communicationDevice != null && communicationDevice.getType() != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        audioManager.clearCommunicationDevice();
                    }
                    audioManager.setSpeakerphoneOn(true);
                    return;
                }
                // Looks for the available device whose id equals deviceId. A null deviceId matches
                // nothing, so the loop ends with null.
                Iterable<AudioDeviceInfo> availableCommunicationDevices = audioManager.getAvailableCommunicationDevices();
                Intrinsics.checkNotNullExpressionValue(availableCommunicationDevices, "getAvailableCommunicationDevices(...)");
                Iterator<AudioDeviceInfo> it = availableCommunicationDevices.iterator();
                AudioDeviceInfo requestedDevice;
                while (true) {
                    if (!it.hasNext()) {
                        requestedDevice = null;
                        break;
                    } else {
                        requestedDevice = it.next();
                        if (deviceId != null && requestedDevice.getId() == deviceId.intValue()) {
                            break;
                        }
                    }
                }
                AudioDeviceInfo targetDevice = null;
                VoiceOutputKind outputDevice;
                // The requested device is used only if its type maps to an output kind with the
                // requested route; a device whose kind has some other route is ignored, and the
                // preference list is used instead.
                if (requestedDevice != null && (outputDevice = AudioRouteUtils.toOutputDevice(requestedDevice.getType())) != null && outputDevice.route == audioRoute) {
                    targetDevice = requestedDevice;
                } else {
                    // Collects the types of all available devices into a set, so that each
                    // preferred type can be tested for presence.
                    ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(availableCommunicationDevices, 10));
                    Iterator<AudioDeviceInfo> it2 = availableCommunicationDevices.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(Integer.valueOf(it2.next().getType()));
                    }
                    Set availableTypes = ListUtils.toSet(arrayList);
                    // Each route ordinal has an ordered list of device types, and the first type
                    // present wins; for ordinal 3 that is the earliest entry of bluetoothTypes
                    // that is available. The ordinals match the Callkit mapping further down.
                    switch (audioRoute.ordinal()) {
                        case 0:
                            preferredTypes = SingletonLists.of(2);
                            break;
                        case 1:
                            preferredTypes = SingletonLists.of(1);
                            break;
                        case 2:
                            preferredTypes = AudioRouteUtils.headsetTypes;
                            break;
                        case 3:
                            preferredTypes = AudioRouteUtils.bluetoothTypes;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    Iterator it3 = preferredTypes.iterator();
                    Integer preferredType;
                    while (true) {
                        if (!it3.hasNext()) {
                            preferredType = null;
                            break;
                        } else {
                            int type = ((Number) it3.next()).intValue();
                            if (availableTypes.contains(Integer.valueOf(type))) {
                                preferredType = type;
                                break;
                            }
                        }
                    }
                    // If no preferred type is available, targetDevice stays null and the
                    // communication device is left unchanged; only the speakerphone flag is then
                    // set.
                    if (preferredType != null) {
                        int typeValue = preferredType.intValue();
                        Iterator<AudioDeviceInfo> it4 = availableCommunicationDevices.iterator();
                        while (it4.hasNext()) {
                            AudioDeviceInfo candidate = it4.next();
                            if (candidate.getType() == typeValue) {
                                targetDevice = candidate;
                                break;
                            }
                        }
                    }
                }
                if (targetDevice != null) {
                    AudioDeviceInfo communicationDevice2 = audioManager.getCommunicationDevice();
                    // Skips the call when the target is already the communication device. If
                    // setting it fails, the device is cleared so that no earlier device stays
                    // selected.
                    if (communicationDevice2 == null || communicationDevice2.getId() != targetDevice.getId()) {
                        if (!audioManager.setCommunicationDevice(targetDevice)) {
                            audioManager.clearCommunicationDevice();
                        }
                    }
                }
                audioManager.setSpeakerphoneOn(speaker);
                return;
            }
            // Before Android 12 only speakerphone and SCO are controlled. SCO is started or
            // stopped only when its current state differs from the wanted Bluetooth state, so a
            // repeated call changes nothing.
            audioManager.setSpeakerphoneOn(speaker);
            boolean bluetooth = audioRoute == AudioRoute.Bluetooth;
            if (audioManager.isBluetoothScoOn() != bluetooth) {
                if (bluetooth) {
                    audioManager.startBluetoothSco();
                    return;
                } else {
                    audioManager.stopBluetoothSco();
                    return;
                }
            }
            return;
        }
        String bluetoothAddress = null;
        // When a particular Bluetooth device is requested on Android 9 or later, its address is
        // looked up so that the matching Callkit Bluetooth device can be requested. If no device
        // has that id, the address stays null.
        if (audioRoute == AudioRoute.Bluetooth && deviceId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Iterator it5 = AudioRouteUtils.getCommunicationDevices(audioManager).iterator();
            AudioDeviceInfo selectedDevice;
            while (true) {
                if (!it5.hasNext()) {
                    selectedDevice = null;
                    break;
                } else {
                    selectedDevice = (AudioDeviceInfo) it5.next();
                    if (selectedDevice.getId() == deviceId.intValue()) {
                        break;
                    }
                }
            }
            if (selectedDevice != null) {
                bluetoothAddress = selectedDevice.getAddress();
            }
        }
        // The first call after the flag was cleared resets routing once. Because the flag was
        // false on entry, every connection then gets the route reapplied.
        boolean wasActive = this.active;
        if (!wasActive) {
            this.active = true;
            AudioRouteUtils.resetAudioRouting(audioManager);
        }
        Iterator it6 = activeCallConnections.iterator();
        while (it6.hasNext()) {
            CallkitConnection callkitConnection = (CallkitConnection) it6.next();
            // reapply is true when force is set or when routing was just reset. Otherwise a route
            // that a connection already reports is not requested again.
            boolean reapply = force || !wasActive;
            Intrinsics.checkNotNullParameter(callkitConnection, "connection");
            CallAudioState callAudioState = callkitConnection.getCallAudioState();
            int connectionRoute;
            // Maps the route ordinal to its CallAudioState route bit, which is also tested against
            // the connection's supported route mask below.
            switch (audioRoute.ordinal()) {
                case 0:
                    connectionRoute = CallAudioState.ROUTE_SPEAKER;
                    break;
                case 1:
                    connectionRoute = CallAudioState.ROUTE_EARPIECE;
                    break;
                case 2:
                    connectionRoute = CallAudioState.ROUTE_WIRED_HEADSET;
                    break;
                case 3:
                    connectionRoute = CallAudioState.ROUTE_BLUETOOTH;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A supported Bluetooth device whose address matches, compared with isSameLocale, is
            // requested directly, and the generic route step is skipped. If none matches, control
            // falls through to the generic route request.
            if (bluetoothAddress != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && callAudioState != null) {
                Iterable<BluetoothDevice> supportedBluetoothDevices = callAudioState.getSupportedBluetoothDevices();
                Intrinsics.checkNotNullExpressionValue(supportedBluetoothDevices, "getSupportedBluetoothDevices(...)");
                Iterator<BluetoothDevice> it7 = supportedBluetoothDevices.iterator();
                BluetoothDevice bluetoothDevice;
                while (true) {
                    if (!it7.hasNext()) {
                        bluetoothDevice = null;
                        break;
                    } else {
                        bluetoothDevice = it7.next();
                        if (AudioRouteUtils.isSameLocale(bluetoothDevice.getAddress(), bluetoothAddress)) {
                            break;
                        }
                    }
                }
                if (bluetoothDevice != null) {
                    boolean alreadyActive = false;
                    // The device counts as already active only when the connection is on the
                    // Bluetooth route and its active device has the same address. In that case the
                    // request is skipped unless reapply is set.
                    if (callAudioState.getRoute() == CallAudioState.ROUTE_BLUETOOTH) {
                        BluetoothDevice activeBluetoothDevice = callAudioState.getActiveBluetoothDevice();
                        alreadyActive = AudioRouteUtils.isSameLocale(activeBluetoothDevice != null ? activeBluetoothDevice.getAddress() : null, bluetoothAddress);
                    }
                    if (!reapply && alreadyActive) {
                        continue;
                    }
                    callkitConnection.requestBluetoothAudio(bluetoothDevice);
                    continue;
                }
            }
            // A null CallAudioState gives a null route and a null mask; the mask test is then
            // skipped and the route is always requested.
            Integer currentRoute = callAudioState != null ? Integer.valueOf(callAudioState.getRoute()) : null;
            Integer supportedRouteMask = callAudioState != null ? Integer.valueOf(callAudioState.getSupportedRouteMask()) : null;
            // The route is requested only if the mask contains its bit. For example, a mask
            // holding only the earpiece and speaker bits, ANDed with ROUTE_BLUETOOTH, gives 0, so
            // Bluetooth is not requested. The request is also skipped when the connection already
            // reports that route and reapply is false.
            if (supportedRouteMask == null || (supportedRouteMask.intValue() & connectionRoute) != 0) {
                if (reapply || currentRoute == null || currentRoute.intValue() != connectionRoute) {
                    callkitConnection.setAudioRoute(connectionRoute);
                }
            }
        }
    }

    /**
     * Opens channel 1 on the session and keeps it in resource for release to close. The
     * MonitorHolder kept in host is the lock that release synchronizes on.
     */
    public CallAudioRouter(MonitorHolder monitorHolder, SessionStore sessionStore) {
        this.host = monitorHolder;
        this.owner = sessionStore;
        EventChannel eventChannel = sessionStore.openChannel(1);
        this.resource = eventChannel;
        this.state = new CallListener(this, eventChannel, sessionStore);
    }

    /**
     * Runs once per instance. It caches the stored or manifest setting in state, and only when
     * neither exists does it subscribe an AutoInitHandler on the owner, keeping it in resource.
     */
    public synchronized void registerAutoInit() {
        if (this.active) {
            return;
        }
        if ((this.state = readAutoInitMetadata()) == null) {
            AutoInitHandler autoInitCallback = new AutoInitHandler(this);
            this.resource = autoInitCallback;
            ((HandlerBus) this.owner).subscribe(autoInitCallback);
        }
        this.active = true;
    }

    /**
     * Calls registerAutoInit first so that state is filled. An explicit setting wins; otherwise
     * the Firebase app's data-collection default is read while holding the storage object's lock.
     */
    public synchronized boolean isAutoInitEnabled() {
        boolean enabled;
        registerAutoInit();
        Boolean explicitSetting = (Boolean) this.state;
        if (explicitSetting != null) {
            enabled = explicitSetting.booleanValue();
        } else {
            FirebaseApp firebaseApp = ((FirebaseMessaging) this.host).firebaseApp;
            firebaseApp.checkNotDeleted();
            DataCollectionConfigStorage configStorage = firebaseApp.dataCollectionConfigStorage.get();
            synchronized (configStorage) {
                enabled = configStorage.dataCollectionDefaultEnabled;
            }
        }
        return enabled;
    }

    /**
     * Checks the Firebase messaging preferences first, then the package's manifest meta-data. It
     * returns null when neither holds the key or when the package lookup fails.
     */
    public Boolean readAutoInitMetadata() {
        FirebaseApp firebaseApp = ((FirebaseMessaging) this.host).firebaseApp;
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.applicationContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        // contains is tested first because getBoolean's default of false could not be told apart
        // from a stored false.
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Without GET_META_DATA, metaData is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle baseBundle = applicationInfo.metaData;
                    if (baseBundle != null && baseBundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return null;
    }

    /**
     * Built for the auto-init methods: host must be the FirebaseMessaging instance, and owner is
     * cast to HandlerBus when subscribing.
     */
    public CallAudioRouter(FirebaseMessaging firebaseMessaging, HandlerHost handlerHost) {
        this.host = firebaseMessaging;
        this.owner = handlerHost;
    }

    /**
     * Built for setAudioRoute: resource holds the application context used to list Callkit
     * connections, and state holds a Handler on the main looper.
     */
    public CallAudioRouter(MainActivity mainActivity) {
        this.owner = mainActivity;
        Context applicationContext = mainActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.resource = applicationContext;
        this.state = new Handler(Looper.getMainLooper());
    }
}
