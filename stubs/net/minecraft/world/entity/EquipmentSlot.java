// Stand-in (stubs/): not the game's code; only what GalteRex calls, written from its calls.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
