/*
 * Runs the Cocos2d-x activity's setup first, then passes this activity to NativeFunction.init.
 */
package com.seltarel.flint;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeFunction.init(this);
    }
}
