/*
 * Holds a fixed set of short English function words and reports whether a given string is one of
 * them; the set is filled once when the class loads, so lookups work from first use.
 */
package com.norvivel.persistence.customdaosupport;

import java.util.HashSet;

public class DAOUtils {
    /**
     * Shared by every caller and not final, so changes made elsewhere affect all later lookups.
     */
    public static HashSet<String> reservedWords = new HashSet<>();

    static
    {
        reservedWords.add("of");
        reservedWords.add("a");
        reservedWords.add("in");
        reservedWords.add("and");
        reservedWords.add("that");
        reservedWords.add("but");
        reservedWords.add("or");
        reservedWords.add("as");
        reservedWords.add("if");
        reservedWords.add("when");
        reservedWords.add("than");
        reservedWords.add("because");
        reservedWords.add("while");
        reservedWords.add("where");
        reservedWords.add("after");
        reservedWords.add("so");
        reservedWords.add("though");
        reservedWords.add("since");
        reservedWords.add("until");
        reservedWords.add("whether");
        reservedWords.add("before");
        reservedWords.add("although");
        reservedWords.add("nor");
        reservedWords.add("like");
        reservedWords.add("once");
        reservedWords.add("unless");
        reservedWords.add("now");
        reservedWords.add("except");
    }

    public static boolean existInReserved(String keyword) {
        // Matching is exact and case-sensitive: "of" returns true, "Of" or " of" return false;
        // null returns false.
        if(reservedWords.contains(keyword))
            return true;
        return false;
    }
}
