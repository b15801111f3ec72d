/*
 * Collects a bot task's output in one BotTaskResultData.Builder, kept for the object's whole life,
 * behind the fluent methods of BotTaskResultDataBuilder. addRecord turns each record into an
 * ordered map of single-value lists. addColumnToAllRecords then writes into only the records
 * already held. includeOriginalData rewrites whatever snapshot is present at that moment, so a
 * later snapshot call replaces its result. release stamps the date and builds, while build and
 * reset go straight to the wrapped builder, so state stays until reset.
 */
package com.dorsadex.spa.bot.bep.output.v1;

import com.dorsadex.spa.bot.bep.BotTaskResultDataBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V1BotTaskResultDataBuilder extends BotTaskResultDataBuilder<BotTaskResultData> {

    private final BotTaskResultData.Builder builder = BotTaskResultData.builder();

    @Override
    public BotTaskResultDataBuilder<BotTaskResultData> sendResultToExternalConnector() {
        builder.sendResultToExternalConnector(true);
        return this;
    }

    @Override
    public BotTaskResultDataBuilder<BotTaskResultData> splitResults() {
        builder.splitResults(true);
        return this;
    }

    @Override
    public BotTaskResultDataBuilder<BotTaskResultData> snapshot(SnapshotData snapshot) {
        builder.snapshot(snapshot);
        return this;
    }

    @Override
    public BotTaskResultDataBuilder<BotTaskResultData> includeOriginalData() {
        SnapshotData snapshot = builder.getSnapshot();
        // With no snapshot yet, the default instance is used. Otherwise a copy is built that keeps
        // type, column name case and export columns and forces includeOriginalData to true.
        if (snapshot == null) {
            builder.snapshot(SnapshotData.DEFAULT_INSTANCE);
        } else {
            builder.snapshot(SnapshotData.builder()
                    .type(snapshot.getType())
                    .columnNameCase(snapshot.getColumnNameCase())
                    .includeOriginalData(true)
                    .exportColumns(snapshot.getExportColumns())
                    .build());
        }
        return this;
    }

    @Override
    public BotTaskResultDataBuilder<BotTaskResultData> addRecord(Map<String, String> data) {
        // The list is created on the first record, so questions stays null until something is
        // added.
        if (builder.getQuestions() == null) {
            builder.questions(new ArrayList<>());
        }
        LinkedHashMap<String, List<String>> record = new LinkedHashMap<>();
        // {"b":"1","a":"2"} becomes {"b":["1"],"a":["2"]}, with insertion order kept by the
        // LinkedHashMap.
        data.forEach((key, value) -> record.put(key, Collections.singletonList(value)));
        builder.getQuestions().add(record);
        return this;
    }

    @Override
    public BotTaskResultDataBuilder<BotTaskResultData> addColumnToAllRecords(String columnName, String value) {
        // Records added after this call do not get the column. An existing key keeps its position
        // but takes the new value.
        if (builder.getQuestions() != null) {
            builder.getQuestions().forEach(record -> record.put(columnName, Collections.singletonList(value)));
        }
        return this;
    }

    @Override
    public BotTaskResultData release(long releaseDate) {
        // The value is stored as given, with no conversion here.
        builder.releaseDate(releaseDate);
        return build();
    }

    @Override
    public BotTaskResultData build() {
        return builder.build();
    }

    @Override
    public void reset() {
        builder.reset();
    }
}
