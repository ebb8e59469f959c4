package com.aldelia.plugin;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A JSON value of a unit's config. A missing member is a JSON whose value is null. */
public class JSON {
    private final Object _value;

    /**
     * Any JSON value is accepted, not only an object. Malformed text throws JSONException.
     */
    public JSON(String text) throws JSONException {
        this(new JSONTokener(text).nextValue());
    }

    private JSON(Object value) {
        _value = value;
    }

    public JSON get(String key) {
        // This never returns null, so get calls can be chained. A missing key, or a value that is
        // not an object, gives a JSON holding null.
        return new JSON(_value instanceof JSONObject ? ((JSONObject) _value).opt(key) : null);
    }

    /**
     * Numbers and other values that are not strings give null. For example, "count": 3 reads as
     * null.
     */
    public String getStringValue() {
        return _value instanceof String ? (String) _value : null;
    }
}
