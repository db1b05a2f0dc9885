// Stand-in for the Velocity API and proxy; main starts a plugin in it.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;

import org.slf4j.LoggerFactory;

public record ProxyServer(List<String> servers, CommandManager commandManager) {
    public CommandManager getCommandManager() {
        return commandManager;
    }

    public Optional<RegisteredServer> getServer(String name) {
        return servers.contains(name) ? Optional.of(new RegisteredServer(name)) : Optional.empty();
    }

    public record CommandManager(Map<String, SimpleCommand> commands) {
        public CommandMeta metaBuilder(String alias) {
            return new CommandMeta(alias);
        }

        public void register(CommandMeta meta, SimpleCommand command) {
            commands.put(meta.alias(), command);
        }
    }

    public record CommandMeta(String alias) {
        public CommandMeta build() {
            return this;
        }
    }

    public static void main(String[] args) throws Exception {
        var proxy = new ProxyServer(List.of(args).subList(1, args.length), new CommandManager(new HashMap<>()));
        var type = Class.forName(args[0]);
        // Passes the proxy and a logger to the first public constructor, whereas Velocity injects
        // plugin dependencies with Guice.
        var plugin = type.getConstructors()[0].newInstance(proxy, LoggerFactory.getLogger(type));
        for (var method : type.getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                // Every @Subscribe method gets a ProxyInitializeEvent whatever its parameter type,
                // unlike Velocity, which dispatches by event type.
                method.invoke(plugin, new ProxyInitializeEvent());
            }
        }
        for (var input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            String[] words = line.replaceFirst("\\?$", "").trim().split("\\s+");
            CommandSource source = words[0].equals("console") ? new CommandSource() { } : new Player(words[0]);
            var invocation = new SimpleCommand.Invocation(source, Arrays.copyOfRange(words, 2, words.length));
            SimpleCommand command = proxy.commandManager.commands.get(words[1]);
            if (line.endsWith("?")) {
                System.out.println(command.suggest(invocation));
            } else {
                command.execute(invocation);
            }
        }
    }
}
