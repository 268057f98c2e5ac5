/*
 * Holds network config lists and sampling rates, and reads them from a JSON file. read fills each
 * list from one JSON array through strings, and the rates from optional numbers. The short
 * constructor gives empty lists, 100 and 0, the same values read gives for a file holding none of
 * the keys.
 */
package app.network;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The network config that HttpPolicy holds; kind 0 is the state before any configuration has
 * arrived, kind 1 a config that was read. CallbackHandler kind 1 turns the first four lists into
 * HttpPolicy's pattern state: URLs whose calls are not recorded, URLs whose request and response
 * headers are kept, and header names that are never kept.
 */
public final class ConfigState {
    public final int kind;
    /**
     * Filled by read from http_disable_event_for_urls.
     */
    public final List includeHosts;
    /**
     * Filled by read from http_track_request_for_urls.
     */
    public final List excludeHosts;
    /**
     * Filled by read from http_track_response_for_urls.
     */
    public final List excludePaths;
    /**
     * Filled by read from http_blocked_headers.
     */
    public final List excludedMethods;
    /**
     * Filled by read from url_patterns.
     */
    public final List urlPatterns;
    // Percentages of spans and memory samples kept, and of sessions whose journey is tracked.
    public final float samplingRate;
    public final float journeySamplingRate;

    public ConfigState(int kind) {
        // These lists are immutable, unlike the ArrayLists that read returns, so callers must not
        // add to them.
        this(kind, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), 100f, 0f);
    }

    public ConfigState(int kind, List includeHosts, List excludeHosts, List excludePaths, List excludedMethods, List urlPatterns, float samplingRate, float journeySamplingRate) {
        this.kind = kind;
        this.includeHosts = includeHosts;
        this.excludeHosts = excludeHosts;
        this.excludePaths = excludePaths;
        this.excludedMethods = excludedMethods;
        this.urlPatterns = urlPatterns;
        this.samplingRate = samplingRate;
        this.journeySamplingRate = journeySamplingRate;
    }

    /** The config stored as JSON in file, or null when there is none or it cannot be read. */
    public static ConfigState read(File file) {
        try {
            // Any failure, whether a missing file, bad JSON or a top level that is not an object,
            // ends in the catch and gives null. For example, {"sampling_rate": 25} gives a rate of
            // 25, a journey rate of 0 and five empty lists.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new ConfigState(1, strings(json, "http_disable_event_for_urls"), strings(json, "http_track_request_for_urls"),
                    strings(json, "http_track_response_for_urls"), strings(json, "http_blocked_headers"), strings(json, "url_patterns"),
                    (float) json.optDouble("sampling_rate", 100), (float) json.optDouble("journey_sampling_rate", 0));
        } catch (Exception e) {
            return null;
        }
    }

    static List strings(JSONObject json, String key) {
        ArrayList list = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        // A missing key, or a value that is not an array, gives an empty list; elements are
        // converted with optString.
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
