// Stand-in for Minecraft's ClientPacketListener (intermediary name class_634): the client's connection to the server.
package net.minecraft;

public class class_634 {
}
