/*
 * Launcher activity: after the base activity is created, it stores itself in the static app field
 * and only then runs the ad manager's setup.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. It starts the Heyzap ads.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        HeyzapAdManager.setup();
    }
}
