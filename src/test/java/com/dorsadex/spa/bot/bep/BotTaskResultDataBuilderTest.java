/*
 * Checks the static registration of a state builder and what the registered V1 builder hands back
 * on release. It also checks that the V1 builder can be used directly and cleared with reset.
 */
package com.dorsadex.spa.bot.bep;

import com.dorsadex.spa.bot.bep.output.v1.BotTaskResultData;
import com.dorsadex.spa.bot.bep.output.v1.SnapshotData;
import com.dorsadex.spa.bot.bep.output.v1.SnapshotType;
import com.dorsadex.spa.bot.bep.output.v1.V1BotTaskResultDataBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BotTaskResultDataBuilderTest {

    /**
     * The state builder is static, so each test clears it to keep one test's registration from
     * reaching the next.
     */
    @AfterEach
    void resetState() {
        BotTaskResultDataBuilder.resetStateBuilder();
    }

    @Test
    void getInstanceFailsWithoutStateBuilder() {
        // Before any builder is registered, getInstance fails instead of returning null.
        assertThrows(IllegalStateException.class, BotTaskResultDataBuilder::getInstance);
        BotTaskResultDataBuilder.setStateBuilder(new V1BotTaskResultDataBuilder());
        BotTaskResultDataBuilder.getInstance();
        BotTaskResultDataBuilder.resetStateBuilder();
        // After resetStateBuilder, getInstance fails again, the same as before registration.
        assertThrows(IllegalStateException.class, BotTaskResultDataBuilder::getInstance);
    }

    @Test
    void releaseGivesWhatTheBotAdded() {
        BotTaskResultDataBuilder.setStateBuilder(new V1BotTaskResultDataBuilder());
        // A LinkedHashMap fixes the key order as b then a, which the key-order assertion relies
        // on.
        Map<String, String> first = new LinkedHashMap<>();
        first.put("b", "1");
        first.put("a", "2");
        // The order in this chain matters. The column c is added after both records, so both get
        // it. includeOriginalData comes after snapshot, so it flips the flag of that XLS snapshot.
        BotTaskResultDataBuilder.getInstance()
                .addRecord(first)
                .addRecord(Collections.singletonMap("a", "3"))
                .addColumnToAllRecords("c", "x")
                .snapshot(SnapshotData.builder().type(SnapshotType.XLS).columnNameCase("lower")
                        .includeOriginalData(false).exportColumns("a").build())
                .includeOriginalData()
                .splitResults();

        // The current time is read on both sides of release, because the release date is derived
        // from the clock.
        long before = System.currentTimeMillis();
        BotTaskResultData result = BotTaskResultDataBuilder.release(60);
        long after = System.currentTimeMillis();

        List<LinkedHashMap<String, List<String>>> questions = result.getQuestions();
        assertEquals(2, questions.size());
        // Key order is b, a from the map, then c, which was appended by addColumnToAllRecords.
        assertEquals(Arrays.asList("b", "a", "c"), Arrays.asList(questions.get(0).keySet().toArray()));
        assertEquals(Collections.singletonList("2"), questions.get(0).get("a"));
        assertEquals(Collections.singletonList("3"), questions.get(1).get("a"));
        assertEquals(Collections.singletonList("x"), questions.get(1).get("c"));
        assertEquals(SnapshotData.builder().type(SnapshotType.XLS).columnNameCase("lower")
                .includeOriginalData(true).exportColumns("a").build(), result.getSnapshot());
        assertEquals(true, result.getSplitResults());
        // sendResultToExternalConnector was never called, so the value stays null rather than
        // false.
        assertNull(result.getSendResultToExternalConnector());
        // The 60 passed to release is read as seconds: 60 becomes 60_000 ms added to the time of
        // the call.
        assertTrue(result.getReleaseDate() >= before + 60_000 && result.getReleaseDate() <= after + 60_000);
    }

    @Test
    void includeOriginalDataWithoutSnapshotAndReset() {
        V1BotTaskResultDataBuilder builder = new V1BotTaskResultDataBuilder();
        builder.addRecord(Collections.singletonMap("a", "1")).sendResultToExternalConnector().includeOriginalData();
        // No snapshot was set, so includeOriginalData falls back to SnapshotData.DEFAULT_INSTANCE.
        assertEquals(SnapshotData.DEFAULT_INSTANCE, builder.build().getSnapshot());

        // After reset, the questions, snapshot and connector flag built earlier are all back to
        // null.
        builder.reset();
        BotTaskResultData result = builder.build();
        assertNull(result.getQuestions());
        assertNull(result.getSnapshot());
        assertNull(result.getSendResultToExternalConnector());
    }
}
