/*
 * Result holding a model execution output string and optional MetaInfo. The private constructor
 * leaves the two static factories as the only way to create it, and no setters exist.
 */
package com.dorsadex.spa.bot.bep.output;

public class AutoMlTaskResultData extends AbstractBotTaskResultData {
    private String modelExecuteResult;
    private MetaInfo metaInfo;

    private AutoMlTaskResultData() {
    }

    /**
     * Leaves metaInfo null, so getMetaInfo returns null for results made this way.
     */
    public static AutoMlTaskResultData modelExecuteResult(String modelExecuteResult) {
        AutoMlTaskResultData result = new AutoMlTaskResultData();
        result.modelExecuteResult = modelExecuteResult;
        return result;
    }

    public static AutoMlTaskResultData modelExecuteResult(String modelExecuteResult, MetaInfo metaInfo) {
        AutoMlTaskResultData result = new AutoMlTaskResultData();
        result.modelExecuteResult = modelExecuteResult;
        result.metaInfo = metaInfo;
        return result;
    }


    public String getModelExecuteResult() {
        return modelExecuteResult;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }
}
