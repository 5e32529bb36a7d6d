// Stand-in for Brigadier's Message: a small working replacement, written from the project's callers.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
