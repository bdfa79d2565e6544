package com.belvabex.xindi.util;

public class Validator {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a check digit or X.
     */
    public static boolean isIDCard(String idCard) {
        return idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
