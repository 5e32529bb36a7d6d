package me.telnero.catoapi.permission;

/**
 * The game's operator levels, from 0 (every player) to 4 (the server's owner).
 */
public enum PermissionLevel {
    ALL(0), MODERATOR(1), GAMEMASTER(2), ADMIN(3), OWNER(4);

    private final int level;

    PermissionLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
