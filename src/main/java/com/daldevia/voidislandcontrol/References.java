/*
 * Holds the mod id and display name constants; it cannot be instantiated.
 */
package com.daldevia.voidislandcontrol;

public final class References {
    public static final String MODID = "voidislandcontrol";
    public static final String NAME = "Void Island Control Remastered";

    private References() {
    }
}
