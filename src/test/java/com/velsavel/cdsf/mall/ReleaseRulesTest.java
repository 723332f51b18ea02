/*
 * Calls the publish-form validation and the on-sale time formatter directly, without a server or
 * screens. The validation reports its first failure as a toast, so each call is followed by a
 * check of the latest toast text. Each failing case fills in the fields that earlier cases
 * complained about.
 */
package com.velsavel.cdsf.mall;

import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the sell form and the my-goods rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRulesTest {

    /**
     * Passes the application as the context, which is what validatePublish needs to show its
     * toast.
     */
    private static boolean check(String title, String price, String original, String fee, String tag, String degree,
                                 String text, boolean chargesFee, boolean agreed) {
        return ValidationUtils.validatePublish(RuntimeEnvironment.getApplication(), title, price, original, fee, tag,
                degree, text, chargesFee, agreed);
    }

    @Test
    public void publishFormRefusesEachMissingFieldInOrder() {
        assertFalse(check("", "", "", "", "", "", "", false, false));
        assertEquals("标题不可为空", ShadowToast.getTextOfLatestToast());
        // The price is given but the original price is empty, so the refusal moves on to the
        // original price.
        assertFalse(check("舞鞋", "100", "", "", "", "", "", false, false));
        assertEquals("原价不可为空", ShadowToast.getTextOfLatestToast());
        // the courier fee is needed only when the seller charges one
        assertFalse(check("舞鞋", "100", "200", "", "女款", "全新", "好", true, true));
        assertEquals("快递费不可为空", ShadowToast.getTextOfLatestToast());
        // Every field except the fee is filled, no fee is charged, and the notice is not agreed.
        // The refusal is about the agreement, even though the condition is present.
        assertFalse(check("舞鞋", "100", "200", "", "女款", "全新", "好", false, false));
        assertEquals("请先同意发布须知", ShadowToast.getTextOfLatestToast());
        // With agreement given but the condition blank, the condition is reported.
        assertFalse(check("舞鞋", "100", "200", "", "女款", "", "好", false, true));
        assertEquals("选择使用程度", ShadowToast.getTextOfLatestToast());
        assertTrue(check("舞鞋", "100", "200", "", "女款", "全新", "好", false, true));
    }

    @Test
    public void timeLeftOnSaleReadsInHoursUpToADayThenDaysAndHours() {
        // The argument is in minutes, and hours are rounded down: 59 minutes gives 0 hours. 1440
        // minutes is still shown in hours ("24小时"). One more minute switches to days. For 8700:
        // 8700 − 6·1440 = 60, so the result is 6 days and 1 hour.
        assertEquals("0小时", ValidationUtils.formatDuration(59));
        assertEquals("24小时", ValidationUtils.formatDuration(24 * 60));
        assertEquals("1天0小时", ValidationUtils.formatDuration(24 * 60 + 1));
        assertEquals("6天1小时", ValidationUtils.formatDuration(8700));
    }
}
