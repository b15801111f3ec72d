/*
 * Immutable export snapshot settings: file type, column name case, whether original data is
 * included, and the export columns, assembled by the nested Builder. type is required, and build
 * throws NullPointerException without it, while the other fields may stay null. equals and
 * hashCode cover all four fields, so separately built instances with the same settings compare
 * equal, for example against DEFAULT_INSTANCE.
 */
package com.dorsadex.spa.bot.bep.output.v1;

import java.io.Serializable;
import java.util.Objects;

public class SnapshotData implements Serializable {

    public static final String DEFAULT_COLUMN_NAME_CASE = "keep";
    /**
     * Shared default: CSV, the DEFAULT_COLUMN_NAME_CASE value, original data included and
     * exportColumns null. Every field is final, so no user of this constant can change it.
     */
    public static final SnapshotData DEFAULT_INSTANCE = SnapshotData.builder()
            .type(SnapshotType.CSV)
            .columnNameCase(DEFAULT_COLUMN_NAME_CASE)
            .includeOriginalData(true)
            .build();

    private final SnapshotType type;
    private final String columnNameCase;
    private final Boolean includeOriginalData;
    private final String exportColumns;

    private SnapshotData(Builder builder) {
        // type is checked here at build time rather than in the setter, so a null passed to type()
        // fails only when build runs.
        this.type = Objects.requireNonNull(builder.type);
        this.columnNameCase = builder.columnNameCase;
        this.includeOriginalData = builder.includeOriginalData;
        this.exportColumns = builder.exportColumns;
    }

    public static Builder builder() {
        return new Builder();
    }

    public SnapshotType getType() {
        return type;
    }

    public String getColumnNameCase() {
        return columnNameCase;
    }

    public Boolean getIncludeOriginalData() {
        return includeOriginalData;
    }

    public String getExportColumns() {
        return exportColumns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnapshotData that = (SnapshotData) o;
        // Enum constants are singletons, so == compares type correctly, while the Boolean and
        // String fields go through Objects.equals so that nulls compare without error.
        return getType() == that.getType() &&
                Objects.equals(getColumnNameCase(), that.getColumnNameCase()) &&
                Objects.equals(getIncludeOriginalData(), that.getIncludeOriginalData()) &&
                Objects.equals(getExportColumns(), that.getExportColumns());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(), getColumnNameCase(), getIncludeOriginalData(), getExportColumns());
    }

    public static class Builder {

        private SnapshotType type;
        private String columnNameCase;
        private Boolean includeOriginalData;
        private String exportColumns;

        public Builder type(SnapshotType type) {
            this.type = type;
            return this;
        }

        public Builder columnNameCase(String columnNameCase) {
            this.columnNameCase = columnNameCase;
            return this;
        }

        public Builder includeOriginalData(Boolean includeOriginalData) {
            this.includeOriginalData = includeOriginalData;
            return this;
        }

        public Builder exportColumns(String exportColumns) {
            this.exportColumns = exportColumns;
            return this;
        }

        public SnapshotData build() {
            return new SnapshotData(this);
        }
    }
}
