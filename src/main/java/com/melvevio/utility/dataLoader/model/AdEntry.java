package com.melvevio.utility.dataLoader.model;

/**
 * One cross-promoted ad: the image MyDialog shows and the link a tap on it opens.
 */
public class AdEntry {
    /**
     * Both come from the JSON as given, one pair per entry.
     */
    public String imageUrl;
    public String linkUrl;
}
