/*
 * Serves several unrelated callbacks from one object built around a Context: it opens drawables
 * for resource IDs, builds a ModelLoader chosen by the type field, supplies the
 * ConnectivityManager, stores image picker results in shared preferences, picks a credential
 * provider and answers app icon method channel calls. The icon calls share state through the
 * dynamic_app_icon_flutter_plus.pending preferences, where has_pending and icon_name record a
 * deferred change. mSetAlternateIconName writes or clears that state and starts or stops
 * DynamicAppIconService, and mGetAlternateIconName reads it before asking AppIconHelper. The
 * companion's selectCredentialProvider decides between findOemCredentialProvider, which scans this
 * app's service metadata, and the framework implementation.
 */
package bridge

import N.CreateRestoreCredentialRequest
import N.CredentialProviderFrameworkImpl
import N.GetCredentialRequest
import N.GetRestoreCredentialOption

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import app.messaging.CallHandler
import app.messaging.ChannelCall
import app.messaging.MethodResult
import appicon.AppIconHelper

import com.application.dynamic_app_icon_flutter_plus.DynamicAppIconService

import java.io.InputStream

import z1.ModelLoaderFactory
import z1.MultiModelLoaderFactory
import z1.GlideSupplier
import z1.ModelLoader

/**
 * type only affects buildModelLoader: 0 gives a ContextModelLoader, 5 passes this object to
 * z1.b_2, and any other value wraps a loader obtained from the factory.
 */
