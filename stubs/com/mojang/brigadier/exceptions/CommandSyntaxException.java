// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.Message;
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }
    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        // Unlike Brigadier, omits the "..." prefixed when cursor exceeds ten.
        super(input == null ? message.getString() : message.getString() + " at position " + cursor + ": "
                + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]", null, false, false);
    }
}
