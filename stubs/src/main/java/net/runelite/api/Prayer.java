// Stand-in for the client API's Prayer: the prayers that the plug-in turns on.
package net.runelite.api;

public enum Prayer {
    PROTECT_FROM_MAGIC, PROTECT_FROM_MISSILES, MYSTIC_MIGHT, AUGURY
}
