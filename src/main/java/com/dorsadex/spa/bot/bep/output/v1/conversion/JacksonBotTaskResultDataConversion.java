/*
 * Registers Jackson mix-ins so BotTaskResultData and its nested SnapshotData are written to JSON
 * under short keys and read back through their builders. The caller adds the returned module to an
 * ObjectMapper. The field mix-ins rename properties on output, and the builder mix-ins accept the
 * same short keys on input. Each key constant is used by both a field and a builder method, which
 * keeps the two directions matched.
 */
package com.dorsadex.spa.bot.bep.output.v1.conversion;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.dorsadex.spa.bot.bep.output.v1.BotTaskResultData;
import com.dorsadex.spa.bot.bep.output.v1.SnapshotData;
import com.dorsadex.spa.bot.bep.output.v1.SnapshotType;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class JacksonBotTaskResultDataConversion {

  /**
   * Each key is shared by a field mix-in and a builder mix-in, so changing one value renames the
   * property both when writing and when reading, and JSON stored under the old key would no longer
   * map to it.
   */
  private static final String ASSIGMENT_SUBMIT_TIME_KEY = "ast";
  private static final String SEND_RESULTS_TO_EXTERNAL_CONNECTOR_KEY = "srtec";
  private static final String SPLIT_RESULTS_KEY = "sr";
  private static final String SNAPSHOT_KEY = "s";
  private static final String QUESTIONS_KEY = "q";
  private static final String RELEASE_DATE_KEY = "rd";

  /**
   * The SnapshotData keys all start with s_, so none of them equals a top-level key.
   */
  private static final String TYPE_KEY = "s_t";
  private static final String COLUMN_NAME_CASE_KEY = "s_cnc";
  private static final String INCLUDE_ORIGINAL_DATA_KEY = "s_iod";
  private static final String EXPORT_COLUMNS_KEY = "s_ec";

  /**
   * The class holds only static members and cannot be instantiated.
   */
  private JacksonBotTaskResultDataConversion() {}

  /**
   * Creates Jackson Module containing short names for {@link BotTaskResultData} and {@link SnapshotData}
   * attributes.
   * <p>
   * Fields names:
   * <pre>
   * {@code
   *  BotTaskResultData:
   *   - assignmentSubmitTime -> ast
   *   - sendResultToExternalConnector -> srtec
   *   - splitResults -> sr
   *   - snapshot -> s
   *   - questions -> q
   *   - releaseDate -> rd
   *  SnapshotData:
   *   - type -> s_t
   *   - columnNameCase -> s_cnc
   *   - includeOriginalData -> s_iod
   *   - exportColumns -> s_ec
   * }
   * </pre>
   *
   * @return Jackson Module containing all the MixIn annotations needed to convert BotTaskResultData to Json using short names.
   */
  public static SimpleModule createBotTaskResultDataModule() {
    // The mix-ins take effect only after this module is registered on an ObjectMapper.
    SimpleModule module = new SimpleModule("BotTaskResultData MixIn's");
    module.setMixInAnnotation(SnapshotData.class, SnapshotDataMixIn.class);
    // Each data class and its Builder both need a mix-in: the first renames properties on output,
    // and the second maps the same keys to builder calls on input.
    module.setMixInAnnotation(SnapshotData.Builder.class, SnapshotDataBuilderMixIn.class);
    module.setMixInAnnotation(BotTaskResultData.class, BotTaskResultDataMixIn.class);
    module.setMixInAnnotation(BotTaskResultData.Builder.class, BotTaskResultDataBuilderMixIn.class);
    return module;
  }

  /**
   * Jackson copies these annotations onto BotTaskResultData by matching field names, so each field
   * here must keep the target's name and type. The builder setting makes Jackson create instances
   * through the Builder. For example, splitResults true and releaseDate 5 are written as "sr":true
   * and "rd":5.
   */
  @JsonDeserialize(builder = BotTaskResultData.Builder.class)
  abstract static class BotTaskResultDataMixIn {
    @JsonProperty(ASSIGMENT_SUBMIT_TIME_KEY) private Date assignmentSubmitTime;
    @JsonProperty(SEND_RESULTS_TO_EXTERNAL_CONNECTOR_KEY) private Boolean sendResultToExternalConnector;
    @JsonProperty(SPLIT_RESULTS_KEY) private Boolean splitResults;
    @JsonProperty(SNAPSHOT_KEY) private SnapshotData snapshot;
    /**
     * A list of insertion-ordered maps, each from a string to a list of strings.
     */
    @JsonProperty(QUESTIONS_KEY) private List<LinkedHashMap<String, List<String>>> questions;
    @JsonProperty(RELEASE_DATE_KEY) private Long releaseDate;
  }

  @JsonDeserialize(builder = SnapshotData.Builder.class)
  abstract static class SnapshotDataMixIn {
    @JsonProperty(TYPE_KEY) private SnapshotType type;
    @JsonProperty(COLUMN_NAME_CASE_KEY) private String columnNameCase;
    @JsonProperty(INCLUDE_ORIGINAL_DATA_KEY) private Boolean includeOriginalData;
    @JsonProperty(EXPORT_COLUMNS_KEY) private String exportColumns;
  }

  /**
   * An empty prefix matches builder methods named exactly after the property, such as type(...),
   * rather than withType(...).
   */
  @JsonPOJOBuilder(withPrefix = "")
  interface SnapshotDataBuilderMixIn {
    @JsonProperty(TYPE_KEY) SnapshotData.Builder type(SnapshotType type);
    @JsonProperty(COLUMN_NAME_CASE_KEY) SnapshotData.Builder columnNameCase(String columnNameCase);
    @JsonProperty(INCLUDE_ORIGINAL_DATA_KEY) SnapshotData.Builder includeOriginalData(Boolean includeOriginalData);
    @JsonProperty(EXPORT_COLUMNS_KEY) SnapshotData.Builder exportColumns(String exportColumns);
  }

  @JsonPOJOBuilder(withPrefix = "")
  interface BotTaskResultDataBuilderMixIn {
    /**
     * The key on each builder method must equal the key on the matching field, or JSON written
     * with this module cannot be read back.
     */
    @JsonProperty(ASSIGMENT_SUBMIT_TIME_KEY) BotTaskResultData.Builder assignmentSubmitTime(Date assignmentSubmitTime);
    @JsonProperty(SEND_RESULTS_TO_EXTERNAL_CONNECTOR_KEY) BotTaskResultData.Builder sendResultToExternalConnector(Boolean sendResultToExternalConnector);
    @JsonProperty(SPLIT_RESULTS_KEY) BotTaskResultData.Builder splitResults(Boolean splitResults);
    @JsonProperty(SNAPSHOT_KEY) BotTaskResultData.Builder snapshot(SnapshotData snapshot);
    @JsonProperty(QUESTIONS_KEY) BotTaskResultData.Builder questions(List<LinkedHashMap<String, List<String>>> questions);
    @JsonProperty(RELEASE_DATE_KEY) BotTaskResultData.Builder releaseDate(Long releaseDate);
  }
}
