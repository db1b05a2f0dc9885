// Stand-in for the Velocity API.
package com.velocitypowered.api.command;

import java.util.List;

public interface SimpleCommand {
    void execute(Invocation invocation);

    /**
     * Abstract here, unlike Velocity, where suggest defaults to an empty list.
     */
    List<String> suggest(Invocation invocation);

    record Invocation(CommandSource source, String[] arguments) {
    }
}
