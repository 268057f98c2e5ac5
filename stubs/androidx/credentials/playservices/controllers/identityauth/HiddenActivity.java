// Stands for Credential Manager's hidden activity that runs a Play Services flow; for the sign-in issue to fill.
package androidx.credentials.playservices.controllers.identityauth;

public class HiddenActivity extends android.app.Activity {
}
