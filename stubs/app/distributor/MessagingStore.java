// Stands for Firebase Messaging's token store, the type of FirebaseMessaging's static store.
package app.distributor;

public final class MessagingStore {
}
