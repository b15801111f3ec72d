/*
 * Snapshot file formats; SnapshotData requires one and defaults to CSV.
 */
package com.dorsadex.spa.bot.bep.output.v1;

public enum SnapshotType {
    XLS, XLSX, CSV
}
