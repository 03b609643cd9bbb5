// Stand-in for Mojang Brigadier, not the real library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.type = type;
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The message, with the place in the input where reading failed when there is one. */
    @Override public String getMessage() {
        String text = message.getString();
        return input == null || cursor < 0 ? text : text + " at position " + cursor + ": "
                + input.substring(Math.max(0, cursor - 10), Math.min(input.length(), cursor)) + "<--[HERE]";
    }

    public CommandExceptionType getType() { return type; }
}
