/*
 * Unit tests of CommonUtils.isValidIdCard that cover the 18-digit check character, the leap-year
 * rule for the birth date, and which lengths are accepted.
 */
package com.velsavel.cdsf.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * CommonUtils.isValidIdCard, which the personal-details screens apply to the athlete's and the
 * guardian's ID card numbers before saving.
 */
public class IdCardCheckTest {

    @Test
    public void eighteenDigitsNeedTheRightCheckCharacter() {
        // Under the national standard's weighted sum, the first seventeen digits give 51, and 51
        // mod 11 = 7, which maps to check character '5', so a final '3' must be refused.
        assertTrue(CommonUtils.isValidIdCard("110101200201010015"));
        assertFalse(CommonUtils.isValidIdCard("110101200201010013"));
        assertTrue(CommonUtils.isValidIdCard("11010120000101007X"));
        // The check character X must be accepted in either case.
        assertTrue(CommonUtils.isValidIdCard("11010120000101007x"));
    }

    @Test
    public void februaryTheTwentyNinthOnlyInLeapYears() {
        assertTrue(CommonUtils.isValidIdCard("110101200402290017"));
        assertFalse(CommonUtils.isValidIdCard("11010120030229001X"));
        // The 15-digit form has a two-digit year with no check character, so "92" must be read as
        // a leap year and "93" as a non-leap year.
        assertTrue(CommonUtils.isValidIdCard("110101920229001"));
        assertFalse(CommonUtils.isValidIdCard("110101930229001"));
        // Centuries are leap years only when divisible by 400.
        assertFalse(CommonUtils.isValidIdCard("110101190002290011"));
        assertTrue(CommonUtils.isValidIdCard("110101200002290018"));
    }

    @Test
    public void otherLengthsAreRefused() {
        // Sixteen digits is neither of the two accepted lengths.
        assertFalse(CommonUtils.isValidIdCard("1101012002010100"));
        assertFalse(CommonUtils.isValidIdCard(""));
    }
}
