// Stand-in for the Velocity API.
package com.velocitypowered.api.proxy.server;

public record RegisteredServer(String name) {
}
