/*
 * Base for task results that carries an optional string-keyed metadata map, created on the first
 * putMeta call. Until then getMeta returns null and getMetaOrDefault returns the given default.
 */
package com.dorsadex.spa.bot.bep.output;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBotTaskResultData {

    private Map<String, Object> metaData;

    protected AbstractBotTaskResultData() {
    }

    public void putMeta(String key, Object value) {
        if (metaData == null) {
            metaData = new HashMap<>();
        }
        metaData.put(key, value);
    }

    public <T> T getMeta(String key) {
        // The cast is unchecked, so asking for the wrong type fails only where the caller assigns
        // the value.
        return metaData == null ? null : (T) metaData.get(key);
    }

    public <T> T getMetaOrDefault(String key, T def) {
        return metaData == null ? def : (T) metaData.getOrDefault(key, def);
    }
}
