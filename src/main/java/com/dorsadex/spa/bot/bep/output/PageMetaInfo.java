/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorsadex.spa.bot.bep.output;

public class PageMetaInfo {
}
