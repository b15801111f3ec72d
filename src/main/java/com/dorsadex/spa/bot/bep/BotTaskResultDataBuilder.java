/*
 * Gives task code a per-thread result builder that it reaches through static calls instead of
 * passing it around. setStateBuilder must run on the same thread before getInstance or the static
 * release, which otherwise throw IllegalStateException. The builder stays attached to the thread
 * until resetStateBuilder clears the slot.
 */
package com.dorsadex.spa.bot.bep;

import com.dorsadex.spa.bot.bep.output.v1.SnapshotData;

import java.time.Instant;
import java.util.Map;

public abstract class BotTaskResultDataBuilder<T> {

    private static final ThreadLocal<BotTaskResultDataBuilder<?>> STATE = new ThreadLocal<>();

    public static void setStateBuilder(BotTaskResultDataBuilder<?> stateBuilder) {
        STATE.set(stateBuilder);
    }

    public static void resetStateBuilder() {
        STATE.remove();
    }

    public static <R> BotTaskResultDataBuilder<R> getInstance() {
        BotTaskResultDataBuilder<?> builder = STATE.get();
        if (builder == null) {
            throw new IllegalStateException("Results builder wasn't initialized");
        }
        // This cast is unchecked: R is whatever the caller picks, so a mismatch appears only
        // later, as a ClassCastException where the result is used.
        return (BotTaskResultDataBuilder<R>) builder;
    }

    public static <R> R release(int seconds) {
        // Turns a delay into epoch milliseconds: 60 seconds at a current time of 1,000,000 ms
        // gives 1,060,000.
        long releaseDate = Instant.now().plusSeconds(seconds).toEpochMilli();
        return BotTaskResultDataBuilder.<R>getInstance().release(releaseDate);
    }

    public abstract BotTaskResultDataBuilder<T> sendResultToExternalConnector();

    public abstract BotTaskResultDataBuilder<T> splitResults();

    public abstract BotTaskResultDataBuilder<T> snapshot(SnapshotData snapshot);

    public abstract BotTaskResultDataBuilder<T> includeOriginalData();

    public abstract BotTaskResultDataBuilder<T> addRecord(Map<String, String> data);

    public abstract BotTaskResultDataBuilder<T> addColumnToAllRecords(String columnName, String value);

    public abstract T release(long releaseDate);

    public abstract T build();

    public abstract void reset();
}
