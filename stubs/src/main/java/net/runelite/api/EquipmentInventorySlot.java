// Stand-in for the client API's EquipmentInventorySlot: the slots that the plug-in reads.
package net.runelite.api;

public enum EquipmentInventorySlot {
    WEAPON
}
