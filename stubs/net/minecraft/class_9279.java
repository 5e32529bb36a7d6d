// Stand-in for Minecraft's CustomData (intermediary name class_9279): the custom tag of an item stack.
package net.minecraft;

public record class_9279(class_2487 tag) {
    /** copyTag: the stand-in's tag is handed out as it is. */
    public class_2487 method_57461() {
        return tag;
    }
}
