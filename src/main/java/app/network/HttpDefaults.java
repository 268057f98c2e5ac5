/*
 * Shared constant lists: the header names read by the Config constructor, and the three event
 * categories to track.
 */
package app.network;

import collections.ListOfUtilsKt;

import events.EventCategory;

import java.util.List;

public abstract class HttpDefaults {
    public static final List<String> allowedHeaders = ListOfUtilsKt.listOf(new String[]{"Content-Type", "msr-req-id", "Authorization", "Content-Length"});
    public static final List<EventCategory> trackedEvents = ListOfUtilsKt.listOf(new EventCategory[]{EventCategory.LIFECYCLE_ACTIVITY, EventCategory.LIFECYCLE_FRAGMENT, EventCategory.SCREEN_VIEW});
}
