/*
 * Stand-in for the cocos2d-x engine's activity: the engine is not served by any registry and is not
 * rebuilt here. A plain Activity, so that the game's AppActivity can run.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike cocos2d-x's activity, this sets up no GL view and loads no native library.
 */
public class Cocos2dxActivity extends Activity {
}
