package com.seltarel.flint;

public final class R {
    private R() {
    }
}
