package com.norverio.connection.common.country;

/**
 * All fields start as empty strings, not null.
 */
public class CountrySortToken {
    /**
     * the first simple letter
     */
    public String simpleSpell = "";
    /**
     * the first all letters
     */
    public String wholeSpell = "";
    /**
     * the chinese char.
     */
    public String chName = "";
}
