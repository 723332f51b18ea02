/*
 * Checks that PayResult parses "key={value};" text: each value is whatever sits between its key's
 * braces. Empty braces give an empty string, while a missing key, a null input or an empty input
 * gives null.
 */
package com.velsavel.cdsf.disburse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * PayResult, from whose status DisburseUtil tells a VIP payment paid (9000), being confirmed
 * (8000) or failed.
 */
public class PayResultTest {

    @Test
    public void statusAndResultAreTakenFromBetweenTheBraces() {
        // The result value keeps its inner quotes, so only the outer braces are stripped.
        PayResult paid = new PayResult("resultStatus={9000};result={out_trade_no=\"vip1\"};memo={ok}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("out_trade_no=\"vip1\"", paid.getResult());
        assertEquals("8000", new PayResult("resultStatus={8000};result={};memo={}").getResultStatus());
        assertEquals("", new PayResult("resultStatus={6001};result={};memo={unpaid}").getResult());
    }

    @Test
    public void missingPartsStayNull() {
        assertNull(new PayResult(null).getResultStatus());
        assertNull(new PayResult("").getResult());
        // Without a result key only the result stays null; the status present in the same text is
        // still read.
        PayResult noResult = new PayResult("resultStatus={4000};memo={system busy}");
        assertEquals("4000", noResult.getResultStatus());
        assertNull(noResult.getResult());
    }
}
