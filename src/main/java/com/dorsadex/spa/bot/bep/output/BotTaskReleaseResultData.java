/*
 * Result carrying only a nullable release date. It is created through releasePluginResult, which
 * stores the caller's value with no check.
 */
package com.dorsadex.spa.bot.bep.output;

@Deprecated
public class BotTaskReleaseResultData extends AbstractBotTaskResultData {
    private Long releaseDate;

    private BotTaskReleaseResultData() {
    }

    public Long getReleaseDate() {
        return releaseDate;
    }

    public static BotTaskReleaseResultData releasePluginResult(Long releaseDate){
        BotTaskReleaseResultData result = new BotTaskReleaseResultData();
        result.releaseDate = releaseDate;
        return result;
    }
}
