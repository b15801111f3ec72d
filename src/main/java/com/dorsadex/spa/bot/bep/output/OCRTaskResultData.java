/*
 * Result of a document processing task: a task id, the original document, a map of processed
 * documents and page details. It is built once through ocrProcessingResult and only read
 * afterwards, since it has no setters.
 */
package com.dorsadex.spa.bot.bep.output;

import java.util.Map;

public class OCRTaskResultData extends AbstractBotTaskResultData {

    private String taskId;
    private String originalDocument;
    private Map<String, String> processedDocuments;
    private String pageDetails;

    private OCRTaskResultData() {
    }

    /**
     * No argument is checked, so any of them may be null. processedDocuments stays the same map
     * object the caller passed.
     */
    public static OCRTaskResultData ocrProcessingResult(String taskId, String originalDocument,
                                                        Map<String, String> processedDocuments, String pageDetails) {
        OCRTaskResultData result = new OCRTaskResultData();
        result.taskId = taskId;
        result.originalDocument = originalDocument;
        result.processedDocuments = processedDocuments;
        result.pageDetails = pageDetails;
        return result;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getOriginalDocument() {
        return originalDocument;
    }

    public Map<String, String> getProcessedDocuments() {
        return processedDocuments;
    }

    public String getPageDetails() {
        return pageDetails;
    }
}
