// Stand-in for Minecraft's SoundEvents (intermediary name class_3417): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public final class class_3417 {
    /** NOTE_BLOCK_HAT */
    public static final class_6880.class_6883<class_3414> field_15204 =
            new class_6880.class_6883<>(new class_3414(class_2960.method_60654("block.note_block.hat")),
                    class_5321.method_29179(class_5321.method_29180(class_2960.method_60654("sound_event")), class_2960.method_60654("block.note_block.hat")));

    private class_3417() {
    }
}
