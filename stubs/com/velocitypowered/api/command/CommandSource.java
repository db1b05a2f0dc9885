// Stand-in for the Velocity API.
package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

public interface CommandSource {
    default void sendMessage(Component message) {
        // Prints the text to standard output, whereas Velocity delivers the message to the source.
        System.out.println(((TextComponent) message).content());
    }
}
