package com.seltarel.flint;

public class LOG {

    private final static boolean IsDebug = false;

    /**
     * Discards every message; the body never logs, whatever IsDebug holds.
     */
    public static void D(String msg) {
    }

}
