/*
 * Result wrapping a list of string-keyed rows, created only through exportPluginResult. The list
 * is stored as passed, not copied, so later changes by the caller show through getExportResult.
 */
package com.dorsadex.spa.bot.bep.output;

import java.util.List;
import java.util.Map;

@Deprecated
public class BotTaskExportResultData extends AbstractBotTaskResultData {
    private List<Map<String, String>> exportResult;

    private BotTaskExportResultData() {
    }

    public List<Map<String, String>> getExportResult() {
        return exportResult;
    }

    public static BotTaskExportResultData exportPluginResult(List<Map<String, String>> exportResult){
        BotTaskExportResultData result = new BotTaskExportResultData();

        result.exportResult = exportResult;
        return result;
    }
}
