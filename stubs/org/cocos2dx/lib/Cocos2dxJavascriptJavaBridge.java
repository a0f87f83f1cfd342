// Stand-in for the Cocos2d-x engine's bridge into its JavaScript engine: no JavaScript engine runs
// here, so evalString prints the script it was given.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println(script);
    }
}
