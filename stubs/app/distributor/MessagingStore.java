// Stands for Firebase Messaging's token store (no member of it is called here).
package app.distributor;

public class MessagingStore {}
