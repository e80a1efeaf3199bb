/*
 * Declares native hooks that pause and resume game audio during ads.
 */
package org.cocos2dx.cpp;

public class SoundManager {

    public static native void pauseGameSounds();
    public static native void resumeGameSounds();

}
