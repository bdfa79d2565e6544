/*
 * Holds socket message code constants; one is defined, 2000.
 */
package com.belvabex.xindi.net.socket;

public class ScoketCode {

    public static final int CONSIGN_APPLY = 2000;
}
