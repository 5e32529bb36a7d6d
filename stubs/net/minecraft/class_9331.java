// Stand-in for Minecraft's DataComponentType (intermediary name class_9331): the key of a component an item stack holds.
package net.minecraft;

public final class class_9331<T> {
}
