// Stand-in for the client API's Skill: the skills that the plug-in reads.
package net.runelite.api;

public enum Skill {
    HITPOINTS, PRAYER, MAGIC
}
