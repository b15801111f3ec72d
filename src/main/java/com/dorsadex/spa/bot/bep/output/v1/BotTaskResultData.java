/*
 * Task result with a submission time, connector and split flags, snapshot settings, question rows
 * and a release date, assembled through the nested Builder. The builder's setters may be called in
 * any order, and any field left unset stays null in the result. build copies references only, so
 * the questions list and snapshot object are shared between the builder and each result built from
 * it.
 */
package com.dorsadex.spa.bot.bep.output.v1;

import com.dorsadex.spa.bot.bep.output.AbstractBotTaskResultData;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Only this class's own fields are serialized. The base class is not Serializable, so its metadata
 * map is not written, and after deserialization the base no-arg constructor runs and getMeta
 * returns null.
 */
public class BotTaskResultData extends AbstractBotTaskResultData implements Serializable {

    private final Date assignmentSubmitTime;
    private final Boolean sendResultToExternalConnector;
    private final Boolean splitResults;
    private final SnapshotData snapshot;
    /**
     * Each entry maps keys to lists of string values, and LinkedHashMap keeps those keys in
     * insertion order.
     */
    private final List<LinkedHashMap<String, List<String>>> questions;
    private final Long releaseDate;

    private BotTaskResultData(Builder builder) {
        assignmentSubmitTime = builder.assignmentSubmitTime;
        sendResultToExternalConnector = builder.sendResultToExternalConnector;
        splitResults = builder.splitResults;
        snapshot = builder.snapshot;
        questions = builder.questions;
        releaseDate = builder.releaseDate;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Date getAssignmentSubmitTime() {
        return assignmentSubmitTime;
    }

    public Boolean getSendResultToExternalConnector() {
        return sendResultToExternalConnector;
    }

    public Boolean getSplitResults() {
        return splitResults;
    }

    public SnapshotData getSnapshot() {
        return snapshot;
    }

    public List<LinkedHashMap<String, List<String>>> getQuestions() {
        return questions;
    }

    public Long getReleaseDate() {
        return releaseDate;
    }

    /**
     * One builder can produce several results. Each result takes the field values held at its
     * build call, so later setter calls do not change results already built.
     */
    public static class Builder {

        private Date assignmentSubmitTime;
        private Boolean sendResultToExternalConnector;
        private Boolean splitResults;
        private SnapshotData snapshot;
        private List<LinkedHashMap<String, List<String>>> questions;
        private Long releaseDate;

        public Builder assignmentSubmitTime(Date assignmentSubmitTime) {
            this.assignmentSubmitTime = assignmentSubmitTime;
            return this;
        }

        public Builder sendResultToExternalConnector(Boolean sendResultToExternalConnector) {
            this.sendResultToExternalConnector = sendResultToExternalConnector;
            return this;
        }

        public Builder splitResults(Boolean splitResults) {
            this.splitResults = splitResults;
            return this;
        }

        public Builder snapshot(SnapshotData snapshot) {
            this.snapshot = snapshot;
            return this;
        }

        public Builder questions(List<LinkedHashMap<String, List<String>>> questions) {
            this.questions = questions;
            return this;
        }

        public Builder releaseDate(Long releaseDate) {
            this.releaseDate = releaseDate;
            return this;
        }

        /**
         * These let code read back settings already chosen, for example to decide on a default
         * before calling build.
         */
        public Boolean getSendResultToExternalConnector() {
            return sendResultToExternalConnector;
        }

        public Boolean getSplitResults() {
            return splitResults;
        }

        public SnapshotData getSnapshot() {
            return snapshot;
        }

        public List<LinkedHashMap<String, List<String>>> getQuestions() {
            return questions;
        }

        public Long getReleaseDate() {
            return releaseDate;
        }

        public BotTaskResultData build() {
            return new BotTaskResultData(this);
        }

        /**
         * Sets every field back to null so the builder can be reused. Results already built keep
         * their values, and a questions list handed in earlier is dropped from the builder rather
         * than emptied.
         */
        public void reset() {
            this.assignmentSubmitTime = null;
            this.sendResultToExternalConnector = null;
            this.splitResults = null;
            this.snapshot = null;
            this.questions = null;
            this.releaseDate = null;
        }
    }
}
