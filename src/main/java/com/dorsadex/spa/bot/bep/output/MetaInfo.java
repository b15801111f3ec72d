/*
 * Mutable holder of per-page metadata and three string fields, filled and read through plain
 * setters and getters. Every field starts null and nothing validates the values set.
 */
package com.dorsadex.spa.bot.bep.output;

import java.util.List;

public class MetaInfo {

    /**
     * Holds the list reference passed to setPages, not a copy, so edits to that list are visible
     * here.
     */
    private List<PageMetaInfo> pages;
    private String ocrXmlUrl;
    private String tagsMetaInfo;
    private String originalDocumentUrl;

    public List<PageMetaInfo> getPages() {
        return pages;
    }

    public void setPages(List<PageMetaInfo> pages) {
        this.pages = pages;
    }

    public String getOcrXmlUrl() {
        return ocrXmlUrl;
    }

    public void setOcrXmlUrl(String ocrXmlUrl) {
        this.ocrXmlUrl = ocrXmlUrl;
    }

    public String getTagsMetaInfo() {
        return tagsMetaInfo;
    }

    public void setTagsMetaInfo(String tagsMetaInfo) {
        this.tagsMetaInfo = tagsMetaInfo;
    }

    public String getOriginalDocumentUrl() {
        return originalDocumentUrl;
    }

    public void setOriginalDocumentUrl(String originalDocumentUrl) {
        this.originalDocumentUrl = originalDocumentUrl;
    }
}
