/*
 * Adds a /marsproxy command to a Velocity proxy that moves the calling player to one of two
 * backend servers chosen by a version argument. The command is registered when the proxy finishes
 * initializing. Each run checks that the sender is a player, maps the argument to a backend name,
 * looks that name up in the proxy's server registry and then starts the connection.
 */
package com.example.marsvelocity;

import com.google.inject.Inject;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.kyori.adventure.text.Component;

import org.slf4j.Logger;

@Plugin(
    id = "marsvelocity",
    name = "MarsVelocity",
    version = "1.1",
    description = "Proxy companion for routing players to Mars backend servers.",
    authors = "Alex Example"
)
public final class MarsVelocityPlugin {
    /**
     * Backend names must match server names registered with the proxy, since the command looks
     * them up by these exact strings.
     */
    private static final String TARGET_121 = "mars-121";
    private static final String TARGET_1261 = "mars-1261";

    private final ProxyServer server;
    private final Logger logger;

    @Inject
    public MarsVelocityPlugin(ProxyServer server, Logger logger) {
        this.server = server;
        this.logger = logger;
    }

    @Subscribe
    public void onProxyInitialize(ProxyInitializeEvent event) {
        server.getCommandManager().register(
            server.getCommandManager().metaBuilder("marsproxy").build(),
            new MarsProxyCommand(server)
        );
        logger.info("MarsVelocity loaded");
    }

    private static final class MarsProxyCommand implements SimpleCommand {
        private final ProxyServer server;

        private MarsProxyCommand(ProxyServer server) {
            this.server = server;
        }

        @Override
        public void execute(Invocation invocation) {
            CommandSource source = invocation.source();
            // Senders that are not players, such as the console, get a message and nothing else
            // happens.
            if (!(source instanceof Player player)) {
                source.sendMessage(Component.text("This command can only be used by a player."));
                return;
            }

            // Without an argument the player is sent to the 1.26.1 backend
            String version = invocation.arguments().length == 0
                ? "1261"
                : invocation.arguments()[0].toLowerCase(Locale.ROOT);

            // The argument is lowercased first; for example "1.21" or "121" gives mars-121, while
            // "1.20" matches no case and yields null.
            String targetName = switch (version) {
                case "1.21", "121" -> TARGET_121;
                case "1.26.1", "26.1", "1261" -> TARGET_1261;
                default -> null;
            };

            if (targetName == null) {
                player.sendMessage(Component.text("Usage: /marsproxy <1.21|1.26.1>"));
                return;
            }

            // The result is empty when the proxy has no server registered under that name.
            Optional<RegisteredServer> target = server.getServer(targetName);
            if (target.isEmpty()) {
                player.sendMessage(Component.text("Backend server not found: " + targetName));
                return;
            }

            // The connect is not awaited, so the confirmation below is sent even if the connection
            // later fails.
            player.createConnectionRequest(target.get()).fireAndForget();
            player.sendMessage(Component.text("Sending you to " + targetName + "."));
        }

        @Override
        public List<String> suggest(Invocation invocation) {
            // The same two suggestions are offered whatever the player has already typed.
            return List.of("1.21", "1.26.1");
        }
    }
}
