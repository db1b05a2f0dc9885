// Stand-in for the Velocity API.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.proxy.server.RegisteredServer;

public record Player(String name) implements CommandSource {
    public ConnectionRequest createConnectionRequest(RegisteredServer target) {
        // Only prints the attempt, whereas Velocity actually connects the player to the backend.
        return () -> System.out.println(name + " connects to " + target.name());
    }

    public interface ConnectionRequest {
        void fireAndForget();
    }
}
