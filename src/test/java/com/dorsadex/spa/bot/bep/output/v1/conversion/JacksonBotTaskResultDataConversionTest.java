/*
 * Checks that the module from createBotTaskResultDataModule writes BotTaskResultData with short
 * JSON keys and reads them back unchanged. The nested snapshot is covered by the same check. A
 * second test shows that a snapshot without its type is refused when read.
 */
package com.dorsadex.spa.bot.bep.output.v1.conversion;

import com.dorsadex.spa.bot.bep.output.v1.BotTaskResultData;
import com.dorsadex.spa.bot.bep.output.v1.SnapshotData;
import com.dorsadex.spa.bot.bep.output.v1.SnapshotType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class JacksonBotTaskResultDataConversionTest {

    /**
     * Only this module supplies the short key names, so a plain ObjectMapper would not match these
     * assertions.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .registerModule(JacksonBotTaskResultDataConversion.createBotTaskResultDataModule());

    @Test
    void writesShortKeysAndReadsBackTheSameValues() throws Exception {
        SnapshotData snapshot = SnapshotData.builder().type(SnapshotType.XLSX).columnNameCase("upper")
                .includeOriginalData(false).exportColumns("a,b").build();
        LinkedHashMap<String, List<String>> record = new LinkedHashMap<>();
        record.put("name", Collections.singletonList("Ann"));
        BotTaskResultData data = BotTaskResultData.builder().assignmentSubmitTime(new Date(1000L))
                .sendResultToExternalConnector(true).splitResults(false).snapshot(snapshot)
                .questions(Collections.singletonList(record)).releaseDate(2000L).build();

        // Converting to a tree lets the test read field names without parsing a string.
        JsonNode json = mapper.valueToTree(data);
        // The keys are compared as sets, so only the names are checked, not their order.
        assertEquals(keys("ast", "srtec", "sr", "s", "q", "rd"), keys(json));
        // The snapshot's own fields use the s_ prefix of the key it sits under.
        assertEquals(keys("s_t", "s_cnc", "s_iod", "s_ec"), keys(json.get("s")));

        // This is a full round trip through a JSON string rather than through the tree.
        BotTaskResultData read = mapper.readValue(mapper.writeValueAsString(data), BotTaskResultData.class);
        assertEquals(new Date(1000L), read.getAssignmentSubmitTime());
        assertEquals(true, read.getSendResultToExternalConnector());
        assertEquals(false, read.getSplitResults());
        assertEquals(snapshot, read.getSnapshot());
        assertEquals(Collections.singletonList(record), read.getQuestions());
        assertEquals(2000L, read.getReleaseDate());
    }

    @Test
    void refusesSnapshotWithoutType() {
        // A snapshot that has s_cnc but no s_t raises JsonMappingException during reading.
        assertThrows(JsonMappingException.class,
                () -> mapper.readValue("{\"s\":{\"s_cnc\":\"keep\"}}", BotTaskResultData.class));
    }

    private static Set<String> keys(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /**
     * Collects only the top-level field names of the given node.
     */
    private static Set<String> keys(JsonNode node) {
        Set<String> names = new HashSet<>();
        node.fieldNames().forEachRemaining(names::add);
        return names;
    }
}
