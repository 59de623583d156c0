/*
 * Stand-in for AutoLayout's AutoLayoutConifg (com.zhy.autolayout.config; the name is spelled so),
 * which no registry here serves. Written from the project's one caller (DormenexApp). The library
 * scales px sizes of its Auto* layouts; the project uses no Auto* layout, so there is nothing to
 * scale and useDeviceSize() has nothing to do.
 */
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        // sizes are the device's own already: nothing to scale
        return this;
    }
}