class AppIconChannelHandler(
    val context: Context,
    val type: Int,
) : ModelLoaderFactory, P1.ResourceOpener, CallHandler, GlideSupplier {

    /**
     * Type 2 falls into the else branch of buildModelLoader(), which loads through the factory's
     * Int-to-InputStream loader.
     */
    constructor(context: Context) : this(context, 2)

    // Resource types

    override fun getDataClass(): Class<Drawable> = Drawable::class.java

    /**
     * close is a no-op, so nothing returned by open is released here.
     */
    override fun close(resource: Any) {}

    /**
     * res is ignored; the lookup uses the handler's own context, passed twice, with the id and a
     * theme that may be null.
     */
    override fun open(theme: Resources.Theme?, res: Resources, id: Int): Any? {
        return J0.DrawableDecoderCompat.getDrawable(context, context, id, theme)
    }

    // ImagePicker prefs helpers

    fun clearPickerResult() {
        // clear() drops every key in the picker preferences file, including the paths and error
        // fields written by savePickerResult.
        context.getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    /**
     * Only non-null arguments are written, so a null leaves any earlier value for that key in
     * place; paths become a set, so ["a", "a", "b"] is stored as {"a", "b"} and order is lost.
     */
    fun savePickerResult(code: String?, msg: String?, paths: ArrayList<String>?) {
        val editor = context.getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE).edit()
        if (paths != null) editor.putStringSet("flutter_image_picker_image_path", HashSet(paths))
        if (code != null) editor.putString("flutter_image_picker_error_code", code)
        if (msg != null) editor.putString("flutter_image_picker_error_message", msg)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // failures are not reported here.
        editor.apply()
    }

    // Credential provider

    fun findOemCredentialProvider(): N.CredentialProvider? {
        // Both flags are needed so that the package's services and each service's metaData bundle
        // are filled in.
        val pi = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SERVICES or PackageManager.GET_META_DATA,
        )

        val classNames = mutableListOf<String>()

        // Each declared service whose metadata holds CREDENTIAL_PROVIDER_KEY contributes that
        // string as a class name; services without metadata or without the key add nothing.
        pi.services?.forEach { s ->
            s.metaData?.getString(
                "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
            )?.let { classNames.add(it) }
        }

        val list = classNames.toList()
        // With no named provider classes there is nothing to instantiate, so the result is null.
        if (list.isEmpty()) return null

        var ret: N.CredentialProvider? = null
        for (c in list) {
            // Classes that fail to load, lack a Context constructor, are not N.CredentialProvider or are
            // unavailable on the device are skipped without aborting the search.
            val provider = try {
                val klass = Class.forName(c)
                val objInstance = klass.getConstructor(Context::class.java).newInstance(context)
                (if (objInstance is N.CredentialProvider) objInstance else null)?.takeIf { it.isAvailableOnDevice() }
            } catch (e: Throwable) {
                continue
            } ?: continue

            // At most one usable provider may exist: if classes A and B are both available, A is
            // kept, then B triggers the log, resets ret to null and ends the loop, so the method
            // returns null.
            if (ret == null) {
                ret = provider
            } else {
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                ret = null
                break
            }
        }
        return ret
    }

    // System services

    override fun get(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    // Image loader

    override fun buildModelLoader(factory: MultiModelLoaderFactory): ModelLoader = when (type) {
        0 -> ContextModelLoader(context, 0)
        // Here this handler itself, not a loader built by the factory, is handed to z1.b_2.
        5 -> z1.b_2(context, this)
        else -> {
            // Int::class.javaObjectType is java.lang.Integer, so the lookup asks for the boxed
            // Integer-to-InputStream loader rather than a primitive int class.
            val loader = factory.build(Int::class.javaObjectType, InputStream::class.java)
            z1.b_2(context, loader)
        }
    }

    // MethodChannel handlers

    override fun onMethodCall(call: ChannelCall, result: MethodResult) {
        val context = context
        // call.a is the method name; any name not matched below is answered with notImplemented().
        when (call.a) {
            "mSupportsAlternateIcons" -> {
                result.success(true)
            }
            "mSetAlternateIconName" -> {
                try {
                    // A null or empty iconName skips the availability check and is passed on
                    // unchanged; a missing deferUntilBackground counts as false.
                    val iconName = call.a<String>("iconName")
                    val deferUntilBackground = call.a<Boolean>("deferUntilBackground") ?: false

                    // Validate icon name if provided
                    if (iconName != null && iconName.isNotEmpty()) {
                        val availableIcons = AppIconHelper.getAvailableIcons(context)
                        if (!availableIcons.contains(iconName)) {
                            // Returning here, before any preferences are touched, means an unknown
                            // name leaves both the icon and any pending change as they were.
                            result.error(
                                "ERROR",
                                "Icon '$iconName' not found. Available icons: ${availableIcons}",
                                null
                            )
                            return
                        }
                    }

                    if (deferUntilBackground) {
                        // Save pending icon change
                        val pendingPrefs = context.getSharedPreferences(
                            "dynamic_app_icon_flutter_plus.pending",
                            Context.MODE_PRIVATE
                        )
                        // The inner apply is Kotlin's scope function on the Editor: it stores
                        // icon_name or removes an older one, so a null request cannot inherit a
                        // stale name; the trailing apply() persists the edit.
                        pendingPrefs.edit()
                            .putBoolean("has_pending", true)
                            .apply {
                                if (iconName == null) remove("icon_name") else putString(
                                    "icon_name",
                                    iconName
                                )
                            }
                            .apply()

                        // Start service to apply change in background
                        val intent = android.content.Intent(context, DynamicAppIconService::class.java)
                        // The preferences are updated in memory before the service starts, so the
                        // service can read the pending change from this process.
                        context.startService(intent)
                    } else {
                        // Clear any pending changes
                        val pendingPrefs = context.getSharedPreferences(
                            "dynamic_app_icon_flutter_plus.pending",
                            Context.MODE_PRIVATE
                        )
                        // An immediate change overrides a deferred one: the pending record is
                        // cleared and the service stopped only if has_pending was set.
                        if (pendingPrefs.getBoolean("has_pending", false)) {
                            pendingPrefs.edit().clear().apply()
                            val intent = android.content.Intent(context, DynamicAppIconService::class.java)
                            context.stopService(intent)
                        }

                        // Apply immediately
                        AppIconHelper.setIcon(context, iconName)
                    }

                    // Reached only when no exception occurred and validation passed, so each call
                    // gets exactly one reply.
                    result.success(null)
                } catch (e: Exception) {
                    result.error("ERROR", e.message, null)
                }
            }
            "mGetAvailableIcons" -> {
                try {
                    val icons = AppIconHelper.getAvailableIcons(context)
                    result.success(icons)
                } catch (e: Exception) {
                    result.error("ERROR", e.message, null)
                }
            }
            "mGetAlternateIconName" -> {
                try {
                    // Check if there's a pending icon change first
                    val pendingPrefs = context.getSharedPreferences(
                        "dynamic_app_icon_flutter_plus.pending",
                        Context.MODE_PRIVATE
                    )
                    // A pending change wins over the live icon; its name can be null if it was
                    // recorded with icon_name removed.
                    if (pendingPrefs.getBoolean("has_pending", false)) {
                        val pendingIconName = pendingPrefs.getString("icon_name", null)
                        result.success(pendingIconName)
                    } else {
                        // Fallback to current icon
                        val name = AppIconHelper.getCurrentIconName(context)
                        result.success(name)
                    }
                } catch (e: Exception) {
                    result.error("ERROR", e.message, null)
                }
            }
            "mApplyPendingIcon" -> {
                try {
                    // Apply any pending background changes immediately
                    if (AppIconHelper.applyPendingIcon(context)) {
                        val intent = android.content.Intent(context, DynamicAppIconService::class.java)
                        context.stopService(intent)
                    }
                    result.success(null)
                } catch (e: Exception) {
                    result.error("ERROR", e.message, null)
                }
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    companion object {
        @JvmStatic
        fun selectCredentialProvider(handler: AppIconChannelHandler, request: Any): N.CredentialProvider? {
            // For example, a GetCredentialRequest whose options (request.a) include a
            // GetRestoreCredentialOption sets useOem, while one with only other options leaves it
            // false; a String request matches only when equal to the clear-restore type constant.
            val useOem: Boolean = when (request) {
                is N.ClearCredentialStateRequest, "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL" -> true
                is GetCredentialRequest ->
                    request.a.any { option ->
                        option is GetRestoreCredentialOption
                    }
                is CreateRestoreCredentialRequest -> true
                else -> false
            }

            if (useOem) return handler.findOemCredentialProvider()

            val context = handler.context
            // TV (leanback) and automotive devices use the OEM lookup whatever the API level.
            return if (
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
            ) {
                handler.findOemCredentialProvider()
            } else {
                // On API 34 and above, CredentialProviderFrameworkImpl is preferred when it is available, and the OEM provider
                // is used only as a fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // takeIf drops a framework implementation that reports itself unavailable, and
                    // the OEM lookup may still yield null, so callers must handle a null provider.
                    CredentialProviderFrameworkImpl(context).takeIf { it.isAvailableOnDevice() }
                        ?: handler.findOemCredentialProvider()
                } else {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                        handler.findOemCredentialProvider()
                    } else {
                        null
                    }
                }
            }
        }
    }

}
