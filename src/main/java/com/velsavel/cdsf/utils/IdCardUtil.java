package com.velsavel.cdsf.utils;

import java.util.Calendar;

/**
 * Reads the age from a resident ID number. An 18-character number is 17 digits (6 region, 8
 * birth date yyyyMMdd, 3 sequence) and a check character computed by ISO 7064 MOD 11-2; the old
 * 15-digit number has the birth date as yyMMdd of the 1900s and no check character.
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    /**
     * The holder's age in whole years today, or -1 when idCard is not a valid 15- or
     * 18-character ID number (wrong length or characters, wrong check character, impossible or
     * future birth date). A null or empty idCard gives -1.
     */
    public static int getAge(String idCard) {
        if (idCard == null) {
            return -1;
        }
        String birth;
        if (idCard.length() == 18) {
            if (!idCard.substring(0, 17).matches("[0-9]{17}")) {
                return -1;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            char check = CHECK_CHARS.charAt(sum % 11);
            if (Character.toUpperCase(idCard.charAt(17)) != check) {
                return -1;
            }
            birth = idCard.substring(6, 14);
        } else if (idCard.length() == 15) {
            if (!idCard.matches("[0-9]{15}")) {
                return -1;
            }
            birth = "19" + idCard.substring(6, 12);
        } else {
            return -1;
        }

        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        Calendar birthDate = Calendar.getInstance();
        birthDate.setLenient(false);
        birthDate.clear();
        birthDate.set(year, month - 1, day);
        try {
            birthDate.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            // e.g. month 13 or February 30
            return -1;
        }
        Calendar today = Calendar.getInstance();
        if (year < 1800 || birthDate.after(today)) {
            return -1;
        }
        int age = today.get(Calendar.YEAR) - year;
        int todayMonth = today.get(Calendar.MONTH) + 1;
        if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
